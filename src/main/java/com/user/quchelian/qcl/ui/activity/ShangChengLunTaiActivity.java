/*
 * Only shows the activity_shang_cheng_lun_tai layout, with no further behavior.
 */
package com.user.quchelian.qcl.ui.activity;

import android.os.Bundle;

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.BaseActivity;

public class ShangChengLunTaiActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shang_cheng_lun_tai);
    }
}
