/*
 * Lists orders from the supplied list; each row shows goods details, quantity, price, shipping and
 * a computed total, with a pay button, a cancel button and a tap that opens
 * DingDanXiangQingActivity for the order. The pay button only reports the row's position to the
 * OnItemClickListener. Cancelling first asks for confirmation through KKDialog, then stores the
 * order id, token and row position in fields and sends a request through BuildApi. On success, the
 * shared callback removes the row from the list, notifies the RecyclerView and posts an
 * EtBean("quxiao_dingdan") on the default EventBus.
 */
package com.user.quchelian.qcl.recyclerview;

import android.content.Context;
import android.content.Intent;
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
import com.user.quchelian.qcl.base.MyApp;
import com.user.quchelian.qcl.bean.DD_LBbean;
import com.user.quchelian.qcl.bean.EtBean;
import com.user.quchelian.qcl.bean.QX_SC_DDbean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.ui.activity.liuchengye.DingDanXiangQingActivity;
import com.user.quchelian.qcl.utils.KKDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//RecyclerView
public class LinearAdapter_DingDan_DaiFuKuan extends RecyclerView.Adapter<LinearAdapter_DingDan_DaiFuKuan.LinearViewHolder> {

    private Context mContext;
    private OnItemClickListener mListener; //自定义接口
    private ArrayList<DD_LBbean.DataBean> arrayList_DD;
    private String token;
    /**
     * Set when a cancel is confirmed, then sent with the request.
     */
    private String order_id;
    /**
     * Running total for the row being bound, restarted from the shipping price on each bind.
     */
    private double ZongJia;
    private int pay_type;
    /**
     * Row of the cancel request most recently sent; the callback removes this index when the reply
     * arrives.
     */
    private int cur_position;
    /**
     * Request code passed to BuildApi and checked in onSuccess to recognise a cancel reply.
     */
    private final int QX_SC_DD_QCL = 17;

    public interface OnItemClickListener {
        void onClick(int pos);
    }

    public LinearAdapter_DingDan_DaiFuKuan(Context mContext, OnItemClickListener mListener, ArrayList<DD_LBbean.DataBean> arrayList_DD) {
        this.mContext = mContext;
        this.mListener = mListener;
        this.arrayList_DD = arrayList_DD;
    }


    /**
     * Holds the row's views, looked up once when the row is inflated.
     */
    class LinearViewHolder extends RecyclerView.ViewHolder {
        private TextView textView_XiangQing;
        private TextView textView_GuiGeM;
        private TextView textView_GouMaiShu;
        private TextView textView_DanJia;
        private TextView textView_YunFei;
        private TextView textView_ShangPinShu;
        private TextView textView_ZongJia;
        private TextView textView_QuXiaoDingDan;
        private TextView textView_FuKuan;
        private TextView textView1;
        private ImageView imageView_ZhuTu;

