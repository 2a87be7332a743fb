/*
 * Lists category names from the given entries with one row highlighted as the current choice, and
 * reports taps by position. Binding sets each row's text and paints it highlighted or white,
 * depending on whether its position equals last_position. A tap calls the listener, then moves the
 * highlight by repainting the remembered layout white and the tapped one highlighted.
 * last_selected_item and last_position together describe the selection and are updated together.
 */
package com.user.quchelian.qcl.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.bean.ZFLbean;

import java.util.ArrayList;

public class LinearAdapter_Shangf_SouSuoLieBie extends RecyclerView.Adapter<LinearAdapter_Shangf_SouSuoLieBie.LinearViewHolder> {


    private Context mContext;
    private OnItemClickListener mListener;
    /**
     * Entries shown as rows; its size is the item count.
     */
    ArrayList<ZFLbean.DataBean> arrayList_ZiLie;
    /**
     * Layout of the row last painted as selected, repainted white when another row is tapped.
     */
    private LinearLayout last_selected_item;
    /**
     * Starts at 0, so the first row is highlighted on first display.
     */
    private int last_position=0;

    /**
     * Stores only the context; the list and listener stay unset.
     */
    public LinearAdapter_Shangf_SouSuoLieBie(Context mContext) {
        this.mContext = mContext;
    }
    public LinearAdapter_Shangf_SouSuoLieBie(Context mContext,OnItemClickListener listener,ArrayList<ZFLbean.DataBean> arrayList) {
        this.mContext = mContext;
        this.mListener=listener;
        this.arrayList_ZiLie=arrayList;

    }

    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LinearViewHolder linearViewHolder = new LinearViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_secycler_sousuoliebiao, viewGroup, false));
        return linearViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final LinearViewHolder linearViewHolder, final int i) {
        // The text is set before the colour and does not depend on selection.
        linearViewHolder.textView.setText(arrayList_ZiLie.get(i).getName());

        if (i == last_position) {
            //加载选中的颜色
            linearViewHolder.ShangCheng_tuijianshangpin_layout.setBackgroundColor(mContext.getResources().getColor(R.color.note_list_content));
            // Rebinding the selected position updates the remembered layout, so after recycling it
            // refers to the holder now showing that row.
            last_selected_item = linearViewHolder.ShangCheng_tuijianshangpin_layout;
        }else {
            // Rows that are not selected are reset to white, since a recycled holder may still
            // carry the highlight from another position.
            linearViewHolder.ShangCheng_tuijianshangpin_layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        linearViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called first, so re-tapping the selected row still reports it.
                // The early return only skips the colour swap. Positions are compared, because a
                // recycled holder may hold the remembered layout.
                mListener.onClick(i);
                if (i == last_position) {
                    return;
                }

                // Clear the previous row and highlight the tapped one. Then remember the tapped
                // row and its position as the selection.
                last_selected_item.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                linearViewHolder.ShangCheng_tuijianshangpin_layout.setBackgroundColor(mContext.getResources().getColor(R.color.note_list_content));
                last_selected_item = linearViewHolder.ShangCheng_tuijianshangpin_layout;
                last_position = i;
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList_ZiLie.size();

    }
    //自定义接口回调点击监听点击事件
    public interface OnItemClickListener {
        void onClick(int i);
    }
    class LinearViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ShangCheng_tuijianshangpin_layout;
        private TextView textView;


        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.SC_sousuoliebiao_T);
            ShangCheng_tuijianshangpin_layout = itemView.findViewById(R.id.ShangCheng_tuijianshangpin_layout);
        }
    }
}
