/*
 * Shows each goods entry in the supplied list as a row with its name, price, sales count and an
 * image loaded through Glide. The position of a tapped row goes to the OnItemClickListener given
 * to the constructor. The list is held by reference, and getItemCount reads its size on each call.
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
import com.user.quchelian.qcl.bean.HQ_SJ_XQbean;

import java.util.ArrayList;

//RecyclerView
public class LinearAdapter_DianPu_XiangQing extends RecyclerView.Adapter<LinearAdapter_DianPu_XiangQing.LinearViewHolder> {

    private Context mContext;
    private OnItemClickListener mListener; //自定义接口
    /**
     * Package-private, unlike the other fields, so other classes in this package can reach the
     * list directly.
     */
    ArrayList<HQ_SJ_XQbean.DataBean.GoodsListBean> arrayList_SJ;

    /**
     * Leaves the list and listener unset, while binding and counting need the three-argument
     * constructor.
     */
    public LinearAdapter_DianPu_XiangQing(Context mContext) {
        this.mContext = mContext;
    }

    public interface OnItemClickListener {
        void onClick(int pos);
    }

    public LinearAdapter_DianPu_XiangQing(Context mContext, OnItemClickListener mListener, ArrayList<HQ_SJ_XQbean.DataBean.GoodsListBean> arrayList_SJ) {
        this.mContext = mContext;
        this.mListener = mListener;
        this.arrayList_SJ = arrayList_SJ;
    }


    /**
     * Caches the four views of a row once, when it is inflated.
     */
    class LinearViewHolder extends RecyclerView.ViewHolder {
        private TextView textView_Ming;
        private TextView textView_XiaoLiang;
        private TextView textView_DanJia;
        private ImageView imageView;

        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);
            textView_Ming = itemView.findViewById(R.id.Item_JiYouXiangQing_T);
            imageView = itemView.findViewById(R.id.Item_JiYou_M);
            textView_DanJia = itemView.findViewById(R.id.Item_JiYouJiaGe_T);
            textView_XiaoLiang = itemView.findViewById(R.id.Item_JiYouFaHuoDi_T);
        }
    }

    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new LinearViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_secycler_dianpuxiangqing, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LinearViewHolder viewHolder, int i) {

        viewHolder.textView_Ming.setText(arrayList_SJ.get(i).getName());
        viewHolder.textView_DanJia.setText("￥"+arrayList_SJ.get(i).getPrice());
        // The sales count follows the label "销量:", e.g. "销量:35".
        viewHolder.textView_XiaoLiang.setText("销量:"+arrayList_SJ.get(i).getSale_count());

        // Glide loads the image asynchronously and ties the request to mContext's lifecycle. A
        // reused row gets the new request in place of the one it held before.
        Glide.with(mContext).load(arrayList_SJ.get(i).getImage1()).into(viewHolder.imageView);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is passed on.
                mListener.onClick(i);
            }
        });


    }

    @Override
    public int getItemCount() {

        return arrayList_SJ.size();
    }

}
