/*
 * Shows the name of each DLSPbean.DataBean and keeps exactly one row's text holo_orange_dark while
 * every other row is black. Binding and clicks share last_position and last_selected_item. The
 * bind step colours rows from last_position and records the orange TextView. The click step moves
 * the highlight and updates both fields. Because last_position starts at 0, the first row is
 * orange before any tap. Every tap is reported to the OnItemClickListener.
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
import com.user.quchelian.qcl.bean.DLSPbean;

import java.util.ArrayList;
import java.util.List;

public class LinearAdapter_Shou_JiuYuan extends RecyclerView.Adapter<LinearAdapter_Shou_JiuYuan.LinearViewHolder> {

    //定义子项中的点击事件
    public interface OnItemClickListener{
        void onClick(int i);
    }
    /**
     * Held by reference from the constructor. Both the row count and each row's name come from
     * this list.
     */
    ArrayList<DLSPbean.DataBean> DLSP_List2;
    private List<String> list;
    /**
     * The TextView now shown in orange. It is set when the highlighted position is bound and again
     * on each tap that moves the highlight.
     */
    private TextView last_selected_item;
    /**
     * Index of the highlighted row. Its default of 0 highlights the first row without any tap.
     */
    private int last_position = 0;
    private OnItemClickListener mListener;
    private Context mContext;
    //创建构造方法
    public LinearAdapter_Shou_JiuYuan(Context context, OnItemClickListener listener, ArrayList<DLSPbean.DataBean>list){
        mContext=context;
        mListener=listener;
        DLSP_List2 = list;
    }

    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.recycler_liner_shou_jiuyuan,parent,false);
        return new LinearViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull final LinearViewHolder viewHolder, final int position) {
        viewHolder.tv_qixiu_chexing.setText(DLSP_List2.get(position).getName());

        //默认选中第一个item的字体颜色
        if(position==last_position){
            //设置字体颜色
            viewHolder.tv_qixiu_chexing.setTextColor(mContext.getResources().getColor(R.color.holo_orange_dark));
            //将当前选中的字体设置为last_selected_item
            last_selected_item=viewHolder.tv_qixiu_chexing;
        }else{
            // Every other position is set back to black, which clears an orange colour still left
            // on a recycled holder.
            viewHolder.tv_qixiu_chexing.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        //子项的布局监听
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            // The listener is told about every tap, including a tap on the row that is already
            // highlighted, before the early return.
            @Override
            public void onClick(View view) {
                //回调子项点击
                mListener.onClick(position);

                //如果已经选中，直接退出
                // Positions are compared, because a recycled holder may hold the remembered view.
                if(position==last_position){
                    return;
                }

                    // The old highlight is reset to black first, in case the remembered view is
                    // the tapped one, and before the reference moves to the new row.
                    last_selected_item.setTextColor(mContext.getResources().getColor(R.color.black));

                //更换字体颜色
                viewHolder.tv_qixiu_chexing.setTextColor(mContext.getResources().getColor(R.color.holo_orange_dark));

                //将当前选中item设置为last_selected_item
                last_selected_item=viewHolder.tv_qixiu_chexing;
                // Stored last so that later binds colour this position orange. For example,
                // tapping row 2 while row 0 is highlighted turns row 0 black and row 2 orange, and
                // sets last_position to 2.
                last_position=position;
            }
        });
    }
    @Override
    public int getItemCount() {
        return DLSP_List2.size();
    }

    class LinearViewHolder extends RecyclerView.ViewHolder{
private TextView tv_qixiu_chexing;


        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);
            // The lookup runs once per holder, and every later bind reuses the TextView.
            tv_qixiu_chexing=itemView.findViewById(R.id.tv_qixiu_chexing);
        }
    }


}
