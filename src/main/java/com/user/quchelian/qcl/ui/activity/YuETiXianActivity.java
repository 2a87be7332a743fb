/*
 * Sets activity_yu_e_ti_xian as its content and nothing else: no bindings, listeners or network
 * requests.
 */
package com.user.quchelian.qcl.ui.activity;

import android.os.Bundle;

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.BaseActivity;

/**
 * 余额提现
 */
public class YuETiXianActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_e_ti_xian);
    }
}
