/*
 * Shows paid orders, one row per order. Binding a row walks that order's goods entries, writes
 * each entry's name, spec, image, count and unit price into the same views, and builds up the item
 * count and a total that starts from the freight. The freight line is written from the order
 * itself. A click on a row passes its position to the listener.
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
import com.user.quchelian.qcl.bean.DD_LBbean;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class LinearAdapter_DingDan_YiFuKuan extends RecyclerView.Adapter<LinearAdapter_DingDan_YiFuKuan.LinearViewHolder> {
    private Context mContext;
    private OnItemClickListener mListener;
    private ArrayList<DD_LBbean.DataBean> arrayList_DD;
    /**
     * Shared across binds but reset to the order's freight at the start of each bind, so no row's
     * total carries into another.
     */
    private double ZongJia;

    public LinearAdapter_DingDan_YiFuKuan(Context context){
        mContext = context;
    }

    public LinearAdapter_DingDan_YiFuKuan(Context context, OnItemClickListener listener, ArrayList<DD_LBbean.DataBean> arrayList_DD) {
        mContext = context;
        mListener = listener;
        this.arrayList_DD = arrayList_DD;
    }


    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LinearViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_secycler_dingdan_yifukuan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LinearViewHolder holder, final int position) {




        // An empty sogList sets none of the texts or the image for this row. The goods shown are
        // the last entry's, while the count and the total add up every entry.
        ZongJia = arrayList_DD.get(position).getExpress_price();
        // Item counter restarted for every row.
        int GongJi = 0;
        for(int i = 0; i < arrayList_DD.get(position).getSogList().size(); i++) {
            holder.textView_XiangQing.setText(arrayList_DD.get(position).getSogList().get(i).getGoods_name());
            holder.textView_GuiGeM.setText(arrayList_DD.get(position).getSogList().get(i).getP_name());
            Glide.with(mContext)
                    .load(arrayList_DD.get(position).getSogList().get(i).getGoods_image())
                    .into(holder.imageView_ZhuTu);
            holder.textView_GouMaiShu.setText("数量：X" + arrayList_DD.get(position).getSogList().get(i).getP_count());
            holder.textView_DanJia.setText("￥" + arrayList_DD.get(position).getSogList().get(i).getP_price());
            // The freight text is the same on every pass and comes from the order, not the entry.
            holder.textView_YunFei.setText("运费：￥" + arrayList_DD.get(position).getExpress_price());
            // For example, entries of 2 and 1 show "共3件商品 合计".
            GongJi += arrayList_DD.get(position).getSogList().get(i).getP_count();
            // Rewritten on every pass, so the last pass leaves the full count.
            holder.textView_ShangPinShu.setText("共" + GongJi + "件商品 合计");

            // Total is freight plus count times unit price of each entry, in two decimals. For
            // example, 10 + 2 × 15.5 + 1 × 4.0 = 45.00, shown as "￥45.00".
            ZongJia += arrayList_DD.get(position).getSogList().get(i).getP_count() * arrayList_DD.get(position).getSogList().get(i).getP_price();
            // Rewritten on every pass as well, so the text ends as freight plus all entries,
            // always with two decimals.
            holder.textView_ZongJia.setText("￥" + new DecimalFormat("0.00").format(ZongJia));
        }

        //设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position is captured at bind time.
                mListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, and only the three-argument constructor sets it.
        return arrayList_DD.size();
    }
    //添加点击事件监听
    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * Caches the row's views. The item count goes to the view with id GongJi and the total to the
     * one with id Item_YiFuKuanZongFeiYong_T.
     */
    class LinearViewHolder extends RecyclerView.ViewHolder {
        private TextView textView1;
        private ImageView imageView_ZhuTu;
        private TextView textView_XiangQing;
        private TextView textView_GuiGeM;
        private TextView textView_GouMaiShu;
        private TextView textView_DanJia;
        private TextView textView_YunFei;
        private TextView textView_ShangPinShu;
        private TextView textView_ZongJia;


        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView_ZhuTu =  itemView.findViewById(R.id.Item_YiFuKuan_M);
            textView_XiangQing = itemView.findViewById(R.id.Item_YiFuKuanXiangQing_T);
            textView_GuiGeM = itemView.findViewById(R.id.Item_YiFuKuanPinPai_T);
            textView_GouMaiShu = itemView.findViewById(R.id.GouMaiShu);
            textView_DanJia = itemView.findViewById(R.id.DanJia);
            textView_YunFei = itemView.findViewById(R.id.YunFei);
            textView_ShangPinShu = itemView.findViewById(R.id.GongJi);
            textView_ZongJia = itemView.findViewById(R.id.Item_YiFuKuanZongFeiYong_T);
        }
    }
}
