/*
 * Shows shopping-cart entries in a RecyclerView grouped under shop header rows, and lets the user
 * tick single items or whole shops, change quantities and delete entries. Rows are filled by List
 * and onBindViewHolder, and taps route to SP_XZ, SJSP_QX, SP_JIA/SP_JIAN or SP_SC. These edit the
 * beans in GWC_List directly or, for quantity and delete, call BuildApi with request codes 18 and
 * 19. The single myCallBack handles both replies by request code, reading the fields p_id,
 * p_count, is_add, cur_position and pid that the most recent tap stored. The host Context must be
 * a GouWuCheActivity, because selection and count changes call its GouWuChe_ZJ to recompute.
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

import com.bumptech.glide.Glide;
import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.MyApp;
import com.user.quchelian.qcl.bean.EtBean;
import com.user.quchelian.qcl.bean.GWC_LBbean;
import com.user.quchelian.qcl.bean.GWC_SCbean;
import com.user.quchelian.qcl.bean.GWC_SLbean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.ui.activity.GouWuCheActivity;
import com.user.quchelian.qcl.utils.KKDialog;
import com.user.quchelian.qcl.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * RecyclerView的线性布局的数据适配器
 */

public class LinearAdapter_GouWuChe extends RecyclerView.Adapter<LinearAdapter_GouWuChe.LinearViewHolder> {

    private Context mContext;
    LinearViewHolder viewHolder;
    /**
     * The caller's list object is kept as is, so selection flags and counts written here are
     * visible to the caller through the same beans.
     */
    private ArrayList<GWC_LBbean.DataBean> GWC_List;//商家的商品集合
    private String p_count;//每种类商品的数量
    private int  p_id;//每种商品的ID
    private int zongJiaZhi;
    private int pid ;
    private String token;
    private int cur_position;
    /**
     * Request codes passed to BuildApi and switched on in myCallBack.onSuccess to tell a quantity
     * reply from a delete reply.
     */
    private final int GWC_SL_QCL=18;//改变购物车商品数量
    private final int GWC_SC_QCL=19;//购物车商品删除


    private OnItemClickListener mListener;
    //内容
    private int content_type=1;
    //标题
    private int title_type=2;


    /**
     * SJSP_QX recomputes this from the list before reading it, so a value left by SP_XZ does not
     * change that method's outcome.
     */
    private boolean blean_XZ=false;//判断商品的选择状态
    private boolean XZ=false;
    /**
     * Set by SP_JIA/SP_JIAN before the request and read only when the reply arrives, so a second
     * tap before the reply decides which way the first reply moves the count.
     */
    private boolean is_add=false;//数量是增加还是减少



    public LinearAdapter_GouWuChe(Context context) {
        mContext = context;
    }

    /**
     * The one-argument constructor leaves GWC_List and mListener null, so getItemCount and row
     * taps need this constructor.
     */
    public LinearAdapter_GouWuChe(Context context, OnItemClickListener listener, ArrayList<GWC_LBbean.DataBean> list) {
        mContext = context;
        mListener = listener;
        GWC_List = list;
    }

    /**
     * Position 0 is always a header; after that a row is a header only when its shop name differs
     * from the row above. Example: shop names A, A, B give types 2, 1, 2. A shop split into two
     * runs gets two headers, and a null shop name throws.
     */
    @Override
    public int getItemViewType(int position) {
        GWC_LBbean.DataBean _pre = null;
        if (position > 0) { //加上判断避免数组溢出
            _pre = GWC_List.get(position - 1);
        }
        GWC_LBbean.DataBean cur = GWC_List.get(position);
        if (_pre != null) {//获取本item及其上一个item作为参数进行比较，相同返回content_type;不同返回title_type
            return cur.getShop_name().equals(_pre.getShop_name()) ? content_type : title_type;
        }
        return title_type;
    }


