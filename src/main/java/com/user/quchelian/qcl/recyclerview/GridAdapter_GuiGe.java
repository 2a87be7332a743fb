/*
 * Lists specification options as text cells, one of them highlighted with white text on a filled
 * background. The selected index starts at 0, so the first option is preselected. Binding paints
 * each cell by comparing its position with that index and remembers the selected cell's TextView.
 * A click resets that view, highlights the clicked one and moves the index, without notifying the
 * adapter, and the listener receives every clicked position.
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

public class GridAdapter_GuiGe extends RecyclerView.Adapter<GridAdapter_GuiGe.LinearViewHolder> {
    private Context mContext;
    private OnItemClickListener mListener;
    /**
     * Set only by the three-argument constructor, as is the listener; binding and counting read
     * it.
     */
    private ArrayList<SP_XQbean.DataBean.PListBean> GuiGe_List;
    /**
     * TextView of the highlighted cell, refreshed whenever the selected position is bound or
     * clicked.
     */
    private TextView last_selected_item;
    private int last_position=0;

    public GridAdapter_GuiGe(Context mContext) {
        this.mContext = mContext;
    }

    public GridAdapter_GuiGe(Context mContext, OnItemClickListener mListener, ArrayList<SP_XQbean.DataBean.PListBean> GuiGe_List) {
        this.mContext = mContext;
        this.mListener = mListener;
        this.GuiGe_List = GuiGe_List;
    }

    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LinearViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_secycler_guige, parent, false));
    }
    @Override
    public void onBindViewHolder(@NonNull LinearViewHolder viewHolder, final int position) {
        viewHolder.textView.setText(GuiGe_List.get(position).getName());

        // Both branches set text color and background, because a recycled holder may still carry
        // the other look.
        if(position==last_position){
            viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.white));
            viewHolder.textView.setBackground(mContext.getResources().getDrawable(R.drawable.button_guigebeijing2));
            last_selected_item =viewHolder.textView;
        }else {
            viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.black));
            viewHolder.textView.setBackground(mContext.getResources().getDrawable(R.drawable.button_guigebeijing));
        }
        //在整个布局中添加一个onclick监听器
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified before the selection check, so clicking the current
                // option again still reports it. Positions are compared, because a recycled
                // holder may hold the remembered view.
                mListener.onClick(position);
                if(position==last_position){
                    return;
                }
                // Resets the previously highlighted view to black text on the plain option
                // background before highlighting the clicked cell.
                last_selected_item.setTextColor(mContext.getResources().getColor(R.color.black));
                last_selected_item.setBackground(mContext.getResources().getDrawable(R.drawable.button_guigebeijing));
                viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.white));
                viewHolder.textView.setBackground(mContext.getResources().getDrawable(R.drawable.button_guigebeijing2));
                last_selected_item =viewHolder.textView;
                // Keeps the new index so later binds highlight the right cell after scrolling.
                last_position=position;
            }
        });
    }

    @Override
    public int getItemCount() {
        return GuiGe_List.size();
    }

    //定义一个点击接口
    public interface OnItemClickListener {
        void onClick(int position);
    }
    class LinearViewHolder extends RecyclerView.ViewHolder{
        private TextView textView;
        public LinearViewHolder(@NonNull View view) {
            super(view);
            this.textView=view.findViewById(R.id.guige_liebiao_T);
        }
    }
}
