/*
 * Binds agent orders awaiting acceptance into rows showing status, type, detail, merchant, date
 * and prices, and lets the user cancel an order from its row. The cancel flow runs from the row's
 * cancel button through a KKDialog confirmation to FF_QXDD. FF_QXDD reads the token from MyApp and
 * sends the order id through BuildApi, and the shared myCallBack then removes the row on success.
 * order_id and cur_position are adapter fields written just before each request. Both the request
 * and the later removal rely on them still holding that row's values.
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
import android.widget.Toast;

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.MyApp;
import com.user.quchelian.qcl.bean.DL_DD_LBbean;
import com.user.quchelian.qcl.bean.QX_DL_DDbean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.utils.DateUtils;
import com.user.quchelian.qcl.utils.KKDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of agent orders waiting to be accepted. After the user confirms, a cancel request is sent
 * for a row's order id, and the row is removed from the list once the server confirms it.
 */
public class LinearAdapter_DaiLiDingDan_DaiJieDan extends RecyclerView.Adapter<LinearAdapter_DaiLiDingDan_DaiJieDan.LinearViewHolder> {
    private Context mContext;
    private OnItemClickListener mListener;
    private ArrayList<DL_DD_LBbean.DataBean> arrayList_DD;
    private String ZhuangTai;
    private String LeiXing;
    private int ZongJia;
    private String token;
    private String order_id;
    private int cur_position;
    /**
     * Request code passed to BuildApi and compared in myCallBack, so the callback reacts only to
     * responses tagged with it.
     */
    private final int QX_DL_DD_QCL = 17;

    public LinearAdapter_DaiLiDingDan_DaiJieDan(Context context) {
        this.mContext = context;
    }


    /**
     * The list is kept by reference. Cancelled rows are removed from this same list, so the
     * caller's list shrinks too.
     */
    public LinearAdapter_DaiLiDingDan_DaiJieDan(Context context, OnItemClickListener listener, ArrayList<DL_DD_LBbean.DataBean> arrayList_DD) {
        this.mContext = context;
        this.mListener = listener;
        this.arrayList_DD = arrayList_DD;
    }


    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new LinearViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_secycler_dailidingdan_daijiedan, viewGroup, false));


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

            } else if (arrayList_DD.get(position).getSend_type() == 2) {
                viewHolder.textView_XiangQing.setText("类型：商家配送");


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
        // create_time is an int timestamp that DateUtils.timestampToDate turns into the displayed
        // date.
        viewHolder.textView_RiQi.setText("" + DateUtils.timestampToDate(create_time));
        viewHolder.textView_SJ_Ming.setText("商家：" + arrayList_DD.get(position).getSeller_name());
        viewHolder.textView_DD_Ming.setText(LeiXing + arrayList_DD.get(position).getGoods_name());
        // The total view shows order_price and the unit-price view shows express_price, each with
        // a yuan sign in front.
        viewHolder.textView_ZongJia.setText("￥" + arrayList_DD.get(position).getOrder_price());
        viewHolder.textView_DanJia.setText("￥" + arrayList_DD.get(position).getExpress_price());

        viewHolder.text_QuXiaodingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent only from the OkListener, so an order is cancelled only
                // after the user confirms.
                KKDialog kkDialog = new KKDialog(mContext, "确定要取消订单吗？");
                kkDialog.showDialog(new KKDialog.OkListener() {
                    @Override
                    public void onOK() {
                        //从远程删除
                        order_id = arrayList_DD.get(position).getOrder_id();
                        // The row at cur_position is removed when the server confirms the cancel.
                        cur_position = position;

                        // FF_QXDD sends whatever is in order_id, so that field must already hold
                        // this row's id.
                        FF_QXDD();
                    }
                });
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps go straight to the listener with the bound position. Only the cancel
                // button starts a request.
                mListener.onClick(position);

            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList_DD.size();
    }

    class LinearViewHolder extends RecyclerView.ViewHolder {

        private TextView textView_DD_Ming, textView_XiangQing;
        private ImageView imageView_ZhuTu;
        private TextView textView_SJ_Ming;
        private TextView textView_ZongJia;
        private TextView textView_DanJia;
        private TextView textView_ZhuangTai;
        private TextView textView_RiQi;
        private TextView text_QuXiaodingdan;


        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);
            textView_XiangQing = itemView.findViewById(R.id.Item_MiaoShu_T);
            textView_DD_Ming = itemView.findViewById(R.id.Item_DingDanXiangQing_T);
            textView_SJ_Ming = itemView.findViewById(R.id.Item_DingDanPinPai_T);
            textView_DanJia = itemView.findViewById(R.id.DanJia);//单价
            textView_RiQi = itemView.findViewById(R.id.RiQi);
            textView_ZongJia = itemView.findViewById(R.id.Item_DingDanZongFeiYong_T);//总价
            textView_ZhuangTai = itemView.findViewById(R.id.ZhuangTai);
            //取消订单
            text_QuXiaodingdan = itemView.findViewById(R.id.text_QuXiaodingdan);

        }
    }

    public interface OnItemClickListener {
        void onClick(int position);


    }


    /**
     * Reads the token again before each request and then sends it. Callers must set order_id and
     * cur_position first, as the dialog's OK handler does.
     */
    public void FF_QXDD() {
        token = MyApp.getToken();
        goQX_DL_DD();
    }

    private void goQX_DL_DD() {
        BuildApi.goQX_DL_DD(QX_DL_DD_QCL, token, order_id, myCallBack);
    }

    /**
     * One callback shared by every cancel request from this adapter. A confirmed cancel removes
     * its row; a failure only shows the message and leaves the row.
     */
    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void onSuccess(int respose_code, Object data) {
            // Responses carrying another code are ignored here, so success on a different request
            // changes nothing.
            if (respose_code == QX_DL_DD_QCL) {
                //data返回的数据类别
                QX_DL_DDbean qx_dl_ddbean = (QX_DL_DDbean) data;
                Toast.makeText(mContext, "已取消订单", Toast.LENGTH_SHORT).show();
                // The row removed is the one at cur_position when the response arrives, so a
                // second confirmation made before then replaces that index. notifyItemRangeChanged
                // rebinds the rows from that index on, so their click handlers capture their new
                // positions. notifyItemRemoved then animates the removal.
                arrayList_DD.remove(cur_position);
                //更新数据
                notifyItemRangeChanged(cur_position, arrayList_DD.size());
                //刷新被删除的地方
                notifyItemRemoved(cur_position);
            }
        }

        @Override
        public void onFail(int respose_code, String message) {
            // On failure the server's message is shown and the list stays as it was.
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccessList(int respose_code, List data) {

        }
    };


}
