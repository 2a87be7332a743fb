/*
 * Adapts a list of FL_SPbean.DataBean items to RecyclerView rows. onCreateViewHolder inflates
 * item_secycler_shangpin_tuijian, LinearViewHolder looks up the row's views once, and
 * onBindViewHolder fills them from the item at the bound position. A click on a row is passed to
 * the OnItemClickListener as that position. The list is stored by reference, so binding and
 * getItemCount read the caller's list as it stands at each call.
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

import com.bumptech.glide.Glide;
import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.bean.FL_SPbean;

import java.util.ArrayList;

public class LinearAdapter_SouSuo_TuiJianLieBiao extends RecyclerView.Adapter<LinearAdapter_SouSuo_TuiJianLieBiao.LinearViewHolder> {
    private Context mContext;
    private OnItemClickListener mListener;
    /**
     * Items shown, one per row, indexed directly by adapter position in onBindViewHolder and
     * counted by getItemCount.
     */
    ArrayList<FL_SPbean.DataBean> arrayList_FL_SP;
    /**
     * Stores only the context; the listener and item list fields keep their default null.
     */
    public LinearAdapter_SouSuo_TuiJianLieBiao(Context context){
        this.mContext=context;
    }
    public LinearAdapter_SouSuo_TuiJianLieBiao(Context context, OnItemClickListener listener,ArrayList<FL_SPbean.DataBean> arrayList_FL_SP) {
        this.mContext = context;
        this.mListener = listener;
        this.arrayList_FL_SP=arrayList_FL_SP;
    }

    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout's params are resolved against it.
        return new LinearViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_secycler_shangpin_tuijian,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final LinearViewHolder linearViewHolder, final int i) {
        linearViewHolder.textView_XQ.setText(arrayList_FL_SP.get(i).getName());

        // Glide loads getImage1 asynchronously into the row's image; a rebind issues a new request
        // for the same view, replacing the one from the row's previous item.
        Glide.with(mContext).load(arrayList_FL_SP.get(i).getImage1()).into(linearViewHolder.imageView);
        // The price is joined after the ￥ sign, so a price of 12.5 reads ￥12.5.
        linearViewHolder.textView_JG.setText("￥"+arrayList_FL_SP.get(i).getPrice());
        linearViewHolder.textView_XL.setText("销量："+arrayList_FL_SP.get(i).getSale_count());

        // A fresh listener is set on every bind, replacing the previous item's listener; it
        // reports i as it was at bind time, so if items move without a rebind the reported
        // position can be stale.
        linearViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList_FL_SP.size();
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    class LinearViewHolder extends RecyclerView.ViewHolder {
        private TextView textView1;
        private TextView textView_XQ,textView_JG,textView_XL;
        private ImageView imageView;
        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each id must exist in the inflated layout; a missing one leaves its field null and
            // the first bind then throws.
            textView_XQ=itemView.findViewById(R.id.Item_TuiJianShangPinXiangQing_T);
            imageView=itemView.findViewById(R.id.Item_TuiJianShangPin_M);
            textView_JG=itemView.findViewById(R.id.Item_TuiJianShangPinJiaGe_T);
            textView_XL=itemView.findViewById(R.id.Item_TuiJianShangPinFaHuoDi_T);
        }
    }
}
