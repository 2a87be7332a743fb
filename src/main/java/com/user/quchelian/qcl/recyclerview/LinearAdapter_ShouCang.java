/*
 * Shows saved goods from SC_LBbean.DataBean, with the name, the price after "￥ ", and image1
 * loaded by Glide. Tapping Shan_T opens a KKDialog asking for confirmation, and OK copies the
 * item's goods id and the app token into fields that goSC then sends through BuildApi. The reply
 * comes back to myCallBack. A success posts an event on the default EventBus, and a failure shows
 * a toast. Tapping the whole row first calls the listener and then opens ShangPinXiangQing for
 * that item.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.MyApp;
import com.user.quchelian.qcl.bean.EtBean;
import com.user.quchelian.qcl.bean.SC_LBbean;
import com.user.quchelian.qcl.bean.SCbean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.ui.activity.ShangPinXiangQing;
import com.user.quchelian.qcl.utils.KKDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LinearAdapter_ShouCang extends RecyclerView.Adapter<LinearAdapter_ShouCang.LinearViewHolder>{
    //定义子项中的点击事件
    public interface OnItemClickListener{
        void onClick(int i);
    }

    /**
     * These two fields are written inside the dialog's OK handler just before goSC reads them.
     * goSC sends whatever values they hold at that moment.
     */
    private String token;
    private int goods_id;


    /**
     * Identifier sent with the removal request. myCallBack.onSuccess matches on it to recognise
     * that request's reply.
     */
    private final int SC_LB_QCL=17;
    private OnItemClickListener mListener;
    private Context mContext;
    private ArrayList<SC_LBbean.DataBean> ShouCang_List;
    //创建构造方法
    public LinearAdapter_ShouCang(Context context, OnItemClickListener listener, ArrayList<SC_LBbean.DataBean> ShouCang_List){
        mContext=context;
        mListener=listener;
        this.ShouCang_List=ShouCang_List;
    }

    /**
     * This constructor sets only the context, so ShouCang_List and mListener stay null. Binding,
     * counting and row taps all need the three-argument constructor.
     */
    public LinearAdapter_ShouCang(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_secycler_shoucang,parent,false);
        return new LinearViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LinearViewHolder holder, final int position) {
      holder.tV_SC_XiangQing.setText(ShouCang_List.get(position).getName());
        // The sign and a space come before the price. For example, a getPrice() of 25 shows as "￥
        // 25".
        holder.tV_SC_jiage.setText("￥ "+ShouCang_List.get(position).getPrice());
        // Glide loads image1 into imageView without making the bind wait for the image.
        Glide.with(mContext).load(ShouCang_List.get(position).getImage1()).into(holder.imageView);

        holder.SP_SC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until the user confirms. The goods id is read only inside onOK,
                // using the position captured by this bind.
                KKDialog kkDialog = new KKDialog(mContext,"是否删除此收藏商品?");
                kkDialog.showDialog(new KKDialog.OkListener() {
                    @Override
                    public void onOK() {
                        goods_id = ShouCang_List.get(position).getGoods_id();
                        token = MyApp.getToken();
                      goSC();

                    }
                });
            }
        });
        //子项的布局监听
        holder.shoucangliebiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //回调子项点击
                mListener.onClick(position);

                // After the callback, the row opens ShangPinXiangQing, passing the item's goods id
                // under the extra key "good_id".
                Intent intent = new Intent(mContext,ShangPinXiangQing.class);
                intent.putExtra("good_id",ShouCang_List.get(position).getGoods_id());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Sends the removal request; its reply posts EtBean("QX_SC") so listeners reload.
     */
    private void goSC() {
        BuildApi.goSC(SC_LB_QCL, token,goods_id, myCallBack);
    }

    @Override
    public int getItemCount() {
        // The count is the size of ShouCang_List, which is set only by the three-argument
        // constructor.
        return ShouCang_List.size();
    }

    class LinearViewHolder extends RecyclerView.ViewHolder{

        private ImageView imageView;//商品图片
        private TextView tV_SC_jiage;//商品价格
        private TextView tV_SC_kucun;//商品库存
        private TextView tV_SC_XiangQing;//商品详情
        private TextView SP_SC;//删除收藏文字

        private RelativeLayout shoucangliebiao;//整个子项
        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);
            tV_SC_XiangQing=itemView.findViewById(R.id.QueRenDingDan_dizhi_T);
            imageView=itemView.findViewById(R.id.ShouCang_img);
            tV_SC_jiage=itemView.findViewById(R.id.QueRenDingDan_shouhuoren_T);
            tV_SC_kucun=itemView.findViewById(R.id.QueRenDingDan_shouhuorenshoujihao_T);
            SP_SC=itemView.findViewById(R.id.Shan_T);
            shoucangliebiao=itemView.findViewById(R.id.shoucangliebiao);
        }
    }

    /**
     * One callback instance serves every removal request from this adapter. onSuccess reacts only
     * to SC_LB_QCL and casts the reply to SCbean. Neither the list nor the rows are changed here.
     */
    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void onSuccess(int identifier, Object object) {
            switch (identifier){
                case SC_LB_QCL:
                    SCbean scbean= (SCbean) object;
                    EventBus.getDefault().post(new EtBean("QX_SC"));

                    break;
            }
        }

        @Override
        public void onFail(int identifier, String error) {
            // Any failure, whatever its identifier, shows the error text as a short toast on
            // mContext.
            Toast.makeText(mContext,error,Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccessList(int identifier, List list) {

        }
    };
}
