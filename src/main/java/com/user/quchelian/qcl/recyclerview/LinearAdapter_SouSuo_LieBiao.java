/*
 * Shows each SS_SPbean.DataBean as a row with its image1 loaded by Glide, its name, its price
 * after "￥" and its sale count after a label. A tap on a row passes that row's position to the
 * OnItemClickListener. The list and the listener come from the three-argument constructor, and
 * every bind and the row count read that list.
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

import com.bumptech.glide.Glide;
import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.bean.SS_SPbean;

import java.util.ArrayList;

public class LinearAdapter_SouSuo_LieBiao extends RecyclerView.Adapter<LinearAdapter_SouSuo_LieBiao.LinearViewHolder> {
    //定义子项中的点击事件
    public interface OnItemClickListener{
        void onClick(int i);
    }


    /**
     * Assigned only by the three-argument constructor, and read by the row count and by every
     * bind.
     */
    ArrayList<SS_SPbean.DataBean>arrayList_ShouHuo;
    private OnItemClickListener mListener;
    private Context mContext;
    //创建构造方法
    public LinearAdapter_SouSuo_LieBiao(Context context){
        mContext=context;
    }

    public LinearAdapter_SouSuo_LieBiao(Context context, OnItemClickListener listener, ArrayList<SS_SPbean.DataBean>list){
        mContext=context;
        mListener=listener;
        arrayList_ShouHuo = list;
    }

    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_secycler_sousuo,parent,false);
        return new LinearViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LinearViewHolder holder, final int position) {
        // Glide loads image1 into the holder's image while the text fields below are filled at
        // once.
        Glide.with(mContext).load(arrayList_ShouHuo.get(position).getImage1()).into(holder.imageView);
        holder.textView_XQ.setText(arrayList_ShouHuo.get(position).getName());
        // No space follows the sign. For example, a getPrice() of 25 shows as "￥25".
        holder.textView_JG.setText("￥"+arrayList_ShouHuo.get(position).getPrice());
        // The sale count follows the label directly. For example, a count of 120 shows as
        // "销量：120".
        holder.textView_XL.setText("销量："+arrayList_ShouHuo.get(position).getSale_count());

        //子项的布局监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // Set again on every bind, so the reported position is the one from this row's latest
            // bind.
            @Override
            public void onClick(View view) {
                //回调子项点击
                mListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from the list, so an empty list gives no rows.
        return arrayList_ShouHuo.size();
    }

    class LinearViewHolder extends RecyclerView.ViewHolder{

        private ImageView imageView;//商品图片
        private TextView textView1;
        private TextView textView_XQ;//商品名称

        private TextView textView_JG;//商品价格

        private TextView textView_XL;//销量

        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are found once per holder. The sale count goes into Item_JiYouFaHuoDi_T.
            textView_XQ=itemView.findViewById(R.id.Item_JiYouXiangQing_T);
            textView_JG=itemView.findViewById(R.id.Item_JiYouJiaGe_T);
            textView_XL=itemView.findViewById(R.id.Item_JiYouFaHuoDi_T);
            imageView=itemView.findViewById(R.id.Item_JiYou_M);
        }
    }
}
