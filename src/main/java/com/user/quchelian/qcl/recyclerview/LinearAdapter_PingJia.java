/*
 * Shows twelve rows of a fixed review item layout and reports the tapped row's position to a
 * listener. The rows carry no data: onBindViewHolder only installs a click handler, and the holder
 * keeps the inflated view without looking up its children.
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

public class LinearAdapter_PingJia extends RecyclerView.Adapter<LinearAdapter_PingJia.LinearViewHolder> {


    private Context mContext;
    private OnItemClickListener mListener;
    /**
     * Stores only the context; the listener stays unset with this constructor.
     */
    public LinearAdapter_PingJia(Context mContext) {
        this.mContext = mContext;
    }
    public LinearAdapter_PingJia(Context mContext,OnItemClickListener listener) {
        this.mContext = mContext;
        this.mListener=listener;

    }

    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LinearViewHolder linearViewHolder = new LinearViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_secycler_shangpin_pingjia, viewGroup, false));
        return linearViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull LinearViewHolder linearViewHolder, final int i) {
        // Each bind sets a handler that reports the position captured at bind time.
        linearViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A fixed count not tied to any list, so positions 0 to 11 are bound.
        return 12;

    }
    //自定义接口回调点击监听点击事件
    public interface OnItemClickListener {
        void onClick(int i);
    }
    class LinearViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView textView;
        private TextView textView1;


        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
