/*
 * Shows recharge options in a grid, each cell giving the amount and the bonus (res_money minus
 * money), with one cell highlighted as selected. The selection is held in last_position, which
 * starts at 0 so the first option is preselected, and in the three views of the highlighted cell.
 * Binding repaints every cell and captures those views for the selected position. A click repaints
 * the old and new cell directly, without notifying the adapter, and the caller's listener receives
 * each clicked position.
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
import com.user.quchelian.qcl.bean.CZ_GZbean;

import java.util.ArrayList;

public class GridAdapter_ChongZhi extends RecyclerView.Adapter<GridAdapter_ChongZhi.LinearViewHolder> {
    private Context mContext;
    private OnItemClickListener mListener;
    /**
     * Only the three-argument constructor sets this list and the listener, and binding, counting
     * and clicks all need them.
     */
    ArrayList<CZ_GZbean.DataBean> arrayList_congzhi;
    /**
     * Views of the highlighted cell, captured on bind or click so the next click can reset them to
     * the unselected look.
     */
    private TextView last_selected_item;
    private TextView last_selected_item2;
    private View last_selected_item3;

    /**
     * Scratch value recomputed for each bound cell; it carries nothing between binds.
     */
    private double ZengSong;
    private int last_position=0;

    public GridAdapter_ChongZhi(Context mContext) {
        this.mContext = mContext;
    }

    public GridAdapter_ChongZhi(Context mContext, OnItemClickListener mListener, ArrayList<CZ_GZbean.DataBean> arrayList_congzhi) {
        this.mContext = mContext;
        this.mListener = mListener;
        this.arrayList_congzhi = arrayList_congzhi;
    }

    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new LinearViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_secycler_chongzhiliebiao, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LinearViewHolder viewHolder, final int position) {
        viewHolder.textView.setText("￥"+arrayList_congzhi.get(position).getMoney()+ "元");
        // The bonus is the credited total minus the paid amount. For example, money 100 and
        // res_money 120 show "赠送：20.0元", because the double field prints with a decimal.
        ZengSong=arrayList_congzhi.get(position).getRes_money() -arrayList_congzhi.get(position).getMoney();
        viewHolder.textView_ZengSong.setText("赠送：" +ZengSong+"元" );

        // Each bind sets both looks, because a recycled holder keeps whatever colors its last cell
        // had.
        if(position==last_position){
            last_selected_item =viewHolder.textView;
            last_selected_item2 =viewHolder.textView_ZengSong;
            last_selected_item3 =viewHolder.view;
            // The selected look uses a plain red color resource as the background; the unselected
            // look uses a drawable.
            viewHolder.view.setBackground(mContext.getResources().getDrawable(R.color.red));
            viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.white));
            viewHolder.textView_ZengSong.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            viewHolder.view.setBackground(mContext.getResources().getDrawable(R.drawable.button_chongzhibeijing));
            viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.red));
            viewHolder.textView_ZengSong.setTextColor(mContext.getResources().getColor(R.color.red));
        }

        //在整个布局中添加一个onclick监听器
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified first, even when the already selected cell is clicked
                // again. Positions are compared, because a recycled holder may hold the
                // remembered views.
                mListener.onClick(position);
                if(position==last_position){
                    return;
                }
                // Resets the previous cell to the unselected look, then highlights the clicked
                // cell and records it as the selection.
                last_selected_item3.setBackground(mContext.getResources().getDrawable(R.drawable.button_chongzhibeijing));
                last_selected_item.setTextColor(mContext.getResources().getColor(R.color.red));
                last_selected_item2.setTextColor(mContext.getResources().getColor(R.color.red));

                viewHolder.view.setBackground(mContext.getResources().getDrawable(R.color.red));
                viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.white));
                viewHolder.textView_ZengSong.setTextColor(mContext.getResources().getColor(R.color.white));

                last_selected_item =viewHolder.textView;
                last_selected_item2 =viewHolder.textView_ZengSong;
                last_selected_item3 =viewHolder.view;
                // Later binds compare against this position to decide which cell to highlight when
                // it scrolls back into view.
                last_position=position;

            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList_congzhi.size();
    }

    //定义一个点击接口
    public interface OnItemClickListener {
        void onClick(int position);
    }
    class LinearViewHolder extends RecyclerView.ViewHolder{
        private TextView textView;
        private TextView textView_ZengSong;
        private TextView textView1;
        private ImageView imageView;
        private View view;
        /**
         * Looks up the cell's views once, so binding does no id searches.
         */
        public LinearViewHolder(@NonNull View view) {
            super(view);
            this.textView=view.findViewById(R.id.SC_sousuoliebiao_T);
            this.imageView=view.findViewById(R.id.Item_ShangPinTuiJian_M);
            this.textView_ZengSong=view.findViewById(R.id.text_ZengSong);
            this.view=view.findViewById(R.id.ShangCheng_tuijianshangpin_layout);
        }
    }
}
