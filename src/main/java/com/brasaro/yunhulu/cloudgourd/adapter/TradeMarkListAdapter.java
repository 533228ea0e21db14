/*
 * Shows a RecyclerView list of TradeMarkTypeBean.DataBean rows, each with a name and a check icon
 * chosen by isSelected(). A click on a row passes its current position and the whole list to the
 * OnItemClickListener. That listener may change selection in the list, and must then notify the
 * adapter so the icons are redrawn.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.TradeMarkTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Des: 商标列表 适配器
 */
public class TradeMarkListAdapter extends RecyclerView.Adapter<TradeMarkListAdapter.ViewHolder> {

    /**
     * Backing list, either the caller's own list or one created here, depending on the constructor
     * flag.
     */
    private List<TradeMarkTypeBean.DataBean> mList;
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    /**
     * Must be set through setOnItemClickListener before any row is clicked, since onClick calls it
     * without a null check.
     */
    private OnItemClickListener mClickListener;


    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    /**
     * With flag false the adapter keeps the caller's list reference, so later changes to that list
     * show after a notify call. With flag true mList is still null here, so getDataList creates a
     * new ArrayList and the items are copied into it.
     */
    public TradeMarkListAdapter(Context context, List<TradeMarkTypeBean.DataBean> list, boolean flag){
        mContext = context;
        if (!flag) {
            mList = list;
        } else {
            getDataList().addAll(list);
        }
        mLayoutInflater = LayoutInflater.from(context);
        notifyDataSetChanged();
    }

    /**
     * Creates an empty list on first use, so callers can add to it before any data is set; changes
     * made through it need a notify call to appear.
     */
    public List<TradeMarkTypeBean.DataBean> getDataList() {
        if (mList == null)
            mList = new ArrayList<>();
        return mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_trade_mark_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final TradeMarkTypeBean.DataBean bean = mList.get(holder.getAdapterPosition());
        //商标名字
        holder.tvTradeMarkName.setText(mList.get(position).getName());
        if (bean.isSelected()) {
            holder.ivTradeMarkCheck.setImageResource(R.drawable.detail_flow_ico_finishi);
        } else {
            holder.ivTradeMarkCheck.setImageResource(R.mipmap.select);
        }
        //点击条目
        holder.rlTradeMarkListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so it
                // stays correct after items move.
                mClickListener.onItemClickListener(holder.getAdapterPosition(), mList);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, List<TradeMarkTypeBean.DataBean> list);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_trade_mark_list_layout)
        RelativeLayout rlTradeMarkListLayout;
        @BindView(R.id.iv_trade_mark_check)
        ImageView ivTradeMarkCheck;
        @BindView(R.id.tv_trade_mark_name)
        TextView tvTradeMarkName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
