/*
 * Binds agent orders in progress into rows with status, type, merchant, date, prices and a
 * combined price, and offers two actions on each row. The finish button joins the MyApp token, the
 * literal "|quchelian|" and the order id. finishOrder then shows that string as a 200 by 200
 * bitmap from BitmapUtils.create2DCoderBitmap in a dialog with no title. The second button is
 * labelled either for store navigation or for the delivery person, and it only reports the row
 * position to the listener.
 */
package com.user.quchelian.qcl.recyclerview;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.MyApp;
import com.user.quchelian.qcl.bean.DL_DD_LBbean;
import com.user.quchelian.qcl.utils.BitmapUtils;
import com.user.quchelian.qcl.utils.DateUtils;

import java.util.ArrayList;

public class LinearAdapter_DaiLiDingDan_JinXingZhong extends RecyclerView.Adapter<LinearAdapter_DaiLiDingDan_JinXingZhong.LinearViewHolder> {
    private Context mContext;
    private OnItemClickListener mListener;
    private ArrayList<DL_DD_LBbean.DataBean> arrayList_DD;
    private String ZhuangTai;
    private String LeiXing;
    private int ZongJia;
    private float zja;
    /**
     * Holds the dialog most recently opened by finishOrder. Each call replaces it with a new one.
     */
    private Dialog dialog;

    public LinearAdapter_DaiLiDingDan_JinXingZhong(Context context) {
        this.mContext = context;
    }

    public LinearAdapter_DaiLiDingDan_JinXingZhong(Context context, OnItemClickListener listener, ArrayList<DL_DD_LBbean.DataBean> arrayList_DD) {
        this.mContext = context;
        this.mListener = listener;
        this.arrayList_DD = arrayList_DD;
    }

    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new LinearViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_secycler_dailidingdan_jinxingzhong, viewGroup, false));


    }

    @Override
    public void onBindViewHolder(@NonNull LinearViewHolder viewHolder, final int position) {

        //订单状态：2,待接单，3,进行中，4,已完成，5,退款中，6,已取消
        if (arrayList_DD.get(position).getStatus() == 2) {
            ZhuangTai = "待接单";
        } else if (arrayList_DD.get(position).getStatus() == 3) {
            ZhuangTai = "进行中";
        } else if (arrayList_DD.get(position).getStatus() == 4) {
            ZhuangTai = "已完成";
        } else if (arrayList_DD.get(position).getStatus() == 5) {
            ZhuangTai = "退款中";
        } else if (arrayList_DD.get(position).getStatus() == 6) {
            ZhuangTai = "已取消";
        }
        //1、加油 2、汽修 3、救援
        if (arrayList_DD.get(position).getType() == 1) {
            LeiXing = "加油:";
            //sendt_type //1到店加油  2商家配送
            if (arrayList_DD.get(position).getSend_type() == 1) {
                viewHolder.textView_XiangQing.setText("类型：到店加油");
                viewHolder.tv_jindian.setText("进店导航");

            } else if (arrayList_DD.get(position).getSend_type() == 2) {
                viewHolder.textView_XiangQing.setText("类型：商家配送");
                viewHolder.tv_jindian.setText("配送员");

            }

        } else if (arrayList_DD.get(position).getType() == 2) {
            LeiXing = "汽修:";
            viewHolder.textView_XiangQing.setText("具体描述：" + arrayList_DD.get(position).getRemark());
        } else if (arrayList_DD.get(position).getType() == 3) {
            LeiXing = "救援:";
            viewHolder.textView_XiangQing.setText("具体描述：" + arrayList_DD.get(position).getRemark());
        }


        viewHolder.textView_ZhuangTai.setText(ZhuangTai);
        int create_time = arrayList_DD.get(position).getCreate_time();
        viewHolder.textView_RiQi.setText("" + DateUtils.timestampToDate(create_time));
        viewHolder.textView_SJ_Ming.setText("商家：" + arrayList_DD.get(position).getSeller_name());
        viewHolder.textView_DD_Ming.setText(LeiXing + arrayList_DD.get(position).getGoods_name());
        viewHolder.textView_ZongJia.setText("￥" + arrayList_DD.get(position).getOrder_price());
        viewHolder.textView_DanJia.setText("￥" + arrayList_DD.get(position).getExpress_price());
        // The combined price is order_price plus express_price, added before the cast to float.
        // For example, 100 plus 8 gives 108.0, shown as ￥108.0.
        zja = (float) (arrayList_DD.get(position).getOrder_price() + arrayList_DD.get(position).getExpress_price());
        viewHolder.GongJia.setText("￥" + zja);




        viewHolder.tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read at tap time rather than at bind time, so the current token
                // goes into the string.
                finishOrder(MyApp.getToken() + "|quchelian|" + arrayList_DD.get(position).getOrder_id());
            }
        });

        viewHolder.tv_jindian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is passed, and the listener chooses what to do for navigation
                // or the courier.
                mListener.onClick(position);
            }
        });

    }

    /**
     * Each call builds a new dialog with no title and a transparent window background, so only the
     * inflated layout's own drawing shows.
     */
    public void finishOrder(String orderId) {
        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The layout is inflated with a null parent because the dialog supplies its own window,
        // and setContentView attaches it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_finish_order, null);
        dialog.setContentView(view);
        ImageView imageView = view.findViewById(R.id.img_qr);
        // The whole orderId string is encoded into a 200 by 200 bitmap placed in img_qr.
        imageView.setImageBitmap(BitmapUtils.create2DCoderBitmap(orderId, 200, 200));
        dialog.show();
    }


    @Override
    public int getItemCount() {
        return arrayList_DD.size();
    }

    class LinearViewHolder extends RecyclerView.ViewHolder {

        private TextView textView_DD_Ming, textView_XiangQing;
        private ImageView imageView_ZhuTu;
        private TextView textView_SJ_Ming;
        private TextView textView_ZongJia,GongJia;
        private TextView textView_DanJia;
        private TextView textView_ZhuangTai;
        private TextView textView_RiQi;
        private TextView tv_finish;
        private TextView tv_jindian;


        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);
            textView_XiangQing = itemView.findViewById(R.id.Item_MiaoShu_T);
            textView_DD_Ming = itemView.findViewById(R.id.Item_DingDanXiangQing_T);
            textView_SJ_Ming = itemView.findViewById(R.id.Item_DingDanPinPai_T);
            textView_DanJia = itemView.findViewById(R.id.DanJia);//单价
            textView_RiQi = itemView.findViewById(R.id.RiQi);
            textView_ZongJia = itemView.findViewById(R.id.Item_DingDanZongFeiYong_T);//总价
            GongJia = itemView.findViewById(R.id.Item_DingDanZongFeiYonga_T);
            textView_ZhuangTai = itemView.findViewById(R.id.ZhuangTai);
            tv_finish = itemView.findViewById(R.id.tv_finish);
            tv_jindian = itemView.findViewById(R.id.tv_jindian);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);


    }


}