    @Override
    @NonNull
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 实例化展示的view
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_secycler_gouwuche, parent, false);

        // 实例化viewholder
        return new LinearViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LinearViewHolder holder, final int position) {
        // 绑定数据
        List(holder, position);

        // A zhuangtai of 1 means selected and shows queren; any other value shows type_dis.
        if (GWC_List.get(position).getZhuangtai() == 1) {
            holder.SP_XZ_M.setImageResource(R.drawable.queren);
        } else {
            holder.SP_XZ_M.setImageResource(R.drawable.type_dis);
        }
        //单个商品的选择状态
        holder.SP_XZ_M.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SP_XZ(holder,position);
            }
        });

        //减少商品数量
        holder.Jian_M.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SP_JIAN(position);
            }
        });

        //增加商品数量
        holder.Jia_M.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SP_JIA(position);
            }
        });

        // 设置item点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(position);
            }
        });

        //商品删除
        holder.SP_SC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SP_SC, and so the server delete, runs only after the user confirms in KKDialog.
                new KKDialog(mContext, "从购物车删除?").showDialog(new KKDialog.OkListener() {
                    @Override
                    public void onOK() {
                        SP_SC(position);
                    }
                });
            }
        });

        //商家商品的全选
        holder.SJ_XZ_M.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            SJSP_QX(holder,position);
            }
        });


}

    @Override
    public int getItemCount() {
        return GWC_List.size();
    }

    //商品数量的添加 自加1
    private void SP_JIA(int position){
        // Sends a +1 change for this row's p_id; the displayed count is only raised when the
        // server reply succeeds.
        p_id = GWC_List.get(position).getP_id();
        p_count = "1";
        is_add=true;
        GouWuChe_SL(position);
    }

    //商品数量的减少
    private void SP_JIAN(int position){
        // Sends a -1 change; like SP_JIA it leaves the local count untouched until myCallBack
        // handles the reply.
        p_id = GWC_List.get(position).getP_id();
        p_count = "-1";
        is_add=false;
        GouWuChe_SL(position);
    }

    //商品点击选择状态
    private void SP_XZ(LinearViewHolder holder,int position){

        // Toggles the row's zhuangtai between 1 and 0, then has the activity recompute and redraws
        // all rows so the shop header icon reflects the new state.
        if(GWC_List.get(position).getZhuangtai() == 1){
            holder.SP_XZ_M.setImageResource(R.drawable.type_dis);
            GWC_List.get(position).setZhuangtai(0);
            ((GouWuCheActivity) mContext).GouWuChe_ZJ();
            blean_XZ=false;
            notifyDataSetChanged();
        }else {
            holder.SP_XZ_M.setImageResource(R.drawable.queren);
            SP_ZJ(holder, position);
            GWC_List.get(position).setZhuangtai(1);
            ((GouWuCheActivity) mContext).GouWuChe_ZJ();
            blean_XZ=true;
            notifyDataSetChanged();
        }

    }

    //保存商品总价值
    private void SP_ZJ(LinearViewHolder holder, int p ){
            // Writes the current zongJiaZhi field to SPUtils under the key sp_zongjiazhi; the
            // holder and position arguments are not read.
            SPUtils.put(mContext, "sp_zongjiazhi", zongJiaZhi);
    }

    //商家商品的全选
    public void SJSP_QX(LinearViewHolder holder,int position){
        // Matches rows by shop_id, while headers are decided by shop name, so the toggle covers
        // every row with that id wherever it sits in the list.
        int shop_id=GWC_List.get(position).getShop_id();
        blean_XZ=true;
        for (int i = 0; i < GWC_List.size(); i++) {
            if(shop_id == GWC_List.get(i).getShop_id() && GWC_List.get(i).getZhuangtai() == 0){
                blean_XZ=false;
            }
        }

        // If every row of the shop is already selected, all are cleared; otherwise all are set to
        // 1. Example: items with zhuangtai 1 and 0 become 1 and 1, and a second tap makes them 0
        // and 0.
        if(blean_XZ){
            holder.SJ_XZ_M.setImageResource(R.drawable.type_dis);
            for (int i = 0; i < GWC_List.size(); i++) {
                if(shop_id == GWC_List.get(i).getShop_id()){
                    GWC_List.get(i).setZhuangtai(0);
                }
            }
            ((GouWuCheActivity) mContext).GouWuChe_ZJ();
            notifyDataSetChanged();
            blean_XZ=false;
        }else {
            holder.SJ_XZ_M.setImageResource(R.drawable.queren);
            for (int i = 0; i < GWC_List.size(); i++) {
                if(shop_id == GWC_List.get(i).getShop_id()){
                    GWC_List.get(i).setZhuangtai(1);
                }
            }
            ((GouWuCheActivity) mContext).GouWuChe_ZJ();
           notifyDataSetChanged();
            blean_XZ=true;
        }
    }

    //绑定数据
    private void List(LinearViewHolder holder, int position) {
        // Holders are recycled, so the header strip and shop icon are reset to visible and
        // selected before each bind; the branches below then hide or downgrade them.
        holder.ShangJia_Rv.setVisibility(View.VISIBLE);
        holder.SJ_XZ_M.setImageResource(R.drawable.queren);
        // Content rows hide the shop header and show only the item's name, image, price, spec name
        // and count.
        if(holder.getItemViewType() ==content_type ) {
             holder.ShangJia_Rv.setVisibility(View.GONE);
            holder.GWC_XQ_T.setText(GWC_List.get(position).getGoods_name());
            Glide.with(mContext).load(GWC_List.get(position).getGoods_image()).into(holder.GWC_M);
            holder.GWC_DJ_T.setText("" + GWC_List.get(position).getPrice());
            holder.GWC_GG_T.setText(GWC_List.get(position).getP_name());
            holder.GWC_GG_SL.setText(GWC_List.get(position).getP_count());
        }else {
            {
                // The header's shop icon shows type_dis as soon as one row with the same shop name
                // is unselected; otherwise it keeps queren from the reset above.
                for (int i = 0; i < GWC_List.size(); i++) {
                    if (GWC_List.get(position).getShop_name().equals(GWC_List.get(i).getShop_name()) && GWC_List.get(i).getZhuangtai() == 0) {
                        holder.SJ_XZ_M.setImageResource(R.drawable.type_dis);
                        break;
                    }
                }
                holder.SJ_T.setText(GWC_List.get(position).getShop_name());
                Glide.with(mContext).load(GWC_List.get(position).getShop_image()).into(holder.SJ_M);
                holder.GWC_XQ_T.setText(GWC_List.get(position).getGoods_name());
                Glide.with(mContext).load(GWC_List.get(position).getGoods_image()).into(holder.GWC_M);
                holder.GWC_DJ_T.setText("" + GWC_List.get(position).getPrice());
                holder.GWC_GG_T.setText(GWC_List.get(position).getP_name());
                holder.GWC_GG_SL.setText(GWC_List.get(position).getP_count());
            }
        }
    }

    //商品删除
    private void SP_SC(int position){
        // Stores the token and product id in fields because goGWC_SC takes no arguments and reads
        // them from there.
        token = MyApp.getToken();
        pid = GWC_List.get(position).getP_id();
        goGWC_SC();
    }

    /**
     * 定义一个LinearViewHolder继承自ViewHolder
     */
    class LinearViewHolder extends RecyclerView.ViewHolder {
        /**
         * The views are looked up once per holder; content and header rows share one layout and
         * differ only in whether ShangJia_Rv is shown.
         */
        private TextView GWC_XQ_T,GWC_DJ_T,GWC_GG_T,GWC_GG_SL,SP_SC,SJ_T;
        private ImageView GWC_M,Jia_M,Jian_M,SP_XZ_M,SJ_M,SJ_XZ_M;
        private View ShangJia_Rv;
        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);

            GWC_XQ_T = itemView.findViewById(R.id.Item_DingDanXiangQing_T);
            GWC_M = itemView.findViewById(R.id.Item_DingDanTU_M);
            GWC_DJ_T = itemView.findViewById(R.id.tV_JiaGe);
            GWC_GG_T = itemView.findViewById(R.id.Item_DingDanPinPai_T);
            GWC_GG_SL = itemView.findViewById(R.id.XiangQing_goumaishuliang_T);
            Jian_M = itemView.findViewById(R.id.XiangQing_jianshaogoumaishiliang_M);
            Jia_M = itemView.findViewById(R.id.XiangQing_zengjiagoumaishuliang_M);

            ShangJia_Rv=itemView.findViewById(R.id.ShangJia_Rv);
            SJ_M=itemView.findViewById(R.id.Item_ShangJia_M);
            SJ_T = itemView.findViewById(R.id.ShangJia_T);
            SJ_XZ_M = itemView.findViewById(R.id.iv_ShangJia);
            SP_XZ_M = itemView.findViewById(R.id.iv_Alipay);
            SP_SC = itemView.findViewById(R.id.Shan_T);
        }
    }

    //网络
    private void goGWC_SL() {
        // Uses the p_id, p_count and token left in fields by SP_JIA/SP_JIAN and GouWuChe_SL.
        BuildApi.goGWC_SL(GWC_SL_QCL,token,p_id,p_count,myCallBack);
    }
  private void goGWC_SC() {
        BuildApi.goGWC_SC(GWC_SC_QCL,token,pid,myCallBack);
    }

    MyCallBack myCallBack=new MyCallBack() {
        @Override
        public void onSuccess(int requestCode, Object successData) {
            switch (requestCode){
                case GWC_SL_QCL:
                    GWC_SLbean mSL= (GWC_SLbean) successData;
                    // The new count is computed locally from the bean rather than taken from the
                    // reply. Example: "3" with is_add false becomes "2". A count that is not an
                    // integer string throws NumberFormatException.
                    int mGWC_SL = Integer.parseInt(GWC_List.get(cur_position).getP_count());
                    if(is_add){
                        mGWC_SL +=1;
                    }else {
                        mGWC_SL -=1;
                    }
                    GWC_List.get(cur_position).setP_count(""+mGWC_SL);
                    ((GouWuCheActivity) mContext).GouWuChe_ZJ();
                    notifyItemChanged(cur_position);
                    break;
                case GWC_SC_QCL:
                    GWC_SCbean mSC= (GWC_SCbean) successData;
                    // The adapter does not remove the entry from GWC_List itself; it posts an
                    // EtBean tagged GWC_SC on the default EventBus for a subscriber to act on.
                    EventBus.getDefault().post(new EtBean("GWC_SC"));
                    notifyItemChanged(pid);
                    break;
            }
        }
        @Override
        public void onFail(int requestCode, String msg) {
            // Both request codes share this handler, so any failure only shows the message and
            // leaves the list and counts unchanged.
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onSuccessList(int requestCode, List successList) {

        }

    };

    //购物车商品ID和数量
    public void GouWuChe_SL(int position){
        // Remembers which row the pending quantity reply applies to before the request is sent,
        // because the reply handler has no other way to find it.
        cur_position=position;
        token = MyApp.getToken();
        notifyDataSetChanged();
        goGWC_SL();
    }

    /**
     * 点击事件回调接口
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

}
