/*
 * Shows recommended products in a grid, each cell with the product name, a Glide-loaded image and
 * a price after "￥ ", and reports a clicked cell's position to the listener. No selection is
 * tracked. Only the three-argument constructor supplies the list and listener that binding and
 * counting use.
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
import com.user.quchelian.qcl.bean.SP_TJbean;

import java.util.ArrayList;

public class GridAdapter_ShangPinTuiJian extends RecyclerView.Adapter<GridAdapter_ShangPinTuiJian.LinearViewHolder> {
    private Context mContext;
    private OnItemClickListener mListener;
    ArrayList<SP_TJbean.DataBean> TuiJian_List;

    public GridAdapter_ShangPinTuiJian(Context mContext) {
        this.mContext = mContext;
    }

    public GridAdapter_ShangPinTuiJian(Context mContext, OnItemClickListener mListener, ArrayList<SP_TJbean.DataBean> TuiJian_List) {
        this.mContext = mContext;
        this.mListener = mListener;
        this.TuiJian_List = TuiJian_List;
    }

    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LinearViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_secycler_shangpintuijian, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LinearViewHolder holder, final int position) {
        holder.Item_ShangPinTuiJian_T.setText(TuiJian_List.get(position).getName());
        // Glide loads the first product image asynchronously, and a later load into the same
        // recycled view replaces the pending one.
        Glide.with(mContext).load(TuiJian_List.get(position).getImage1()).into(holder.Item_ShangPinTuiJian_M);
        // The price text is whatever the bean's getPrice gives, placed after the currency sign and
        // a space.
        holder.JinE.setText("￥ "+TuiJian_List.get(position).getPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bind installs a fresh listener, so the reported position is the one the
                // cell was last bound with.
                mListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return TuiJian_List.size();
    }

    //定义一个点击接口
    public interface OnItemClickListener {
        void onClick(int position);
    }
    class LinearViewHolder extends RecyclerView.ViewHolder{
        private TextView Item_ShangPinTuiJian_T;
        private TextView JinE;
        private ImageView Item_ShangPinTuiJian_M;
        public LinearViewHolder(@NonNull View view) {
            super(view);
            this.Item_ShangPinTuiJian_T=view.findViewById(R.id.Item_ShangPinTuiJian_T);
            this.Item_ShangPinTuiJian_M=view.findViewById(R.id.Item_ShangPinTuiJian_M);
            this.JinE=view.findViewById(R.id.JinE);
        }
    }
}
