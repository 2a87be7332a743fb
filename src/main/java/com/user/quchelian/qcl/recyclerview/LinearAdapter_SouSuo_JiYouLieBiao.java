/*
 * Shows a fixed four rows of item_secycler_shangpin_jiyou. No data is bound into them, so each row
 * shows only what the layout itself declares. A tap reports the row's position to the
 * OnItemClickListener from the two-argument constructor.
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

public class LinearAdapter_SouSuo_JiYouLieBiao extends RecyclerView.Adapter<LinearAdapter_SouSuo_JiYouLieBiao.LinearViewHolder> {
    //定义子项中的点击事件
    public interface OnItemClickListener{
        void onClick(int i);
    }

    private OnItemClickListener mListener;
    private Context mContext;
    //创建构造方法
    public LinearAdapter_SouSuo_JiYouLieBiao(Context context){
        mContext=context;
    }

    public LinearAdapter_SouSuo_JiYouLieBiao(Context context, OnItemClickListener listener){
        mContext=context;
        mListener=listener;
    }

    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_secycler_shangpin_jiyou,parent,false);
        return new LinearViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LinearViewHolder holder, final int position) {
        //子项的布局监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // Binding sets only this click listener and writes nothing into the row's views.
            @Override
            public void onClick(View view) {
                //回调子项点击
                mListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is fixed at four, so positions 0 to 3 are bound whatever data exists.
        return 4;
    }

    class LinearViewHolder extends RecyclerView.ViewHolder{

        private ImageView imageView;//商品图片
        private TextView textView1;
        private TextView textView;

        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);



        }
    }
}
