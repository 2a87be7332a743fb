/*
 * Shows tyre brands in a RecyclerView grouped under letter headers. getItemViewType marks a row as
 * a header when its initial differs from the previous row's, so the list must already be ordered
 * by initial for each letter to appear once. onBindViewHolder then shows or hides the letter strip
 * and fills in the brand logo and name. Taps are forwarded as positions to the
 * OnItemClickListener.
 */
package com.user.quchelian.qcl.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.bean.QC_PPbean;

import java.util.ArrayList;

/**
 * RecyclerView的线性布局的数据适配器
 */

public class LinearAdapter_LunTaiPinPai extends RecyclerView.Adapter<LinearAdapter_LunTaiPinPai.LinearViewHolder> {

    private Context mContext;
    private ArrayList<QC_PPbean.DataBean> LunTai_list;

    //内容
    private int content_type=1;
    //标题
    private int title_type=2;
    /**
     * Holds the initial text of the most recently bound header row, updated on each header bind.
     */
    private String last_position=" ";


    private OnItemClickListener mListener;

    private LinearLayout last_selected_item;

    public LinearAdapter_LunTaiPinPai(Context context) {
        mContext = context;
    }

    /**
     * The one-argument constructor leaves LunTai_list and mListener null, so getItemCount and row
     * taps need this constructor.
     */
    public LinearAdapter_LunTaiPinPai(Context context, OnItemClickListener listener, ArrayList<QC_PPbean.DataBean> list) {
        mContext = context;
        mListener = listener;
        LunTai_list = list;

    }

    /**
     * Position 0 is always a header; later rows are headers only when their initial differs from
     * the row above. Example: initials A, A, B, B give types 2, 1, 2, 1. A null initial on a row
     * after the first throws.
     */
    @Override
    public int getItemViewType(int position) {
        QC_PPbean.DataBean _pre = null;
        if (position > 0) { //加上判断避免数组溢出
            _pre = LunTai_list.get(position - 1);
        }
        QC_PPbean.DataBean cur = LunTai_list.get(position);
        if (_pre != null) {//获取本item及其上一个item作为参数进行比较，相同返回content_type;不同返回title_type

            return cur.getInitial().equals(_pre.getInitial()) ? content_type : title_type;
        }
        return title_type;
    }
    @Override
    @NonNull
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 实例化展示的view
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_secycler_luntailiebiao, parent, false);

        // 实例化viewholder
        LinearViewHolder viewHolder = new LinearViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull LinearViewHolder holder, final int position) {
        // Holders are recycled, so the letter strip is made visible first and each branch then
        // sets it for its own row type.
        holder.lV_ShouZiMu.setVisibility(View.VISIBLE);
        if(holder.getItemViewType() ==content_type) {
            holder.lV_ShouZiMu.setVisibility(View.GONE);
            Glide.with(mContext).load(LunTai_list.get(position).getLogo()).into(holder.mV_PinPai);
            holder.tV_PinPai.setText(LunTai_list.get(position).getName());
        } else if (holder.getItemViewType() ==title_type) {
            // A header row shows both the letter and that letter's first brand, so no brand needs
            // a row of its own.
            holder.lV_ShouZiMu.setVisibility(View.VISIBLE);
            holder.tV_ShouZiMu.setText(LunTai_list.get(position).getInitial());

            holder.tV_ShouZiMu.setText(LunTai_list.get(position).getInitial());
            last_position = holder.tV_ShouZiMu.getText().toString();
            Glide.with(mContext).load(LunTai_list.get(position).getLogo()).into(holder.mV_PinPai);
            holder.tV_PinPai.setText(LunTai_list.get(position).getName());
        }

        // 设置item点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time; the caller maps it back to its own
                // list.
                mListener.onClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return LunTai_list.size();
    }

    /**
     * 定义一个LinearViewHolder继承自ViewHolder
     */
    class LinearViewHolder extends RecyclerView.ViewHolder {
        private View lV_ShouZiMu;
        private TextView tV_ShouZiMu;
        private ImageView mV_PinPai;
        private TextView tV_PinPai;

        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);

            // Both row types use the same layout; only the visibility of lV_ShouZiMu tells them
            // apart.
            lV_ShouZiMu = itemView.findViewById(R.id.lV_ShouZiMu);
            tV_ShouZiMu = itemView.findViewById(R.id.tV_ZiMu);
            mV_PinPai = itemView.findViewById(R.id.mV_PinPai);
            tV_PinPai = itemView.findViewById(R.id.tV_PinPai);
        }
    }

    /**
     * 点击事件回调接口
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }
}
