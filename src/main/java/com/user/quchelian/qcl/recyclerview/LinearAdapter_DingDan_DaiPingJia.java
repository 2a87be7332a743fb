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
import com.user.quchelian.qcl.base.MyApp;
import com.user.quchelian.qcl.bean.DD_LBbean;
import com.user.quchelian.qcl.bean.EtBean;
import com.user.quchelian.qcl.bean.QX_SC_DDbean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.utils.KKDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists orders for this tab. After a confirm dialog, a row's cancel button cancels the order;
 * once the server confirms, the row is dropped locally and "quxiao_dingdan" posted on the default
 * EventBus.
 */
public class LinearAdapter_DingDan_DaiPingJia extends RecyclerView.Adapter<LinearAdapter_DingDan_DaiPingJia.LinearViewHolder> {

    private ArrayList<DD_LBbean.DataBean> arrayList_DD;

    private Context mContext;

    private double ZongJia;

    private String order_id;
    private String token;
    private int cur_position;


    public LinearAdapter_DingDan_DaiPingJia(Context context, OnItemClickListener listener, ArrayList<DD_LBbean.DataBean> arrayList){
        this.mContext = context;
        this.mListener = listener;
        this.arrayList_DD = arrayList;
    }
    /**
     * Only the three-argument constructor sets arrayList_DD and mListener. With this one, both
     * stay null.
     */
    public LinearAdapter_DingDan_DaiPingJia(Context context){
        this.mContext = context;
    }

    @Override
    @NonNull
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LinearViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_secycler_dingdan_daipingjia,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final LinearViewHolder holder, final int position) {

        // Every pass writes the same views, so after the loop the row shows the goods of the last
        // entry of getSogList(), while the count and the total add up every entry. When that list
        // is empty, none of these views are set here.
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
            // example, 10 + 2 × 30.5 + 3 × 19.9 = 130.70, shown as "￥130.70".
            ZongJia += arrayList_DD.get(position).getSogList().get(i).getP_count() * arrayList_DD.get(position).getSogList().get(i).getP_price();
            holder.textView_ZongJia.setText("￥" + new DecimalFormat("0.00").format(ZongJia));
        }


        holder.textView_QuXiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new KKDialog(mContext, "确定要取消订单吗？").showDialog(new KKDialog.OkListener() {
                    @Override
                    public void onOK() {

                        // Kept in a field because goQX_SC_DD reads order_id and token from fields,
                        // not parameters. It must be set before FF_QXDD runs.
                        order_id = arrayList_DD.get(position).getOrder_id();

                        FF_QXDD(position);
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

        private TextView textView_XiangQing, textView_GuiGeM, textView_GouMaiShu, textView_DanJia, textView_YunFei, textView_ShangPinShu, textView_ZongJia, textView_QuXiao;

        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView_ZhuTu = (ImageView) itemView.findViewById(R.id.Item_DaiPingJia_M);
            textView_XiangQing = (TextView) itemView.findViewById(R.id.Item_DaiPingJiaXiangQing_T);
            textView_GuiGeM = (TextView) itemView.findViewById(R.id.Item_DaiPingJiaPinPai_T);
            textView_GouMaiShu = (TextView) itemView.findViewById(R.id.GouMaiShu);
            textView_DanJia = (TextView) itemView.findViewById(R.id.DanJia);
            textView_YunFei = (TextView) itemView.findViewById(R.id.YunFei);
            textView_ShangPinShu = (TextView) itemView.findViewById(R.id.GongJi);
            textView_ZongJia = (TextView) itemView.findViewById(R.id.Item_DaiPingJiaZongFeiYong_T);
            textView_QuXiao = (TextView) itemView.findViewById(R.id.Item_DaiFuKuanPingJia_T);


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
     * 取消订单
     * */
    private final int QX_SC_DD_QCL = 17;

    /**
     * onSuccess acts only when code equals QX_SC_DD_QCL (17). The result object is cast but never
     * read.
     */
    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void onSuccess(int code, Object object) {

            if (code == QX_SC_DD_QCL) {

                QX_SC_DDbean qx_sc_ddbean = (QX_SC_DDbean) object;

                Toast.makeText(mContext,"已取消订单", Toast.LENGTH_SHORT).show();

                arrayList_DD.remove(cur_position);
                // Rebinds rows from cur_position onward so their click listeners capture their
                // shifted positions. The count passed is the new list size.
                notifyItemRangeChanged(cur_position, arrayList_DD.size());
                notifyItemRemoved(cur_position);

                EventBus.getDefault().post(new EtBean("quxiao_dingdan"));
            }
        }

        @Override
        public void onSuccessList(int code, List list) {

        }

        @Override
        public void onFail(int code, String msg) {
            // A failure only shows the server message; the row stays.
            Toast.makeText(mContext,msg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * The token is read again on every cancel rather than cached at bind time.
     */
    public void FF_QXDD(int position){
        token = MyApp.getToken();

        goQX_SC_DD(position);
    }
    private void goQX_SC_DD(int position) {

        // The row is removed in myCallBack, once the server has cancelled the order.
        cur_position = position;
        BuildApi.goQX_SC_DD(QX_SC_DD_QCL, token, order_id, myCallBack);
    }


}
