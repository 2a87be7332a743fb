/*
 * Shows product categories in a grid with a name and an icon per cell, and reports a clicked
 * position to the listener. The first category shows a bundled drawable, while the others load
 * their image with Glide. No selection is tracked.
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
import com.user.quchelian.qcl.bean.ZIFLbean;

import java.util.ArrayList;

public class GridAdapter_ShangfPinLeiBie extends RecyclerView.Adapter<GridAdapter_ShangfPinLeiBie.LinearViewHolder> {
    private Context mContext;
    private OnItemClickListener mListener;
    private ArrayList<ZIFLbean.DataBean> ZhuLei_List;

    public GridAdapter_ShangfPinLeiBie(Context mContext) {
        this.mContext = mContext;
    }

    public GridAdapter_ShangfPinLeiBie(Context mContext, OnItemClickListener mListener, ArrayList<ZIFLbean.DataBean> ZhuLei_List) {
        this.mContext = mContext;
        this.mListener = mListener;
        this.ZhuLei_List = ZhuLei_List;
    }

    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LinearViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_secycler_shangpinleibie, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LinearViewHolder holder, final int position) {
        holder.ZT.setText(ZhuLei_List.get(position).getName());
        // Position 0 is the only cell whose icon comes from resources; every other position takes
        // the entry's image, so reordering the list changes which entry gets the bundled icon.
        if(position==0){
            holder.ZM.setImageResource(R.drawable.lun);
        }else{
            Glide.with(mContext).load(ZhuLei_List.get(position).getImage()).into(holder.ZM);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position this cell was bound with; the caller looks up the category
                // itself.
                mListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Only the three-argument constructor sets this list, and counting and binding need it.
        return ZhuLei_List.size();
    }

    //定义一个点击接口
    public interface OnItemClickListener {
        void onClick(int position);
    }
    class LinearViewHolder extends RecyclerView.ViewHolder{
        private TextView ZT;
        private ImageView ZM;
        public LinearViewHolder(@NonNull View view) {
            super(view);
            this.ZT=view.findViewById(R.id.Zhu_T);
            this.ZM=view.findViewById(R.id.Zhu_M);
        }
    }
}
