/*
 * Lists ABCbean entries as single-text rows filled from getABC(), and reports the tapped row's
 * position to the listener passed to the constructor. The list is held by reference, so the row
 * count follows ABC_List's current size. A caller that changes that list must notify the adapter
 * itself.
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
import com.user.quchelian.qcl.bean.ABCbean;

import java.util.ArrayList;
import java.util.List;

public class LinearAdapter_ABC extends RecyclerView.Adapter<LinearAdapter_ABC.LinearViewHolder> {
    private Context mContext;
    private LinearAdapter_ABC.OnItemClickListener mListener;
    private TextView last_selected_item;
    private int last_position = 0;
    private List<String> list;
    ArrayList<ABCbean> ABC_List;


    public LinearAdapter_ABC(Context mContext, LinearAdapter_ABC.OnItemClickListener mListener, ArrayList<ABCbean>list) {
        this.mContext = mContext;
        this.mListener = mListener;
        this.ABC_List = list;
    }

    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new LinearViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_secycler_abc, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final LinearViewHolder viewHolder, final int position) {
        // Text is set on every bind, so a recycled holder never keeps the previous row's text.
        viewHolder.tv_title.setText(ABC_List.get(position).getABC());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is passed. A row that moves without being
                // rebound still reports its old index.
                mListener.onClick(position);

            }
        });


    }

    @Override
    public int getItemCount() {
        return ABC_List.size();
    }

    class LinearViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_title;

        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);
            // The adapter binds and reads only this view of the inflated row.
            tv_title = itemView.findViewById(R.id.tV_Zi);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }


}
