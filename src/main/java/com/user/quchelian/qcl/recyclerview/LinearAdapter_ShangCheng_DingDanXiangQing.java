/*
 * Shows the line items of an order, each with product name, spec name, unit price, quantity and
 * image, and reports taps by position. The constructor takes the item list and the listener.
 * onCreateViewHolder inflates a row whose holder finds its views once, and onBindViewHolder fills
 * them from the item at that position. Binding also stores price times quantity in the public
 * field ZongJia.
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
import com.user.quchelian.qcl.bean.SC_DD_XQbean;

import java.util.ArrayList;
import java.util.List;

public class LinearAdapter_ShangCheng_DingDanXiangQing extends RecyclerView.Adapter<LinearAdapter_ShangCheng_DingDanXiangQing.LinearViewHolder> {

    private OnItemClickListener mListener;
    private Context mContext;
   List<SC_DD_XQbean.DataBean.SogListBean> XQ_List;
    private int peisongfei;
    /**
     * Written on every bind, so it holds the amount for whichever row RecyclerView bound most
     * recently.
     */
    public double ZongJia;


    /**
     * Stores only the context; the list and listener stay unset.
     */
    public LinearAdapter_ShangCheng_DingDanXiangQing(Context mContext) {
        this.mContext = mContext;

    }
    public LinearAdapter_ShangCheng_DingDanXiangQing(Context mContext,OnItemClickListener listener, ArrayList<SC_DD_XQbean.DataBean.SogListBean>arrayList) {
        this.mContext = mContext;
        this.mListener=listener;
        this.XQ_List=arrayList;
    }

    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LinearViewHolder linearViewHolder = new LinearViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_secycler_shangchengdingdanxiangqing, viewGroup, false));
        return linearViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull LinearViewHolder linearViewHolder, final int i) {
        linearViewHolder.textView_ShangPinMing.setText(XQ_List.get(i).getGoods_name());
        linearViewHolder.textView_GuiGeMing.setText(XQ_List.get(i).getP_name());
        linearViewHolder.textView_danjia.setText("￥"+XQ_List.get(i).getP_price());
        // Appending an empty string turns the count into text, so setText takes a string rather
        // than a resource id, e.g. a count of 3 shows "3".
        linearViewHolder.textView_GouMaiShu.setText(XQ_List.get(i).getP_count()+"");
        Glide.with(mContext).load(XQ_List.get(i).getGoods_image()).into(linearViewHolder.imageView_ShangPinTu);
        // Example: a unit price of 30 and a count of 2 give 60.
        ZongJia=XQ_List.get(i).getP_price()*XQ_List.get(i).getP_count();
        // The handler reports the position captured when this row was bound.
        linearViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return XQ_List.size();
    }

    //自定义接口回调点击监听点击事件
    public interface OnItemClickListener {
        void onClick(int i);
    }

    class LinearViewHolder extends RecyclerView.ViewHolder {
        private TextView textView_ShangPinMing, textView_GuiGeMing, textView_GouMaiShu,textView_danjia;
        private ImageView imageView_ShangPinTu;

        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);
            textView_ShangPinMing=itemView.findViewById(R.id.Item_DingDanXiangQing_T);
            textView_GuiGeMing=itemView.findViewById(R.id.Item_DingDanPinPai_T);
            textView_GouMaiShu=itemView.findViewById(R.id.XiangQing_goumaishuliang_T);
            textView_danjia=itemView.findViewById(R.id.tV_JiaGe);
            imageView_ShangPinTu=itemView.findViewById(R.id.Item_DingDanTU_M);
        }
    }
}
