/*
 * Shows a screen that displays a phone-number string passed in the launching Intent, and closes
 * when the back image is tapped. onCreate sets the layout, hides the action bar and binds the
 * views before it fills the text and attaches the listener, because both of those steps use bound
 * views.
 */
package com.user.quchelian.qcl.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.BaseActivity;

/**
 * 关于我们界面
 */
public class GuanYuWoMenActivity extends BaseActivity {

    private String kefudianhua;

    @BindView(R.id.kefudianhua)
    TextView kefudianhuaa;
    @BindView(R.id.back)
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guan_yu_wo_men);
        getSupportActionBar().hide();
        // Must come after setContentView so that the views to bind already exist in the window.
        ButterKnife.bind(this);

        FF_initData();

        setListeners();

    }

    private void FF_initData() {

        kefudianhua = getIntent().getStringExtra("kefudianhua");
        // Concatenating with an empty string turns a missing extra into the text "null" rather
        // than passing null to setText.
        kefudianhuaa.setText("" + kefudianhua);
    }

    private void setListeners() {
        OnClick click = new OnClick();
        back.setOnClickListener(click);
    }

    /**
     * Handles clicks for the registered views and acts only on the back id.
     */
    private class OnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.back) {
                GuanYuWoMenActivity.this.finish();

            }
        }
    }

}
