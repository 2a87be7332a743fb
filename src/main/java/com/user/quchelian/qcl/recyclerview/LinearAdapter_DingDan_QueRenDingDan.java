/*
 * Shows one order-confirmation row for a single product bought directly. The long constructor
 * supplies the purchase count, total, spec name, unit price, product name, two image URLs and the
 * product-detail bean, and the one row reported by getItemCount is bound from them. After binding,
 * the row's remark box is reachable through the public LiuYan field. A click on the row passes its
 * position to the listener.
 */
package com.user.quchelian.qcl.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.bean.GWC_LBbean;
import com.user.quchelian.qcl.bean.SP_XQbean;

import java.util.ArrayList;

public class LinearAdapter_DingDan_QueRenDingDan extends RecyclerView.Adapter<LinearAdapter_DingDan_QueRenDingDan.LinearViewHolder> {
    private Context mContext;
    private OnItemClickListener mListener;
    private ArrayList<GWC_LBbean.DataBean> GWC_List;
    private ArrayList<String> arrayList_DingDan;

    /**
     * Purchase count, shown after "数量:x".
     */
    private int goumaishu;


    /**
     * Total as passed in. It is not recomputed from count and unit price, and it is printed with
     * no rounding, so 31.5 shows "￥31.5".
     */
    private double ZongJia;
    private String guige_ming;
    private double DanJia;
    private String ShangPinMing;
    private String shop_image;
    private String ShangPinTu;
    /**
     * Only source of the shop name shown in the row; binding calls getShop_name() on it, so it
     * must be set.
     */
    private SP_XQbean.DataBean dataBean_xinxi;


    /**
     * Stays null until onBindViewHolder has run once, and then holds the EditText of the last
     * bound row.
     */
    public EditText LiuYan;


    public LinearAdapter_DingDan_QueRenDingDan(Context context){
        mContext = context;
    }

    /**
     * Stores every value for later binding. Count, total and unit price are kept exactly as given,
     * and none is derived from the others.
     */
    public LinearAdapter_DingDan_QueRenDingDan(Context context, OnItemClickListener listener, SP_XQbean.DataBean dataBean_xinxi,
                                               int goumaishu, double ZongJia, String guige_ming, double DanJia, String ShangPinMing, String shop_image, String ShangPinTu) {
        mContext = context;
        mListener = listener;
        this.dataBean_xinxi = dataBean_xinxi;

        this.goumaishu = goumaishu;
        this.ZongJia = ZongJia;
        this.guige_ming = guige_ming;
        this.DanJia = DanJia;
        this.ShangPinMing = ShangPinMing;
        this.shop_image = shop_image;
        this.ShangPinTu = ShangPinTu;

    }


    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        return new LinearViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_secycler_dingdan_queren, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LinearViewHolder holder, final int position) {

            holder.textView_GuiGeMing.setText(guige_ming);
            holder.textView_ShangJiaMing.setText(dataBean_xinxi.getShop_name());
            // For example, a count of 3 shows "数量:x3".
            holder.textView_GuiGeShu.setText("数量:x" + goumaishu + "");
            holder.textView_XiaoJi.setText("￥" + ZongJia);
            holder.textView_DingDanMing.setText(ShangPinMing);
        holder.textView_DanJia.setText("￥" + DanJia);


        // Keeps the remark box itself; its text is read when the order is sent.
        LiuYan = holder.editText_LiuYan;

        // Glide loads both images asynchronously into the row's image views, using the adapter's
        // context.
        Glide.with(mContext)
                    .load(shop_image)
                    .into(holder.imageView_ShangJiaTouXiang);

            Glide.with(mContext)
                    .load(ShangPinTu)
                    .into(holder.imageView_ShangPinTu);
        //设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position is captured at bind time; with a single row it is 0.
                mListener.onClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the fields hold.
        return 1;
    }
    //添加点击事件监听
    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * Looks up the row's views once per inflated layout, so rebinding only sets values.
     */
    class LinearViewHolder extends RecyclerView.ViewHolder {
        private TextView textView_ShangJiaMing;
        private TextView textView_GuiGeShu;
        private TextView textView_XiaoJi;
        private TextView textView_DingDanMing;
        private TextView textView_GuiGeMing;
        private TextView textView_DanJia;
        private ImageView imageView_ShangJiaTouXiang;
        private ImageView imageView_ShangPinTu;
        private EditText editText_LiuYan;




        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);
            textView_ShangJiaMing =  itemView.findViewById(R.id.text_shangjiaming);
            textView_GuiGeShu = itemView.findViewById(R.id.text_GuiGeShu);
            textView_XiaoJi =  itemView.findViewById(R.id.text_XiaoJi);
            textView_DingDanMing = itemView.findViewById(R.id.Item_DingDanXiangQing_T);
            textView_GuiGeMing = itemView.findViewById(R.id.Item_DingDanPinPai_T);
            textView_DanJia = itemView.findViewById(R.id.text_DanJia);
            imageView_ShangJiaTouXiang = itemView.findViewById(R.id.shangpinxinxi_M);
            imageView_ShangPinTu =  itemView.findViewById(R.id.Item_DingDanTU_M);

            editText_LiuYan = itemView.findViewById(R.id.edit_liuyan);
        }
    }
}
