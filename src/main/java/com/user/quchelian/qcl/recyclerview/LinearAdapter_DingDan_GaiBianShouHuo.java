/*
 * Binds a list of shipping addresses to rows that show the phone, the address, the recipient and a
 * marker for the default address. Each bind fills the row through FF_MR and FF_HQSJ, then wires
 * two buttons. Delete copies the row's address id and the token into fields and sends the delete
 * request; on success it posts "XZ_DZ" on the default EventBus. Edit passes the row's position to
 * the listener given at construction. FF_TZ opens the edit screen with the row's address bean as
 * the "address_info" extra.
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

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.MyApp;
import com.user.quchelian.qcl.bean.EtBean;
import com.user.quchelian.qcl.bean.SC_DZbean;
import com.user.quchelian.qcl.bean.SH_DZbean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.ui.activity.ShouHuoDiZhiBianJiActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LinearAdapter_DingDan_GaiBianShouHuo extends RecyclerView.Adapter<LinearAdapter_DingDan_GaiBianShouHuo.LinearViewHolder> {

    private ArrayList<SH_DZbean.DataBean> arrayList_ShouHuo;

    private Context mContext;

    /**
     * a_id and token hold the values for the latest delete. FF_SC sets both just before goSC_DZ
     * reads them, so those two steps must stay in that order.
     */
    private int a_id;
    private String token;

    public LinearAdapter_DingDan_GaiBianShouHuo(Context context, OnItemClickListener listener, ArrayList<SH_DZbean.DataBean> arrayList){
        this.mContext = context;
        this.mListener = listener;
        this.arrayList_ShouHuo = arrayList;
    }
    /**
     * This constructor leaves the list and the listener unset, while getItemCount and every bind
     * read the list, so rows can only be shown with the three-argument constructor.
     */
    public LinearAdapter_DingDan_GaiBianShouHuo(Context context){
        this.mContext = context;
    }

    @Override
    @NonNull
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new LinearViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_secycler_dingdan_gaibianshouhuo,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final LinearViewHolder holder, final int position) {

        // Both helpers write every view they touch on each bind, including hiding MoRen, so a
        // recycled row keeps nothing from the address it showed before.
        FF_MR(holder,position);

        FF_HQSJ(holder,position);



        //删除事件
        holder.Shan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is the one captured at bind time. The delete request goes out at
                // once, with no confirm dialog.
                FF_SC(position);
            }
        });

        //编辑事件
        holder.BianJi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the edit area reports the position; the row itself gets no click listener
                // here.
                mListener.onClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList_ShouHuo.size();
    }

    class LinearViewHolder extends RecyclerView.ViewHolder{

        private TextView ShouJiHao, DiZhi, MoRen, ShouHuoRen, Shan;

        private View BianJi;

        private ImageView imageView;

        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);

            ShouJiHao = (TextView) itemView.findViewById(R.id.QueRenDingDan_shouhuorenshoujihao_T);
            DiZhi = (TextView) itemView.findViewById(R.id.QueRenDingDan_dizhi_T);
            MoRen = (TextView) itemView.findViewById(R.id.QueRenDingDan_moren_T);
            ShouHuoRen = (TextView) itemView.findViewById(R.id.QueRenDingDan_shouhuoren_T);
            Shan = (TextView) itemView.findViewById(R.id.Shan_T);

            BianJi = itemView.findViewById(R.id.rV_BianJi);
        }
    }

    /**
     * 单击事件
     * */
    public interface OnItemClickListener{
        void onClick(int position);
    }
    private OnItemClickListener mListener;






    public void FF_SC(int position){

        token = MyApp.getToken();

        a_id = arrayList_ShouHuo.get(position).getAddress_id();

        // arrayList_ShouHuo is not changed here; the reply's "XZ_DZ" has the screen reload it.
        goSC_DZ();
    }

    /**
     * 是否为默认地址
     * */
    public void FF_MR(LinearViewHolder holder, int position){

        // Only an isDefault of exactly 1 shows the marker. Any other value, such as 0 or 2, sets
        // it to GONE, so it takes no space in the row.
        if (arrayList_ShouHuo.get(position).getIsDefault() == 1) {
            holder.MoRen.setVisibility(View.VISIBLE);
        }else {
            holder.MoRen.setVisibility(View.GONE);
        }
    }

    /**
     * 获取手机号 地址 收货人
     * */
    public void FF_HQSJ(LinearViewHolder holder, int position){

        holder.ShouJiHao.setText(arrayList_ShouHuo.get(position).getAddr_tel());
        holder.DiZhi.setText("收货地址：" + arrayList_ShouHuo.get(position).getAddr_detail());
        holder.ShouHuoRen.setText("收货人：" + arrayList_ShouHuo.get(position).getAddr_user());
    }

    /**
     * 跳转
     * */
    public void FF_TZ(int position){
        Intent intent = new Intent(mContext, ShouHuoDiZhiBianJiActivity.class);
        // The whole bean goes in as the extra, which compiles only if DataBean is Serializable or
        // Parcelable.
        intent.putExtra("address_info", arrayList_ShouHuo.get(position));
        mContext.startActivity(intent);
    }

    /**
     * 删除地址
     * */
    private final int SC_DZ_QCL = 18;

    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void onSuccess(int code, Object object) {

            // Success is matched on SC_DZ_QCL (18). The result is cast but not read; "XZ_DZ" has
            // the address screens reload their lists without the removed address.
            if (code == SC_DZ_QCL) {

                SC_DZbean sc_dZbean = (SC_DZbean) object;
                EventBus.getDefault().post(new EtBean("XZ_DZ"));
            }
        }

        @Override
        public void onSuccessList(int code, List list) {

        }

        @Override
        public void onFail(int code, String msg) {
            // On failure only the server message is shown and nothing is posted, so the list keeps
            // the address.
            Toast.makeText(mContext,msg, Toast.LENGTH_SHORT).show();
        }
    };
    private void goSC_DZ() {

        // The request code 18 comes back as the code in onSuccess, where it picks out this reply.
        BuildApi.goSC_DZ(SC_DZ_QCL, token, a_id, myCallBack);
    }

}
