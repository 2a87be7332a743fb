/*
 * Shows named entries grouped by their initial, keeps one row highlighted as the current choice,
 * and reports taps by position. getItemViewType marks a row as a title when its initial differs
 * from the row above it, and as content otherwise. onBindViewHolder paints the row selected or not
 * by comparing its position with last_position, then List_LX writes the name. A tap notifies the
 * listener and moves the highlight using the remembered views of the previous selection, so
 * last_selected_item, last_tv and last_position must change together.
 */
package com.user.quchelian.qcl.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.bean.QC_XHbean;

import java.util.ArrayList;

public class LinearAdapter_LunTai_LeiXing extends RecyclerView.Adapter<LinearAdapter_LunTai_LeiXing.LinearViewHolder> {


    private Context mContext;
    private OnItemClickListener mListener;
    /**
     * Views of the row currently painted as selected, kept so a tap can repaint them without a
     * rebind.
     */
    private RelativeLayout last_selected_item;
    private TextView last_tv;
    /**
     * Position of the selected row; as an int field it starts at 0, so the first row is
     * highlighted until another is tapped.
     */
    private int last_position;
    private ArrayList<QC_XHbean.DataBean> LunTaiXH_list;
    /**
     * View-type codes returned by getItemViewType and matched in List_LX.
     */
    private int content_type = 1;
    private int title_type = 2;
    /**
     * Holds the id of the entry most recently passed through List_LX.
     */
    private int id;


    public LinearAdapter_LunTai_LeiXing(Context mContext) {
        this.mContext = mContext;
    }

    public LinearAdapter_LunTai_LeiXing(Context mContext, OnItemClickListener listener, ArrayList<QC_XHbean.DataBean> List_list) {
        this.mContext = mContext;
        this.mListener = listener;
        this.LunTaiXH_list = List_list;
    }

    @Override
    public int getItemViewType(int position) {
        // Stays null for position 0, which has no row above it, so that row is always a title.
        QC_XHbean.DataBean preSpinnerEntity = null;
        if (position > 0) {
            preSpinnerEntity = LunTaiXH_list.get(position - 1);
        }
        QC_XHbean.DataBean L_List = LunTaiXH_list.get(position);
        // Example: initials A, A, B give title, content, title for positions 0, 1 and 2.
        if (preSpinnerEntity != null) {
            //用上一个实体类的首字母与当前实体类的首字母比较，不同则表示换行
            if (L_List.getInitial().equals(preSpinnerEntity.getInitial())) {
                return content_type;
            } else {
                return title_type;
            }
        } else {
            return title_type;
        }
    }

    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Both view types inflate the same row layout; the type only steers List_LX.
        LinearViewHolder linearViewHolder = new LinearViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_secycler_luntaixinghao, viewGroup, false));

        return linearViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final LinearViewHolder linearViewHolder, final int i) {

        // Binding the selected position refreshes the remembered views, so after recycling they
        // point to the holder now showing that row.
        if (i == last_position) {
            //加载选中的颜色
            linearViewHolder.layout.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
            linearViewHolder.tV_PinPai.setTextColor(mContext.getResources().getColor(R.color.white));
            last_selected_item = linearViewHolder.layout;
            last_tv = linearViewHolder.tV_PinPai;
        } else {
            // Both colours are reset, since a recycled holder may still be painted as selected
            // from another position.
            linearViewHolder.layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            linearViewHolder.tV_PinPai.setTextColor(mContext.getResources().getColor(R.color.gary_text_97));
        }
        // Runs after the colours are set and only writes text and the id, so it leaves the
        // highlight as painted.
        List_LX(linearViewHolder, i);


        linearViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before the check, so tapping the row that is already
                // selected still reports it. The early return only skips the colour swap. Positions
                // are compared, because a recycled holder may hold the remembered views.
                mListener.onClick(i);
                if (i == last_position) {
                    return;
                }

                // The old row turns white with grey text and the new row blue with white text.
                // Then the new row's views and position are remembered.
                last_selected_item.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                last_tv.setTextColor(mContext.getResources().getColor(R.color.gary_text_97));
                linearViewHolder.layout.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
                linearViewHolder.tV_PinPai.setTextColor(mContext.getResources().getColor(R.color.white));
                last_selected_item = linearViewHolder.layout;
                last_tv = linearViewHolder.tV_PinPai;
                last_position = i;

            }
        });
    }

    @Override
    public int getItemCount() {
        return LunTaiXH_list.size();
    }

    //自定义接口回调点击监听点击事件
    public interface OnItemClickListener {
        void onClick(int i);
    }

    class LinearViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout layout;
        private View lV_PinPai;
        private View lV_ShouZiMu;
        private TextView tV_PinPai;
        private TextView tV_ShouZiMu;

        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);

            tV_PinPai = itemView.findViewById(R.id.tV_LeiXing);

            layout = itemView.findViewById(R.id.ShangCheng_tuijianshangpin_layout);

        }
    }

    //解析数据
    public void List_LX(LinearViewHolder holderLX, int position) {

        // Both branches store the entry's id in the id field and show its name; they differ only
        // in the type they match.
        if (holderLX.getItemViewType() == content_type) {

            id = LunTaiXH_list.get(position).getId();
            holderLX.tV_PinPai.setText(LunTaiXH_list.get(position).getName());

        } else if (holderLX.getItemViewType() == title_type) {

            id = LunTaiXH_list.get(position).getId();
            holderLX.tV_PinPai.setText(LunTaiXH_list.get(position).getName());
        }

    }
}
