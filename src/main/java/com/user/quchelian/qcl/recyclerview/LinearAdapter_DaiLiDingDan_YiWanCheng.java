/*
 * Binds each order in the supplied list to a row inflated from
 * item_secycler_dailidingdan_yiwancheng. It turns the numeric status, type and send-type codes
 * into Chinese labels and fills in the date, shop name, goods name and two prices. The view holder
 * looks up the row's text views once per inflated row. onBindViewHolder then writes into those
 * views on every bind, using the fields ZhuangTai and LeiXing as scratch labels for the row in
 * hand. A tap on a row hands its position to the OnItemClickListener given to the constructor.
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

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.bean.DL_DD_LBbean;
import com.user.quchelian.qcl.utils.DateUtils;

import java.util.ArrayList;

//RecyclerView
public class LinearAdapter_DaiLiDingDan_YiWanCheng extends RecyclerView.Adapter<LinearAdapter_DaiLiDingDan_YiWanCheng.LinearViewHolder> {

    private Context mContext;
    private OnItemClickListener mListener; //自定义接口
    private ArrayList<DL_DD_LBbean.DataBean> arrayList_DD;
    /**
     * Scratch labels shared by all rows: each bind sets them from the current bean and then reads
     * them. For example, type 2 makes LeiXing "汽修:", which is later placed before the goods name.
     */
    private String ZhuangTai,LeiXing;
    private int ZongJia;

    /**
     * Sets only the context. onBindViewHolder and getItemCount read the list and the listener,
     * which only the three-argument constructor supplies.
     */
    public LinearAdapter_DaiLiDingDan_YiWanCheng(Context mContext) {
        this.mContext = mContext;
    }

    public interface OnItemClickListener {
        void onClick(int pos);
    }

    /**
     * The list is kept by reference, so the caller and this adapter share one object, and
     * getItemCount reads its current size.
     */
    public LinearAdapter_DaiLiDingDan_YiWanCheng(Context mContext, OnItemClickListener mListener, ArrayList<DL_DD_LBbean.DataBean> arrayList_DD) {
        this.mContext = mContext;
        this.mListener = mListener;
        this.arrayList_DD = arrayList_DD;
    }


    /**
     * Holds the row's views, found once when the row is inflated, so later binds reuse them
     * without searching the view tree.
     */
    class LinearViewHolder extends RecyclerView.ViewHolder {
        private TextView textView_XiangQing;
        private TextView textView_DD_Ming;
        private TextView textView_SJ_Ming;
        private TextView textView_DanJia;
        private TextView textView_ZongJia;
        private ImageView imageView_ZhuTu;
        private TextView textView_RiQi;
        private TextView textView_ZhuangTai;

        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);

            textView_XiangQing = itemView.findViewById(R.id.Item_MiaoShu_T);
            textView_DD_Ming = itemView.findViewById(R.id.Item_DingDanXiangQing_T);
            textView_SJ_Ming = itemView.findViewById(R.id.Item_DingDanPinPai_T);
            textView_DanJia = itemView.findViewById(R.id.DanJia);
            textView_RiQi = itemView.findViewById(R.id.RiQi);
            textView_ZongJia = itemView.findViewById(R.id.Item_DingDanZongFeiYong_T);
            textView_ZhuangTai = itemView.findViewById(R.id.ZhuangTai);
        }
    }

    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false, so the parent supplies the layout parameters and the
        // RecyclerView attaches the row itself.
        return new LinearViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_secycler_dailidingdan_yiwancheng, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LinearViewHolder viewHolder, int i) {
        /**
         * 订单状态：1下单待付款，2：已付款待接单，3：进行中（已接单），4：已完成，5：退款中，6：已取消
         * */
        if (arrayList_DD.get(i).getStatus() == 2)
            ZhuangTai = "待接单";
        else if (arrayList_DD.get(i).getStatus() == 3)
            ZhuangTai = "进行中";
        else if (arrayList_DD.get(i).getStatus() == 4)
            ZhuangTai = "已完成";
        else if (arrayList_DD.get(i).getStatus() == 5)
            ZhuangTai = "退款中";
        else if (arrayList_DD.get(i).getStatus() == 6)
            ZhuangTai = "已取消";


       /*
        * 1：加油，2：汽修，3：救援*/
        if (arrayList_DD.get(i).getType() == 1) {
            LeiXing = "加油:";

            /*1：到店加油 ，2：商家配送*/
            if (arrayList_DD.get(i).getSend_type() == 1) {
                viewHolder.textView_XiangQing.setText("类型："+"到店加油");
            }else if (arrayList_DD.get(i).getSend_type() == 2) {
                viewHolder.textView_XiangQing.setText("类型："+"商家配送");
            }

        } else if (arrayList_DD.get(i).getType() == 2) {
            LeiXing = "汽修:";
            // Repair and rescue orders show the remark after a label instead of a send type.
            viewHolder.textView_XiangQing.setText("具体描述："+arrayList_DD.get(i).getRemark());
        } else if (arrayList_DD.get(i).getType() == 3) {
            LeiXing = "救援:";
            viewHolder.textView_XiangQing.setText("具体描述："+arrayList_DD.get(i).getRemark());
        }
        viewHolder.textView_ZhuangTai.setText(ZhuangTai);



        //时间
        int create_time = arrayList_DD.get(i).getCreate_time();
        // The int creation timestamp goes through DateUtils.timestampToDate, and concatenating
        // with an empty string turns the result into text.
        viewHolder.textView_RiQi.setText(""+DateUtils.timestampToDate(create_time));

        viewHolder.textView_SJ_Ming.setText("商家："+arrayList_DD.get(i).getSeller_name());
        // Type prefix plus goods name, e.g. "加油:" followed by the goods name for type 1.
        viewHolder.textView_DD_Ming.setText(LeiXing+arrayList_DD.get(i).getGoods_name());
        // Prices are shown as their getters return them, after a yuan sign.
        viewHolder.textView_ZongJia.setText("￥"+arrayList_DD.get(i).getOrder_price());
        viewHolder.textView_DanJia.setText("￥"+arrayList_DD.get(i).getExpress_price());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound.
                mListener.onClick(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList_DD.size();
    }

}
