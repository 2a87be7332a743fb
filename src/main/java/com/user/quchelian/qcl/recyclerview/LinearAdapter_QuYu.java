/*
 * Lists region names from the given entries and passes the tapped row's position to a listener.
 * Each holder looks up its title view once. Binding writes the entry's name and sets a click
 * handler that reports the bound position, which indexes the same list.
 */
package com.user.quchelian.qcl.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.bean.HQ_CSLB_regionbean;

import java.util.ArrayList;

public class LinearAdapter_QuYu extends RecyclerView.Adapter<LinearAdapter_QuYu.LinearViewHolder> {

    private Context mContext;
    private OnItemClickListener mListener;
    /**
     * Region entries, one row each; its size is the item count.
     */
    private ArrayList<HQ_CSLB_regionbean.DataBean>region_list;
    private TextView last_selected_item;
    private int last_position=0;
    /**
     * The only constructor, so the list and listener are supplied together.
     */
    public LinearAdapter_QuYu(Context mContext, OnItemClickListener listener,ArrayList<HQ_CSLB_regionbean.DataBean>list) {
        this.mContext = mContext;
        this.mListener=listener;
        this.region_list=list;
    }

    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LinearViewHolder linearViewHolder = new LinearViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_secycler_qu, viewGroup, false));
        return linearViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull LinearViewHolder linearViewHolder, final int i) {
        linearViewHolder.tv_title.setText(region_list.get(i).getName());
        // Replaces any handler left from an earlier bind of this recycled row, so only the current
        // position is reported.
        linearViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return region_list.size();

    }
    //自定义接口回调点击监听点击事件
    public interface OnItemClickListener {
        void onClick(int i);
    }
    class LinearViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;

        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_title=itemView.findViewById(R.id.tx_1);
        }
    }
}
