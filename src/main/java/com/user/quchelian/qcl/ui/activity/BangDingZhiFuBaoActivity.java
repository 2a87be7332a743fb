/*
 * Screen that only shows activity_bang_ding_zhi_fu_bao on top of BaseActivity's setup, with no
 * logic of its own.
 */
package com.user.quchelian.qcl.ui.activity;

import android.os.Bundle;

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.BaseActivity;

public class BangDingZhiFuBaoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, so BaseActivity's setup precedes setting the layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bang_ding_zhi_fu_bao);
    }
}
