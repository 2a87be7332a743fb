/*
 * Shows each HQ_CSLBbean.DataBean in the given list as one row, with the entry's name in the row's
 * tx_1 text view. A tapped row's adapter position is passed to the OnItemClickListener given at
 * construction. The constructor stores a reference to the caller's list and does not copy it.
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
import com.user.quchelian.qcl.bean.HQ_CSLBbean;

import java.util.ArrayList;

public class LinearAdapter_ShengJi extends RecyclerView.Adapter<LinearAdapter_ShengJi.LinearViewHolder> {

    //定义子项中的点击事件
    public interface OnItemClickListener{
        /**
         * Receives the position captured when the tapped row was last bound.
         */
        void onClick(int i);
    }
    private ArrayList<HQ_CSLBbean.DataBean> province_list;
    private TextView last_selected_item;
    private int last_position = 0;
    private OnItemClickListener mListener;
    private Context mContext;
    //创建构造方法
    public LinearAdapter_ShengJi(Context context, OnItemClickListener listener, ArrayList<HQ_CSLBbean.DataBean>province_list){
        mContext=context;
        mListener=listener;
        this.province_list=province_list;
    }

    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row view itself.
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_secycler_sheng,parent,false);
        return new LinearViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LinearViewHolder holder, final int position) {

        // The position indexes province_list directly, so it must stay within the range that
        // getItemCount reported.
        holder.tv_title.setText(province_list.get(position).getName());

        //子项的布局监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // Each bind replaces the click listener left on a recycled holder, so a tap always
            // reports the position from the latest bind.
            @Override
            public void onClick(View view) {
                //回调子项点击
                mListener.onClick(position);
            }
        });
    }
    @Override
    public int getItemCount() {
        // The row count is the list size, so the list passed to the constructor must not be null.
        return province_list.size();
    }

    class LinearViewHolder extends RecyclerView.ViewHolder{

        private TextView tv_title;
        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);
            // The tx_1 lookup runs once per holder, and every later bind reuses the result.
            tv_title=itemView.findViewById(R.id.tx_1);
            }
    }
}
