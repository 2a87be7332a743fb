/*
 * Shows a list of product reviews. The adapter gets only the context and a click listener, so
 * whatever rows it shows come from inside the adapter. A tapped row shows a toast with its
 * position, and the back view closes the screen. Rows are separated by a 1-pixel gap.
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
import com.user.quchelian.qcl.recyclerview.LinearAdapter_PingJia;

public class PingJiaActivity extends BaseActivity {

    /**
     * Bound optionally, so it is null if the layout lacks this id. recyclerLie_pingjialiebiao uses
     * it without a check, so the layout must include the id.
     */
    @Nullable
    @BindView(R.id.PingJia_shangpinpingjia_liebiao_L)
    RecyclerView L_shangpinpingjia_liebiao;       /*商品评价列表*/

    @BindView(R.id.back)
    View V_Back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping_jia);
        ButterKnife.bind(this);

        // Must run after ButterKnife.bind, since it uses the bound list view; setListeners
        // likewise needs V_Back.
        recyclerLie_pingjialiebiao();
        setListeners();
    }
    /**
     *设置监听
     */

    private void setListeners() {
        PingJiaActivity.OnClick click = new PingJiaActivity.OnClick();

        V_Back.setOnClickListener(click);

    }
    /**
     * 商品评价
     */
    public void recyclerLie_pingjialiebiao() {

        L_shangpinpingjia_liebiao.setLayoutManager(new LinearLayoutManager(this));
        L_shangpinpingjia_liebiao.addItemDecoration(new PingJiaActivity.MyDecoration());
        LinearAdapter_PingJia adapter_pinLie = new LinearAdapter_PingJia(PingJiaActivity.this, new LinearAdapter_PingJia.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Shows "click:" followed by the zero-based position, so the fourth row shows
                // "click:3".
                Toast.makeText(PingJiaActivity.this, "click:" + position, Toast.LENGTH_SHORT).show();
            }
        });
        L_shangpinpingjia_liebiao.setAdapter(adapter_pinLie);
    }
    /**
     * 点击监听
     */

    private class OnClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Only the back id is handled; any other view id is ignored.
            switch (id) {
                case R.id.back:
                    finish();
                    break;

            }
        }
    }

    /**
     * Leaves a 1-pixel gap below each review row as its divider.
     */
    class MyDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(0, 0, 0, 1);
        }
    }
}
