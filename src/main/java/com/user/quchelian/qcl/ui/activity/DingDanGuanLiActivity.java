/*
 * Shows the activity_ding_dan_guan_li layout when created and adds no other behaviour to
 * BaseActivity.
 */
package com.user.quchelian.qcl.ui.activity;

import android.os.Bundle;

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.BaseActivity;

public class DingDanGuanLiActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ding_dan_guan_li);
    }

}
