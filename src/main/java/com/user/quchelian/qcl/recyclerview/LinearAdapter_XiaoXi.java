/*
 * Binds a list of XX_LBbean.DataBean messages to rows of item_secycler_xiaoxi. Each row shows the
 * item's title, its content, an icon chosen by its is_read value, and its create_time turned into
 * text by DateUtils.timestampToDate. LinearViewHolder finds the row's views once. onBindViewHolder
 * fills them for the bound position and forwards a row click to the OnItemClickListener as that
 * position. The list passed to the constructor is read directly by both binding and getItemCount.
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
import com.user.quchelian.qcl.bean.XX_LBbean;
import com.user.quchelian.qcl.utils.DateUtils;

import java.util.ArrayList;

/**
 * RecyclerView线性布局的使用
 */

public class LinearAdapter_XiaoXi extends RecyclerView.Adapter<LinearAdapter_XiaoXi.LinearViewHolder> {

    private Context mContext;

    private OnItemClickListener mListener;
    /**
     * Messages shown one per row; the adapter position indexes this list directly.
     */
    ArrayList<XX_LBbean.DataBean> arrayList_XiaoXi;
    /**
     * Sets only the context; the listener and message list keep their default null.
     */
    public LinearAdapter_XiaoXi(Context context){
        this.mContext=context;
    }
    public LinearAdapter_XiaoXi(Context context, OnItemClickListener listener,ArrayList<XX_LBbean.DataBean> arrayList_XiaoXi) {
        this.mContext = context;
        this.mListener = listener;
        this.arrayList_XiaoXi=arrayList_XiaoXi;
    }

    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated without attaching, since RecyclerView adds it to the parent itself.
        return new LinearViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_secycler_xiaoxi,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final LinearViewHolder linearViewHolder, final int i) {
        // The title and content are set on every bind, so a recycled row always shows the current
        // message's text.
        linearViewHolder.textView_ZhuangTai.setText(arrayList_XiaoXi.get(i).getTitle());
        linearViewHolder.textView_XiangQing.setText(arrayList_XiaoXi.get(i).getContent());
        // Only an is_read of exactly 1 sets the type_dis icon. Other values set the unread
        // type_chose, so a recycled row does not keep the icon of the message it showed before.
        if (arrayList_XiaoXi.get(i).getIs_read()==1){
            linearViewHolder.Image_Xuanzhongzhuangtai.setImageResource(R.drawable.type_dis);
        } else {
            linearViewHolder.Image_Xuanzhongzhuangtai.setImageResource(R.drawable.type_chose);
        }
        // create_time is passed unchanged to DateUtils.timestampToDate, so any unit conversion
        // happens inside that method.
        int create_time=arrayList_XiaoXi.get(i).getCreate_time();
        // The returned value is turned into text by string concatenation before it is set.
        linearViewHolder.textView_RiQi.setText(""+ DateUtils.timestampToDate(create_time));
        // The listener is replaced on each bind and reports the position i captured at bind time.
        linearViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // RecyclerView calls this for the row count; changes to the shared list need a notify call
        // before the rows reflect them.
        return arrayList_XiaoXi.size();
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    class LinearViewHolder extends RecyclerView.ViewHolder {
        private  ImageView Image_Xuanzhongzhuangtai;
        private  TextView textView1;
        private TextView textView_ZhuangTai,textView_RiQi,textView_XiangQing;
        private ImageView imageView;
        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);
            // The views are found once per holder; each id must exist in item_secycler_xiaoxi or
            // its field stays null and binding throws.
            textView_ZhuangTai=itemView.findViewById(R.id.QueRenDingDan_shouhuoren_T);
            textView_RiQi=itemView.findViewById(R.id.QueRenDingDan_moren_T);
            textView_XiangQing=itemView.findViewById(R.id.QueRenDingDan_dizhi_T);
            Image_Xuanzhongzhuangtai=itemView.findViewById(R.id.Image_Xuanzhongzhuangtai);
        }
    }
}
