package com.user.quchelian.qcl.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.bean.DD_LBbean;
import com.user.quchelian.qcl.bean.EtBean;
import com.user.quchelian.qcl.bean.WC_DDbean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.utils.KKDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists all orders. After a confirm dialog, a row's confirm button marks the order complete; once
 * the server confirms, the row is dropped and "querenshouhuo" posted on the default EventBus.
 */
public class LinearAdapter_DingDan_QuanBuLieBiao extends RecyclerView.Adapter<LinearAdapter_DingDan_QuanBuLieBiao.LinearViewHolder> {

    private ArrayList<DD_LBbean.DataBean> arrayList_DD;

    private Context mContext;

    private double ZongJia;

    private String order_id;
    private int cur_position;



    public LinearAdapter_DingDan_QuanBuLieBiao(Context context, OnItemClickListener listener, ArrayList<DD_LBbean.DataBean> arrayList){
        this.mContext = context;
        this.mListener = listener;
        this.arrayList_DD = arrayList;
    }
    /**
     * Only the three-argument constructor sets arrayList_DD and mListener. With this one, both
     * stay null.
     */
    public LinearAdapter_DingDan_QuanBuLieBiao(Context context){
        this.mContext = context;
    }

    @Override
    @NonNull
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LinearViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_secycler_dingdan_quanbu,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final LinearViewHolder holder, final int position) {

        // Every pass writes the same views, so the row ends up showing the goods of the last entry
        // of getSogList(), while the count and the total add up every entry. When that list is
        // empty, none of these views are set here.
        ZongJia = arrayList_DD.get(position).getExpress_price();
        int GongJi = 0;
        for (int i = 0; i < arrayList_DD.get(position).getSogList().size(); i++) {

            holder.textView_XiangQing.setText(arrayList_DD.get(position).getSogList().get(i).getGoods_name());
            holder.textView_GuiGeM.setText(arrayList_DD.get(position).getSogList().get(i).getP_name());
            Glide.with(mContext).load(arrayList_DD.get(position).getSogList().get(i).getGoods_image()).into(holder.imageView_ZhuTu);
            holder.textView_GouMaiShu.setText("数量：X" + arrayList_DD.get(position).getSogList().get(i).getP_count());
            holder.textView_DanJia.setText("￥" + arrayList_DD.get(position).getSogList().get(i).getP_price());
            holder.textView_YunFei.setText("运费：" + "￥" + arrayList_DD.get(position).getExpress_price());
            GongJi += arrayList_DD.get(position).getSogList().get(i).getP_count();
            holder.textView_ShangPinShu.setText("共" + GongJi + "件商品 合计");

            // The total is freight plus count × unit price of each entry, in two decimals. For
            // example, 8 + 3 × 20.0 + 1 × 5.0 = 73.00, shown as "￥73.00".
            ZongJia += arrayList_DD.get(position).getSogList().get(i).getP_count() * arrayList_DD.get(position).getSogList().get(i).getP_price();

            holder.textView_ZongJia.setText("￥" + new DecimalFormat("0.00").format(ZongJia));
        }


        holder.Text_querenshouhuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new KKDialog(mContext, "是否确认完成订单？").showDialog(new KKDialog.OkListener() {
                    @Override
                    public void onOK() {
                        // Kept in a field because goWC_DD reads order_id from the field. This
                        // request sends no token.
                        order_id = arrayList_DD.get(position).getOrder_id();
                        goWC_DD(position);
                    }
                });
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList_DD.size();
    }

    class LinearViewHolder extends RecyclerView.ViewHolder{

        private ImageView imageView_ZhuTu;

        private TextView textView_XiangQing, textView_GuiGeM, textView_GouMaiShu, textView_DanJia, textView_YunFei,
                textView_ShangPinShu, textView_ZongJia, Text_querenshouhuo;

        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView_ZhuTu = (ImageView) itemView.findViewById(R.id.Item_DingDanTU_M);
            textView_XiangQing = (TextView) itemView.findViewById(R.id.Item_DingDanXiangQing_T);
            textView_GuiGeM = (TextView) itemView.findViewById(R.id.Item_DingDanPinPai_T);
            textView_GouMaiShu = (TextView) itemView.findViewById(R.id.GouMaiShu);
            textView_DanJia = (TextView) itemView.findViewById(R.id.DanJia);
            textView_YunFei = (TextView) itemView.findViewById(R.id.YunFei);
            textView_ShangPinShu = (TextView) itemView.findViewById(R.id.GongJi);
            textView_ZongJia = (TextView) itemView.findViewById(R.id.Item_DingDanZongFeiYong_T);
            Text_querenshouhuo = (TextView) itemView.findViewById(R.id.Text_querenshouhuo);
        }
    }

    /**
     * 单击事件
     * */
    public interface OnItemClickListener{
        void onClick(int position);
    }
    private OnItemClickListener mListener;






    /**
     * 确认完成订单
     * */
    private final int WC_DD_QCL = 17;

    /**
     * onSuccess acts only on WC_DD_QCL (17). Each adapter owns its callback object, so the same
     * code in the cancel adapter does not reach this one.
     */
    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void onSuccess(int code, Object object) {

            if (code == WC_DD_QCL) {
                WC_DDbean wc_ddbean = (WC_DDbean) object;

                arrayList_DD.remove(cur_position);
                // Rebinds rows from cur_position onward so their listeners capture the shifted
                // positions. The count passed is the new list size.
                notifyItemRangeChanged(cur_position, arrayList_DD.size());
                notifyItemRemoved(cur_position);

                EventBus.getDefault().post(new EtBean("querenshouhuo"));
            }
        }

        @Override
        public void onSuccessList(int code, List list) {

        }

        @Override
        public void onFail(int code, String msg) {
            // A failure only shows the message; the row stays.
            Toast.makeText(mContext,msg, Toast.LENGTH_SHORT).show();
        }
    };
    private void goWC_DD(int position) {

        // The row is dropped in myCallBack, once the server has completed the order.
        cur_position = position;
        BuildApi.goWC_DD(WC_DD_QCL, order_id, myCallBack);
    }


}
