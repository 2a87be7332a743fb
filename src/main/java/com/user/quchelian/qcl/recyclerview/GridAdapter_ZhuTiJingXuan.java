/*
 * Shows a fixed grid of four rows inflated from one item layout and reports a tapped row's
 * position to the OnItemClickListener given at construction. Binding only attaches the click
 * handler and puts no data into the row views, so each row shows what the layout itself holds.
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

public class GridAdapter_ZhuTiJingXuan extends RecyclerView.Adapter<GridAdapter_ZhuTiJingXuan.LinearViewHolder> {
    private Context mContext;
    private OnItemClickListener mListener;

    /**
     * Leaves mListener null. Every row's click handler calls it, so rows from an adapter built
     * this way must not be tapped.
     */
    public GridAdapter_ZhuTiJingXuan(Context context) {
        this.mContext = context;
    }
    public GridAdapter_ZhuTiJingXuan(Context context, OnItemClickListener listener) {
        this.mContext = context;
        this.mListener =listener;
    }


    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot lets RecyclerView attach the inflated row itself, while
        // the parent still supplies the layout parameters.
        return new LinearViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_secycler_zhutijingxuan, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LinearViewHolder viewHolder, final int position) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(position);

            }
        });
    }

    @Override
    public int getItemCount() {
        // The count does not depend on any data, so exactly four rows are always created.
        return 4;
    }

    class LinearViewHolder extends RecyclerView.ViewHolder {

        private TextView textView, textView1;
        private ImageView imageView;


        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.Item_ShangPinTuiJian_T);
            imageView = itemView.findViewById(R.id.Item_ShangPinTuiJian_M);

        }
    }

    public interface OnItemClickListener {
        void onClick(int position);


    }


}
