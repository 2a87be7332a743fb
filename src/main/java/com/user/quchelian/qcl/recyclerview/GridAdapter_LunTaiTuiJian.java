/*
 * Shows a grid of entries, each with a title and an image that Glide loads from the entry's image
 * address, and reports the position of a clicked cell to the caller's listener. No selection is
 * tracked. The list and listener are set only by the three-argument constructor.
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
import com.user.quchelian.qcl.bean.RMQC_PPbean;

import java.util.ArrayList;

public class GridAdapter_LunTaiTuiJian extends RecyclerView.Adapter<GridAdapter_LunTaiTuiJian.LinearViewHolder> {
    private Context mContext;
    private OnItemClickListener mListener;
    ArrayList<RMQC_PPbean.DataBean> LunTai_list;

    public GridAdapter_LunTaiTuiJian(Context mContext) {
        this.mContext = mContext;
    }

    public GridAdapter_LunTaiTuiJian(Context mContext, OnItemClickListener mListener, ArrayList<RMQC_PPbean.DataBean> LunTai_list) {
        this.mContext = mContext;
        this.mListener = mListener;
        this.LunTai_list = LunTai_list;
    }

    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LinearViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_secycler_luntaituijian, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LinearViewHolder viewHolder, final int position) {
        viewHolder.textView.setText(LunTai_list.get(position).getTitle());
        // Glide loads the image asynchronously into the cell, and a new load into the same
        // recycled ImageView replaces the earlier request.
        Glide.with(mContext).load(LunTai_list.get(position).getImage()).into(viewHolder.imageView);
        //在整个布局中添加一个onclick监听器
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one this cell was bound with; each rebind installs a new
                // listener carrying the current position.
                mListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Size of the list given at construction; changes to that list show only after the adapter
        // is notified.
        return LunTai_list.size();
    }

    //定义一个点击接口
    public interface OnItemClickListener {
        void onClick(int position);
    }
    class LinearViewHolder extends RecyclerView.ViewHolder{
        private TextView textView;
        private TextView textView1;
        private ImageView imageView;
        public LinearViewHolder(@NonNull View view) {
            super(view);
                this.textView=view.findViewById(R.id.SC_zhutijingxuan_T);
                this.imageView=view.findViewById(R.id.SC_zhutijingxuan_M);
        }
    }
}
