/*
 * Lists names from the given entries as single-text rows and passes the tapped row's position to a
 * listener. Each holder looks up its views once when inflated. Binding fills in the entry's name
 * and gives the row a fresh click handler that reports the position it was bound at.
 */
package com.user.quchelian.qcl.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.bean.QC_ZXHbean;

import java.util.ArrayList;

public class LinearAdapter_LunTaiZi extends RecyclerView.Adapter<LinearAdapter_LunTaiZi.LinearViewHolder> {


    private Context mContext;
    /**
     * One row per entry; getItemCount reads this list's size.
     */
    private ArrayList<QC_ZXHbean.DataBean> LunTaiZ_List;
    private OnItemClickListener mListener;
    /**
     * Stores only the context, leaving the list and listener unset.
     */
    public LinearAdapter_LunTaiZi(Context mContext) {
        this.mContext = mContext;
    }
    public LinearAdapter_LunTaiZi(Context mContext,OnItemClickListener listener,ArrayList<QC_ZXHbean.DataBean>arrayList) {
        this.mContext = mContext;
        this.mListener=listener;
        this.LunTaiZ_List=arrayList;
    }

    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LinearViewHolder linearViewHolder = new LinearViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_secycler_luntaizi, viewGroup, false));
        return linearViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull LinearViewHolder linearViewHolder, final int i) {
        linearViewHolder.textView.setText(LunTaiZ_List.get(i).getName());

        // A new handler replaces the old one each time a recycled row is rebound, so a tap reports
        // the latest bound position.
        linearViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return LunTaiZ_List.size();

    }
    //自定义接口回调点击监听点击事件
    public interface OnItemClickListener {
        void onClick(int i);
    }
    class LinearViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        public RelativeLayout layout;

        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tV_Zi);
            layout = itemView.findViewById(R.id.ShangCheng_tuijianshangpin_layout);
        }
    }
}
