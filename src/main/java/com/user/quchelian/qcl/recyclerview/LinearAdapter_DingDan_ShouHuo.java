/*
 * Lists the user's shipping addresses, showing the default badge only on the default one, with a
 * delete and an edit control in each row. Delete first asks for confirmation in a KKDialog. FF_SC
 * then stores the token and address id in fields, and goSC_DZ sends the request under code 18. The
 * shared myCallBack checks that code and, on success, posts an EtBean "XZ_DZ" on the default
 * EventBus; any failure shows its message as a toast. The edit control only forwards the position
 * to the listener, while FF_TZ opens the edit screen with the chosen address.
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
import com.user.quchelian.qcl.utils.KKDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LinearAdapter_DingDan_ShouHuo extends RecyclerView.Adapter<LinearAdapter_DingDan_ShouHuo.LinearViewHolder> {
    private Context mContext;
    private OnItemClickListener mListener;
    private ArrayList<SH_DZbean.DataBean> arrayList_ShouHuo;
    /**
     * Request code sent with the delete call; onSuccess switches on it to recognise the delete
     * reply.
     */
    private final int SC_DZ_QCL = 18;

    /**
     * Both fields are filled by FF_SC just before goSC_DZ reads them, so each delete overwrites
     * the values of the one before.
     */
    private String token;
    private int a_id;

    public LinearAdapter_DingDan_ShouHuo(Context context){
        mContext = context;
    }

    public LinearAdapter_DingDan_ShouHuo(Context context, OnItemClickListener listener, ArrayList<SH_DZbean.DataBean> arrayList_ShouHuo) {
        mContext = context;
        mListener = listener;
        this.arrayList_ShouHuo = arrayList_ShouHuo;


    }


    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LinearViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_secycler_dingdan_shouhuo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LinearViewHolder holder, final int position) {
        // The badge visibility is set on both branches of every bind because holders are recycled;
        // otherwise a badge from a previous address could remain.
        FF_MR(holder, position);

        FF_HQSJ(holder, position);

        //设置点击事件
        holder.Shan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 删除前先确认
                new KKDialog(mContext, "是否删除此地址?").showDialog(new KKDialog.OkListener() {
                    @Override
                    public void onOK() {
                        // Deletes the address at the position captured when this row was bound.
                        FF_SC(position);
                    }
                });
            }
        });


        holder.BianJi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Editing is handed to the listener with the row position; the adapter does not
                // start a screen here.
                mListener.onClick(position);



            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, and only the three-argument constructor sets it.
        return arrayList_ShouHuo.size();
    }
    //添加点击事件监听
    public interface OnItemClickListener {
        void onClick(int position);
    }

    class LinearViewHolder extends RecyclerView.ViewHolder {


        private TextView ShouJiHao;

        private TextView DiZhi;

        private TextView MoRen;

        private TextView ShouHuoRen;

        private TextView Shan;

        /**
         * Held as a plain View, so any view type with that id works as the edit control.
         */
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
     * Reads the current token from MyApp and the address id of the given row, then starts the
     * delete request.
     */
    public void FF_SC(int position){
        token = MyApp.getToken();

        a_id = arrayList_ShouHuo.get(position).getAddress_id();
        goSC_DZ();

    }


    /**
     * An isDefault of 1 shows the badge; any other value hides it with GONE, so it takes no space.
     */
    public void FF_MR(LinearViewHolder holder, int position){

        if (arrayList_ShouHuo.get(position).getIsDefault() == 1){
            holder.MoRen.setVisibility(View.VISIBLE);
        }else {
            holder.MoRen.setVisibility(View.GONE);
        }
    }

    /**
     * The phone number is shown as it is, while address and receiver get the labels "收货地址：" and
     * "收货人：".
     */
    public void FF_HQSJ(LinearViewHolder holder, int position){
        holder.ShouJiHao.setText(arrayList_ShouHuo.get(position).getAddr_tel());
        holder.DiZhi.setText("收货地址："+ arrayList_ShouHuo.get(position).getAddr_detail());
        holder.ShouHuoRen.setText("收货人：" + arrayList_ShouHuo.get(position).getAddr_user());
    }


    /**
     * Opens the edit screen with the whole address bean as the "address_info" extra, which
     * requires the bean to be Serializable or Parcelable.
     */
    public void FF_TZ(int position){
        Intent intent = new Intent(mContext, ShouHuoDiZhiBianJiActivity.class);
        intent.putExtra("address_info", arrayList_ShouHuo.get(position));
        mContext.startActivity(intent);
    }

    // 删除地址
    private void goSC_DZ(){
        // Sends code, token and address id; the reply goes to myCallBack.
        BuildApi.goSC_DZ(SC_DZ_QCL, token, a_id, myCallBack);
    }
    /**
     * Shared by every delete from this adapter, so replies are told apart only by request code.
     */
    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void onSuccess(int requestCode, Object data) {
            switch (requestCode){
                case SC_DZ_QCL:
                    SC_DZbean sc_dZbean = (SC_DZbean) data;
                    // Posts the "XZ_DZ" event; the adapter's own list is not changed here.
                    EventBus.getDefault().post(new EtBean("XZ_DZ"));
                    break;

            }

        }

        @Override
        public void onFail(int requestCode, String errorMsg) {
            // Shows the error text for any request code.
            Toast.makeText(mContext, errorMsg,Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccessList(int requestCode, List datas) {

        }
    };
}
