/*
 * Shows product rows, each with an image, a sale count, a price and a name taken from one entry of
 * the list given to the constructor, and reports taps back by position. onCreateViewHolder
 * inflates a row, and the holder looks up its four views once. onBindViewHolder fills those views
 * from the entry at the bound position and installs a click handler that hands that position to
 * the listener.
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
import com.user.quchelian.qcl.bean.XH_HQ_SPbean;

import java.util.ArrayList;

public class LinearAdapter_LunTaiXiangQing extends RecyclerView.Adapter<LinearAdapter_LunTaiXiangQing.LinearViewHolder> {

    /**
     * Entries shown as rows, one per position; getItemCount returns this list's size, so it has to
     * be set before the adapter is attached.
     */
    private ArrayList<XH_HQ_SPbean.DataBean> arrayList_LunTaiShangCheng;
    private Context mContext;
    private OnItemClickListener mListener;
    /**
     * Stores only the context; the list and listener stay unset with this constructor.
     */
    public LinearAdapter_LunTaiXiangQing(Context mContext) {
        this.mContext = mContext;
    }
    public LinearAdapter_LunTaiXiangQing(Context mContext,OnItemClickListener listener,ArrayList<XH_HQ_SPbean.DataBean> arrayList) {
        this.mContext = mContext;
        this.mListener=listener;
        this.arrayList_LunTaiShangCheng=arrayList;
    }

    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LinearViewHolder linearViewHolder = new LinearViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_secycler_luntaixiangqing, viewGroup, false));
        return linearViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull LinearViewHolder linearViewHolder, final int i) {
        // Glide loads the entry's first image into the row's image view asynchronously, tied to
        // the adapter's context.
        Glide.with(mContext).load(arrayList_LunTaiShangCheng.get(i).getImage1()).into(linearViewHolder.imageView);
        // The sale count is shown after the "销量：" label, e.g. "销量：15".
        linearViewHolder.textView_XiaoLiang.setText("销量："+arrayList_LunTaiShangCheng.get(i).getSale_count());
        // The price gets a yuan sign, e.g. a price of 299 shows as "￥299".
        linearViewHolder.textView_JiaGe.setText("￥"+arrayList_LunTaiShangCheng.get(i).getPrice());
        linearViewHolder.textView_XiangQing.setText(arrayList_LunTaiShangCheng.get(i).getName());
        // The handler captures the position at bind time, so the listener receives that index into
        // the same list.
        linearViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList_LunTaiShangCheng.size();
    }
    //自定义接口回调点击监听点击事件
    public interface OnItemClickListener {
        void onClick(int i);
    }
    class LinearViewHolder extends RecyclerView.ViewHolder {
        private TextView textView_JiaGe, textView_XiangQing, textView_XiaoLiang;
        private ImageView imageView;

        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);
            textView_JiaGe = itemView.findViewById(R.id.Item_JiYouJiaGe_T);
            textView_XiangQing = itemView.findViewById(R.id.Item_JiYouXiangQing_T);
            textView_XiaoLiang = itemView.findViewById(R.id.Item_JiYouFaHuoDi_T);
            imageView=itemView.findViewById(R.id.Item_JiYou_M);
        }
    }
}
