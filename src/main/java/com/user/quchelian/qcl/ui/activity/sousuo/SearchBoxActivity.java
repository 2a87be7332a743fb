/*
 * Turns a typed keyword into a search by starting the results screen with it. Both the search
 * button and the keyboard's search key lead to FF_SouSuo, which checks the keyword first. onCreate
 * must run its steps in order: set the layout, bind the views, then attach the listeners that use
 * those bound fields.
 */
package com.user.quchelian.qcl.ui.activity.sousuo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.BaseActivity;
import com.user.quchelian.qcl.ui.activity.liuchengye.SouSuoLieBiaoActivity;
import com.user.quchelian.qcl.utils.ToastUtils;

/**
 * 商品搜索框：输入关键字后打开搜索列表（SouSuoLieBiaoActivity，extra "text"）；空关键字提示并不搜索。
 * 调用方：商城分类页（ShangChengSouSuoActivity）、轮胎品牌页（LunTaiPinPaiLieBiaoActivity）。
 */
public class SearchBoxActivity extends BaseActivity {

    @BindView(R.id.back)
    View M_Back;
    @BindView(R.id.SearchBox_E)
    EditText editText_SouSuo;
    @BindView(R.id.SearchBox_T)
    TextView tV_SouSuo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_box);
        getSupportActionBar().hide();
        // Binding needs the layout set above, and setListeners needs the fields this fills.
        ButterKnife.bind(this);
        setListeners();
    }

    private void setListeners() {
        // One listener serves both views and picks the action by view id.
        OnClick onClick = new OnClick();
        M_Back.setOnClickListener(onClick);
        tV_SouSuo.setOnClickListener(onClick);
        // The keyboard's search key does the same as the search button.
        editText_SouSuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    FF_SouSuo();
                    // Returning true consumes the search action. Any other editor action returns
                    // false, so default handling goes on.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The keyword is trimmed; this screen stays open, so back returns to the search box.
     */
    private void FF_SouSuo() {
        String text = editText_SouSuo.getText().toString().trim();
        // For example, "   " trims to "", so a toast shows and nothing is started.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort(this, "请输入搜索内容");
            return;
        }
        Intent intent = new Intent(SearchBoxActivity.this, SouSuoLieBiaoActivity.class);
        intent.putExtra("text", text);
        startActivity(intent);
    }

    private class OnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Ids not listed here fall through and do nothing.
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.SearchBox_T:
                    FF_SouSuo();
                    break;
            }
        }
    }
}
