/*
 * Empty AppCompatActivity subclass; screens extending it gain nothing beyond AppCompatActivity.
 */
package com.user.quchelian.qcl.base;

import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
