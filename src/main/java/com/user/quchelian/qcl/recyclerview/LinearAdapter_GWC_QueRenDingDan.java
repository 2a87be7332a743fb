/*
 * Shows the cart items being confirmed, grouped visually by shop when items of the same shop sit
 * next to each other. getItemViewType compares each item's shop_id with the one before it. The
 * first item of each run shows the shop header, and the last item of each run shows the remark
 * box. Only items whose getZhuangtai() is 1 get their views filled. Text typed in a remark box is
 * copied into every item of that shop through setRemark, and getList hands back the same list, so
 * the caller can read the remarks from the beans.
 */
package com.user.quchelian.qcl.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.bean.GWC_LBbean;
import com.user.quchelian.qcl.bean.SP_XQbean;

import java.util.ArrayList;

public class LinearAdapter_GWC_QueRenDingDan extends RecyclerView.Adapter<LinearAdapter_GWC_QueRenDingDan.LinearViewHolder> {
    private Context mContext;
    private OnItemClickListener mListener;
    private ArrayList<GWC_LBbean.DataBean> GWC_List;
    private ArrayList<String> arrayList_DingDan;

/**
 * Count parsed from the item's count string; it is a double so the subtotal multiplies in floating
 * point.
 */
private double goumaishu;


private double ZongJia;
private String guige_ming;
private double DanJia;
private String ShangPinMing;
private String shop_image;
private String ShangPinTu;
private SP_XQbean.DataBean dataBean_xinxi;

/**
 * View types: 1 for an item that continues the previous item's shop, 2 for the first item of a
 * shop. Both inflate the same layout, so the difference shows only in header visibility.
 */
private int content_type = 1;
private int title_type = 2;


    public String LiuYan;


    public LinearAdapter_GWC_QueRenDingDan(Context context){
        mContext = context;
    }

    public LinearAdapter_GWC_QueRenDingDan(Context context, OnItemClickListener listener ,ArrayList<GWC_LBbean.DataBean> GWC_List) {
        mContext = context;
        mListener = listener;
        this.GWC_List = GWC_List;

    }

    /**
     * Returns the adapter's own list reference, so remarks written by the watchers are visible
     * through it.
     */
    public ArrayList<GWC_LBbean.DataBean> getList() {
        return GWC_List;
    }

    /**
     * Only the immediately preceding item is compared. Shop ids [5,5,7] give types 2,1,2, and
     * [5,7,5] give 2,2,2, because non-adjacent items of one shop each get a header.
     */
    @Override
    public int getItemViewType(int position) {
        GWC_LBbean.DataBean preBean = null;

        if (position > 0) {
        // 上一条
        preBean = GWC_List.get(position - 1);
        }
        // 当前 item
        GWC_LBbean.DataBean curBean = GWC_List.get(position);
        if (preBean != null) {
        // 与上一条属于同一商家时只显示内容,不显示标题
        int preShopid = preBean.getShop_id();
        int nowShopid = curBean.getShop_id();

        if (nowShopid == preShopid) {
        return content_type;

        }
        return title_type;
        } else {
        return title_type;
        }
        }


    @NonNull
    @Override
    public LinearAdapter_GWC_QueRenDingDan.LinearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same layout is used whatever viewType is.
        return new LinearAdapter_GWC_QueRenDingDan.LinearViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_secycler_dingdan_queren, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LinearAdapter_GWC_QueRenDingDan.LinearViewHolder holder, final int position) {
        // Texts, images and section visibility are set only for items whose getZhuangtai() is 1;
        // for other items these views are left as they are.
        if( GWC_List.get(position).getZhuangtai() == 1) {

            if (getItemViewType(position) == content_type) {
                holder.layout_shangjia.setVisibility(View.GONE);
            } else {
                holder.layout_shangjia.setVisibility(View.VISIBLE);
            }

            // The remark box goes on the last item of each run of one shop. The last position is
            // checked first so that get(position + 1) never runs past the end. Ids [5,5,7] hide it
            // at 0 and show it at 1 and 2.
            if (position == GWC_List.size() - 1)
                holder.layout_remark.setVisibility(View.VISIBLE);
            else if (GWC_List.get(position).getShop_id() == GWC_List.get(position + 1).getShop_id())
                holder.layout_remark.setVisibility(View.GONE);
            else
                holder.layout_remark.setVisibility(View.VISIBLE);


            holder.textView_GuiGeMing.setText(GWC_List.get(position).getP_name());
            holder.textView_ShangJiaMing.setText(GWC_List.get(position).getShop_name());
            holder.textView_GuiGeShu.setText("数量:x" + GWC_List.get(position).getP_count() + "");
            holder.textView_DingDanMing.setText(GWC_List.get(position).getGoods_name());
            holder.textView_DanJia.setText("￥" + GWC_List.get(position).getPrice());


            // Integer.parseInt throws NumberFormatException for an empty or non-numeric count. The
            // subtotal is count times price, so "3" and 12.5 show "￥37.5" with no formatting.
            goumaishu = Integer.parseInt(GWC_List.get(position).getP_count());
            ZongJia = (goumaishu) * (GWC_List.get(position).getPrice());
            holder.textView_XiaoJi.setText("￥" + ZongJia);

            Glide.with(mContext)
                    .load(GWC_List.get(position).getShop_image())
                    .into(holder.imageView_ShangJiaTouXiang);

            Glide.with(mContext)
                    .load(GWC_List.get(position).getGoods_image())
                    .into(holder.imageView_ShangPinTu);
        }
        //设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position is captured at bind time.
                mListener.onClick(position);
            }
        });

        // The remark typed in one row is copied to every item with the same shop_id, so each item
        // of that shop carries it. The watcher of the holder's earlier bind is removed first, so a
        // recycled row writes only to the shop it shows now.
        holder.editText_LiuYan.removeTextChangedListener(holder.watcher);
        holder.editText_LiuYan.addTextChangedListener(holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Matches against the shop of the position this watcher was bound to. s + "" turns
                // the text into a String, so an emptied box stores "".
                for (int i = 0; i < GWC_List.size(); i++) {
                    if(GWC_List.get(i).getShop_id() == GWC_List.get(position).getShop_id())
                    {
                        GWC_List.get(i).setRemark(s+"");
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list must be non-null, and only the three-argument constructor sets it.
        return GWC_List.size();
    }
    //添加点击事件监听
    public interface OnItemClickListener {
        void onClick(int position);
    }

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
        /**
         * Remark section, shown only on the last item of a shop run.
         */
        private LinearLayout layout_remark;
        /**
         * Shop header section, hidden on items that continue the previous item's shop.
         */
        private View layout_shangjia;
        /**
         * Keeps the watcher added on the last bind so the next bind can remove it before adding
         * its own.
         */
        private TextWatcher watcher;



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

            layout_remark = itemView.findViewById(R.id.RuZhu_mingcheng_V);

            layout_shangjia = itemView.findViewById(R.id.shangjia_V);
        }
    }
}
