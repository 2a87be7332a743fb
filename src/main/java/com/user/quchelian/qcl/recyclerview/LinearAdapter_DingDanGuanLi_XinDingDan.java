/*
 * Shows a fixed twelve rows of item_secycler_dingdanguanli_xin with no backing data, and reports
 * the position of a tapped row to the OnItemClickListener given to the constructor.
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

import com.user.quchelian.qcl.R;

//RecyclerView
public class LinearAdapter_DingDanGuanLi_XinDingDan extends RecyclerView.Adapter<LinearAdapter_DingDanGuanLi_XinDingDan.LinearViewHolder> {

    private Context mContext;
    private OnItemClickListener mListener; //自定义接口

    /**
     * Sets only the context, while a tap on a row calls mListener, which only the two-argument
     * constructor supplies.
     */
    public LinearAdapter_DingDanGuanLi_XinDingDan(Context mContext) {
        this.mContext = mContext;
    }

    public interface OnItemClickListener {
        void onClick(int pos);
    }

    public LinearAdapter_DingDanGuanLi_XinDingDan(Context mContext, OnItemClickListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }


    class LinearViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private TextView textView1;
        private ImageView imageView;
        /**
         * The holder looks up no child views, so each row shows the layout exactly as inflated.
         */
        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new LinearViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_secycler_dingdanguanli_xin,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull LinearViewHolder viewHolder, int i) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when the row was bound.
                mListener.onClick(i);
            }
        });

    }

    @Override
    public int getItemCount() {

        // The count is always 12, whatever data exists.
        return 12;
    }

}
