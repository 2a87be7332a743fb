/*
 * Shows a list of SP_XQbean.DataBean.GaListBean entries as rows of item_secycler_chanpincanshu,
 * each showing the entry's value and title. onCreateViewHolder inflates a row, LinearViewHolder
 * finds its two text views, and onBindViewHolder fills them from CanShu_list at the bound
 * position. A row click is forwarded to the OnItemClickListener with that position. The row count
 * is the current size of the list given to the constructor.
 */
package com.user.quchelian.qcl.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.bean.SP_XQbean;

import java.util.ArrayList;
import java.util.List;

public class LinearAdapter_XiangQing_CanShu extends RecyclerView.Adapter<LinearAdapter_XiangQing_CanShu.LinearViewHolder> {
    private Context mContext;
    private OnItemClickListener mListener;
    private List<String> list;
    private ArrayList<SP_XQbean.DataBean.GaListBean> CanShu_list;
    public LinearAdapter_XiangQing_CanShu(Context context, OnItemClickListener listener,ArrayList<SP_XQbean.DataBean.GaListBean> CanShu_list) {
        this.mContext = context;
        this.mListener = listener;
        this.CanShu_list=CanShu_list;
    }
    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false; RecyclerView adds the row to the parent itself.
        return new LinearViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_secycler_chanpincanshu,viewGroup,false));
    }
    @Override
    public void onBindViewHolder(@NonNull final LinearViewHolder linearViewHolder, final int i) {
        // getVal goes to XiangQing_shangpinRongliang_T and getTitle to rongliang_T; swapping the
        // getters would swap what each view shows.
        linearViewHolder.XiangQing_shangpinRongliang_T.setText(CanShu_list.get(i).getVal());
        linearViewHolder.rongliang_T.setText(CanShu_list.get(i).getTitle());
        // Rebinding replaces the listener, and the captured i is the position at bind time.
        linearViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(i);
            }
        });
    }
    @Override
    public int getItemCount() {
        // Reads the constructor's list on every call, so after the caller changes that list it
        // must call a notify method for the rows to match.
        return CanShu_list.size();
    }
    public interface OnItemClickListener {
        void onClick(int position);
    }
    class LinearViewHolder extends RecyclerView.ViewHolder {
        private TextView XiangQing_shangpinRongliang_T,rongliang_T;
        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast throws ClassCastException if the view with this id is not a TextView.
            XiangQing_shangpinRongliang_T = (TextView) itemView.findViewById(R.id.XiangQing_shangpinRongliang_T);
            rongliang_T = (TextView) itemView.findViewById(R.id.rongliang_T);
        }
    }

}
