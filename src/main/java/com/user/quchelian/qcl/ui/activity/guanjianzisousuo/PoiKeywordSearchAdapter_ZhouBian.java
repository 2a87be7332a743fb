/*
 * Shows a list of place suggestions, each row with a detail address and a text line, and
 * highlights the selected row. onBindViewHolder paints a row as selected when its position equals
 * last_position, which starts at 0, and records that row's views in the last_selected fields. A
 * tap sends the row's address, text, city and parsed coordinates to the hosting map activity. It
 * then moves the highlight by resetting the recorded views and recording the tapped ones. The
 * selection lives in the adapter and is read back on every rebind.
 */
package com.user.quchelian.qcl.ui.activity.guanjianzisousuo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.bean.PoiAddressBean;
import com.user.quchelian.qcl.recyclerview.GridAdapter_ChongZhi;
import com.user.quchelian.qcl.ui.activity.liuchengye.DiTuActivity;

import java.util.List;

public class PoiKeywordSearchAdapter_ZhouBian extends RecyclerView.Adapter<PoiKeywordSearchAdapter_ZhouBian.MyViewHolder> {
    //poi搜索的提示列表
    Context mContext;
    List<PoiAddressBean> poiAddressBean;
    //当前选中项的位置
    private int last_position = 0;
    /**
     * Views of the row last drawn as selected. A click resets their colors, so a bind of the
     * selected position must have set them before the first click.
     */
    private LinearLayout last_selected_item;
    private TextView last_selected_detailAddress;
    private TextView last_selected_content;
    private GridAdapter_ChongZhi.OnItemClickListener mListener;

    /**
     * The list is stored as given; every bind and count reads from it.
     */
    public PoiKeywordSearchAdapter_ZhouBian(Context context, List<PoiAddressBean> poiAddressBean) {
        super();
        this.poiAddressBean = poiAddressBean;
        this.mContext = context;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached (false), because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_poi_keyword_search
                , parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final PoiAddressBean poiAddressBean = this.poiAddressBean.get(position);
        // Holders are recycled and may still carry another position's highlight, so both branches
        // set all three colors.
        if (position == last_position) {
            holder.ll_item_layout.setBackgroundColor(mContext.getResources().getColor(R.color.holo_blue_light));
            holder.tv_detailAddress.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.white));

            // Recording the views here lets a later click clear whichever holder currently shows
            // the selected row.
            last_selected_item=holder.ll_item_layout;
            last_selected_detailAddress=holder.tv_detailAddress;
            last_selected_content=holder.tv_content;

            holder.tv_detailAddress.setText(poiAddressBean.getDetailAddress());
            holder.tv_content.setText(poiAddressBean.getText());

        } else {
            holder.ll_item_layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.tv_detailAddress.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.shallow_black));
        }
        holder.tv_detailAddress.setText(poiAddressBean.getDetailAddress());
        holder.tv_content.setText(poiAddressBean.getText());

        holder.ll_item_layout.setOnClickListener(new View.OnClickListener() {
            // The context must be a DiTuActivity, since it is cast on every tap. Latitude and
            // longitude are strings that must parse as doubles: "31.23" gives 31.23, while a
            // non-numeric value makes parseDouble throw NumberFormatException.
            @Override
            public void onClick(View v) {
                ((DiTuActivity) mContext).setDetailAddress(poiAddressBean.getDetailAddress(),poiAddressBean.getText(),poiAddressBean.getCity(),Double.parseDouble(poiAddressBean.getLatitude()),Double.parseDouble(poiAddressBean.getLongitude()));
                // The previous row is reset first and the tapped row colored afterwards, so tapping
                // the highlighted row keeps it highlighted. The position is stored so that a later
                // rebind highlights the same row.
                last_selected_item.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                last_selected_detailAddress.setTextColor(mContext.getResources().getColor(R.color.black));
                last_selected_content.setTextColor(mContext.getResources().getColor(R.color.shallow_black));

                holder.ll_item_layout.setBackgroundColor(mContext.getResources().getColor(R.color.holo_blue_light));
                holder.tv_detailAddress.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.white));


                last_selected_item=holder.ll_item_layout;
                last_selected_detailAddress=holder.tv_detailAddress;
                last_selected_content=holder.tv_content;

                // position is the value captured when this row was bound.
                last_position = position;

            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        if (poiAddressBean != null) {
            return poiAddressBean.size();
        } else {
            return 0;
        }

    }

    /**
     * Looks up the three row views once per inflated row, so binds don't repeat findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_detailAddress;
        TextView tv_content;
        LinearLayout ll_item_layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_detailAddress = (TextView) itemView.findViewById(R.id.tv_detailAddress);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            ll_item_layout = (LinearLayout) itemView.findViewById(R.id.ll_item_layout);
        }
    }


}
