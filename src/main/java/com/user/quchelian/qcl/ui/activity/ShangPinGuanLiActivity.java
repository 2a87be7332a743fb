/*
 * Shows a goods-management list with a back button. onCreate sets the layout, binds the views,
 * hooks the back view to finish, and fills the RecyclerView with LinearAdapter_ShangPinGuanLi. The
 * adapter receives only a context and a click listener here, and a row tap just shows a toast with
 * its position.
 */
package com.user.quchelian.qcl.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.BaseActivity;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_ShangPinGuanLi;

public class ShangPinGuanLiActivity extends BaseActivity {
    @BindView(R.id.back)
    View V_Back;
    /**
     * This binding is optional, so it is null when the layout lacks the id; the list setup below
     * relies on the layout providing it.
     */
    @Nullable
    @BindView(R.id.PingJia_shangpinpingjia_liebiao_L)
    RecyclerView L_shangpinpingjia_liebiao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shang_pin_guan_li);
        ButterKnife.bind(this);
        // Both calls use the bound fields, so they must come after ButterKnife.bind.
        setListeners();
        recyclerLie_shangpinguanliliebiao();
    }

    private void setListeners() {
        OnClick onclick = new OnClick();
        V_Back.setOnClickListener(onclick);
    }

    public void recyclerLie_shangpinguanliliebiao() {
        L_shangpinpingjia_liebiao.setLayoutManager(new LinearLayoutManager(this));
        // addItemDecoration adds another decoration on every call, and here it runs once per
        // onCreate.
        L_shangpinpingjia_liebiao.addItemDecoration(new MyDecoration());
        L_shangpinpingjia_liebiao.setAdapter(new LinearAdapter_ShangPinGuanLi(this, new LinearAdapter_ShangPinGuanLi.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // For example, tapping the third row shows "click:2", because positions start at
                // 0.
                Toast.makeText(ShangPinGuanLiActivity.this, "click:" + position, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private class OnClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
            }
        }
    }

    /**
     * Adds a 1-pixel bottom offset under every row, which appears as a thin divider.
     */
    class MyDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(0, 0, 0, 1);
        }
    }

}
