package com.user.quchelian.qcl.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.bean.DLSPbean;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-selection list. The chosen row's title is drawn in R.color.quchelianbeijing and every
 * other row in black.
 */
public class LinearAdapter extends RecyclerView.Adapter<LinearAdapter.LinearViewHolder> {
    private Context mContext;
    private OnItemClickListener mListener;
    private TextView last_selected_item;//上次点击的Item
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private int last_position = 0;//最后点击的Item的下标
    private List<String> list;
    ArrayList<DLSPbean.DataBean> DLSP_List;


    public LinearAdapter(Context mContext, OnItemClickListener mListener, ArrayList<DLSPbean.DataBean> list) {
        this.mContext = mContext;
        this.mListener = mListener;
        this.DLSP_List = list;
    }

    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new LinearViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_liner_shangpinxiangqing, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final LinearViewHolder viewHolder, final int position) {
        viewHolder.tv_title.setText(DLSP_List.get(position).getName());

            // Colour is repainted from the position on every bind, so a recycled holder takes the
            // colour of the row it now shows. The highlighted title view is remembered so that the
            // next tap can reset it.
            if (position == last_position) {
                viewHolder.tv_title.setTextColor(mContext.getResources().getColor(R.color.quchelianbeijing));
                last_selected_item = viewHolder.tv_title;
            } else {
                viewHolder.tv_title.setTextColor(mContext.getResources().getColor(R.color.black));
            }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener hears every tap, including one on the row already selected. Only
                // the recolouring is skipped in that case. Positions are compared, because a
                // recycled holder's view may be the remembered one while it shows another row.
                mListener.onClick(position);
                if (position == last_position)
                    return;
                last_selected_item.setTextColor(mContext.getResources().getColor(R.color.black));

                viewHolder.tv_title.setTextColor(mContext.getResources().getColor(R.color.quchelianbeijing));

                last_selected_item = viewHolder.tv_title;
                last_position = position;
            }
        });


    }

    @Override
    public int getItemCount() {
        return DLSP_List.size();
    }

    class LinearViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_title;

        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }


}
