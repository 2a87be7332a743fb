/*
 * Lists browsed items in a RecyclerView, with each row showing a name, a price prefixed with "￥ "
 * and an image loaded by Glide. Rows are inflated from item_secycler_sliulan and bound straight
 * from the list the caller passed in. Tapping a row reports its adapter position to the
 * OnItemClickListener given to the constructor.
 */
package com.user.quchelian.qcl.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.bean.LL_LBbean;

import java.util.ArrayList;

/**
 * RecyclerView的线性布局的数据适配器
 */

public class LinearAdapter_LiuLan extends RecyclerView.Adapter<LinearAdapter_LiuLan.LinearViewHolder> {

    private Context mContext;
    private ArrayList<LL_LBbean.DataBean> LiuLan_List;

    private OnItemClickListener mListener;

    public LinearAdapter_LiuLan(Context context) {
        mContext = context;
    }

    /**
     * The one-argument constructor leaves LiuLan_List and mListener null, so getItemCount and row
     * taps need this constructor.
     */
    public LinearAdapter_LiuLan(Context context, OnItemClickListener listener, ArrayList<LL_LBbean.DataBean> list) {
        mContext = context;
        mListener = listener;
        LiuLan_List = list;

    }

    @Override
    @NonNull
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 实例化展示的view
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_secycler_sliulan, parent, false);

        // 实例化viewholder
        LinearViewHolder viewHolder = new LinearViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull LinearViewHolder holder, final int position) {
        //绑定数据
        holder.XiangQing_T.setText(LiuLan_List.get(position).getName());
        // The price is joined to the "￥ " prefix as text; for example a price of 12.5 shows as "￥
        // 12.5".
        holder.JiaGe_T.setText("￥ "+LiuLan_List.get(position).getPrice());
        Glide.with(mContext).load(LiuLan_List.get(position).getImage1()).into(holder.ShouCang_img);

        // 设置item点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when the row was bound; the listener is expected to
                // look the item up in its own copy of the list.
                mListener.onClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return LiuLan_List.size();
    }

    /**
     * 定义一个LinearViewHolder继承自ViewHolder
     */
    class LinearViewHolder extends RecyclerView.ViewHolder {
        private ImageView ShouCang_img;
        private TextView XiangQing_T,JiaGe_T;

        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);

          // The name and price go into views whose ids come from another layout's naming; they
          // must exist in item_secycler_sliulan or findViewById returns null.
          XiangQing_T=itemView.findViewById(R.id.QueRenDingDan_dizhi_T);
          ShouCang_img=itemView.findViewById(R.id.ShouCang_img);
          JiaGe_T=itemView.findViewById(R.id.QueRenDingDan_shouhuoren_T);
        }
    }

    /**
     * 点击事件回调接口
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }


}