        public LinearViewHolder(@NonNull View view) {
            super(view);
            imageView_ZhuTu = view.findViewById(R.id.Item_DaiFuKuan_M);
            textView_XiangQing = view.findViewById(R.id.Item_DaiFuKuanXiangQing_T);
            textView_GuiGeM = view.findViewById(R.id.Item_DaiFuKuanPinPai_T);
            textView_GouMaiShu = view.findViewById(R.id.Item_DaiFuKuanShuJuShuLiang_T);
            textView_DanJia = view.findViewById(R.id.Item_DaiFuKuanShuJuJinE_T);
            textView_YunFei = view.findViewById(R.id.Item_DaiFuKuanShuJuYunFei_T);
            textView_ShangPinShu = view.findViewById(R.id.GongJi);
            textView_ZongJia = view.findViewById(R.id.Item_DaiFuKuanZongFeiYong_T);
            textView_FuKuan = view.findViewById(R.id.Item_DaiFuKuanQueRenShou_T);
            textView_QuXiaoDingDan = view.findViewById(R.id.Item_DaiFuKuanPingJia_T);
        }
    }

    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new LinearViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_secycler_dingdan_daifukuan, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LinearViewHolder viewHolder, int i) {
        // Each pass writes to the same views, so after the loop they show the goods of the last
        // entry in getSogList(), while the count and the total add up every entry.
        ZongJia = arrayList_DD.get(i).getExpress_price();
        // Item count summed over all goods entries, e.g. counts 2 and 1 give "共3件商品".
        int GongJi = 0;
        for (int j = 0; j < arrayList_DD.get(i).getSogList().size(); j++) {

            viewHolder.textView_XiangQing.setText(arrayList_DD.get(i).getSogList().get(j).getGoods_name());
            viewHolder.textView_GuiGeM.setText(arrayList_DD.get(i).getSogList().get(j).getP_name());
            Glide.with(mContext).load(arrayList_DD.get(i).getSogList().get(j).getGoods_image()).into(viewHolder.imageView_ZhuTu);

            viewHolder.textView_GouMaiShu.setText("数量：X" + arrayList_DD.get(i).getSogList().get(j).getP_count());
            viewHolder.textView_DanJia.setText("￥" + arrayList_DD.get(i).getSogList().get(j).getP_price());
            viewHolder.textView_YunFei.setText("运费：￥" + arrayList_DD.get(i).getExpress_price());
            GongJi += arrayList_DD.get(i).getSogList().get(j).getP_count();
            viewHolder.textView_ShangPinShu.setText("共" + GongJi + "件商品  合计:   ");

            // Total is shipping plus count times unit price of each entry, in two decimals, e.g.
            // 3.0 + 2 × 5.5 + 1 × 4.0 = 18.00.
            ZongJia += arrayList_DD.get(i).getSogList().get(j).getP_count() * arrayList_DD.get(i).getSogList().get(j).getP_price();
            viewHolder.textView_ZongJia.setText("￥" + new DecimalFormat("0.00").format(ZongJia));

        }


        // Paying is left to the listener, which receives only the position.
        viewHolder.textView_FuKuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(i);
            }
        });

        viewHolder.textView_QuXiaoDingDan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless the user confirms; onOK then records the order id and
                // starts the request.
                new KKDialog(mContext, "确定要取消订单吗？")
                        .showDialog(new KKDialog.OkListener() {
                            @Override
                            public void onOK() {
                                order_id = arrayList_DD.get(i).getOrder_id();
                                FF_QXDD(i);
                            }
                        });
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            // Each tap replaces this Intent with a fresh one for the bound order.
            Intent intent = null;

            @Override
            public void onClick(View v) {
                intent = new Intent(mContext, DingDanXiangQingActivity.class);
                // The order id travels under the key "order_id" to the detail screen.
                intent.putExtra("order_id", arrayList_DD.get(i).getOrder_id());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {

        return arrayList_DD.size();
    }

    public void FF_QXDD(final int pos) {
        // The token is read from MyApp at the moment of cancelling, not when the adapter is built.
        token = MyApp.getToken();
        goQX_SC_DD(pos);
    }

    /**
     * One callback serves every request from this adapter and tells them apart by requestCode.
     */
    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void onSuccess(int requestCode, Object response) {
            if (requestCode == QX_SC_DD_QCL) {
                QX_SC_DDbean bean = (QX_SC_DDbean) response;
                Toast.makeText(mContext, "已取消订单", Toast.LENGTH_SHORT).show();
                // Removing from the list before notifying makes the new size match what the
                // RecyclerView is told.
                arrayList_DD.remove(cur_position);
                // Rebinding rows from cur_position onward makes their click handlers capture the
                // positions they hold after the removal.
                notifyItemRangeChanged(cur_position,arrayList_DD.size()); //重要方法
                // Lets the RecyclerView animate the row out.
                notifyItemRemoved(cur_position);
                // Any subscriber to EtBean on the default bus receives the text "quxiao_dingdan".
                EventBus.getDefault().post(new EtBean("quxiao_dingdan"));

            }
        }

        @Override
        public void onSuccessList(int requestCode, List response) {

        }

        @Override
        public void onFail(int requestCode, String error) {
            // On failure the error text is shown and the list is left as it was.
            Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * The row is removed in onSuccess, once the server has cancelled the order.
     */
    private void goQX_SC_DD(int i) {
        // Stored before the request so that onSuccess knows which row to drop.
        cur_position = i;
        BuildApi.goQX_SC_DD(QX_SC_DD_QCL, token, order_id, myCallBack);
    }
}
