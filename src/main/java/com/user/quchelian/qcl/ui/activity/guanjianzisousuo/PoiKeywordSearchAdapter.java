/*
 * Renders a list of place beans and keeps one highlighted row in last_position. The constructor
 * seeds that position, onBindViewHolder reads it to choose the colours, and each row's click
 * listener moves it. The list passed in is kept as given and may be null, in which case no rows
 * are shown. A click first hands the row's place to the owning activity, then redraws only the
 * previously highlighted and the newly highlighted rows.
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

import java.util.List;

/**
 * Lists the POI keyword search results of GuanJianZiSouSuoActivity with one row highlighted as
 * the chosen point. The row at lat/lng (the point the activity has already taken, normally the
 * first result) starts highlighted. Tapping a row passes its title and coordinates to the
 * activity's setDetailAddress, which fills the start or end field depending on the search type.
 */
public class PoiKeywordSearchAdapter extends RecyclerView.Adapter<PoiKeywordSearchAdapter.MyViewHolder> {
    //poi搜索的提示列表
    Context mContext;
    /**
     * May be null; getItemCount then reports 0.
     */
    List<PoiAddressBean> poiAddressBean;
    //当前选中项的位置
    private int last_position = 0;

    /**
     * If no row matches lat and lng, or the list is null, last_position stays 0 and the first row
     * is highlighted.
     */
    public PoiKeywordSearchAdapter(Context context, List<PoiAddressBean> poiAddressBean, double lat, double lng) {
        super();
        this.poiAddressBean = poiAddressBean;
        this.mContext = context;
        // 当前选中的点在列表中的位置
        if (poiAddressBean != null) {
            for (int i = 0; i < poiAddressBean.size(); i++) {
                PoiAddressBean bean = poiAddressBean.get(i);
                // parseDouble throws NullPointerException for a null string and
                // NumberFormatException for non-numeric text; both are RuntimeExceptions, so
                // either one just skips the row.
                try {
                    // This is exact double equality: the row's text must parse to the very same
                    // value. So "39.9" matches 39.9, but a differently rounded string does not.
                    if (Double.parseDouble(bean.getLatitude()) == lat && Double.parseDouble(bean.getLongitude()) == lng) {
                        last_position = i;
                        // When several rows share the coordinates, the first match wins.
                        break;
                    }
                } catch (RuntimeException e) {
                    // a row without numeric coordinates is never the chosen point
                }
            }
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_poi_keyword_search
                , parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final PoiAddressBean poiAddressBean = this.poiAddressBean.get(position);
        // Both branches set every colour because a recycled row keeps the colours of whatever row
        // it showed before.
        if (position == last_position) {
            holder.ll_item_layout.setBackgroundColor(mContext.getResources().getColor(R.color.holo_blue_light));
            holder.tv_detailAddress.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.ll_item_layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.tv_detailAddress.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.shallow_black));
        }
        holder.tv_detailAddress.setText(poiAddressBean.getDetailAddress());
        holder.tv_content.setText(poiAddressBean.getText());

        // The Context must be a GuanJianZiSouSuoActivity, or the cast inside the click throws.
        holder.ll_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GuanJianZiSouSuoActivity) mContext).setDetailAddress(poiAddressBean.getDetailAddress(),
                        Double.parseDouble(poiAddressBean.getLatitude()), Double.parseDouble(poiAddressBean.getLongitude()));
                // Rebinding the old and the new row moves the highlight.
                int old_position = last_position;
                // Read from the holder at click time, because the position captured at bind time
                // can be out of date after items move.
                last_position = holder.getAdapterPosition();
                // Tapping the already highlighted row redraws that row twice with no visible
                // change.
                notifyItemChanged(old_position);
                notifyItemChanged(last_position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (poiAddressBean != null) {
            return poiAddressBean.size();
        } else {
            return 0;
        }

    }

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
