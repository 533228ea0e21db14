/*
 * RecyclerView adapter over FilterBean tags. Each row shows the group name plus an optional count,
 * and switches colour and background on isSelect. A click hands the row position and the whole
 * backing list to the listener, so selection changes happen outside this class and need a refresh
 * to show.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.FilterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Trademark class filter tags: name with its result count; selection lives on FilterBean.isSelect.
 */
public class ClassifyFilterAdapter extends RecyclerView.Adapter<ClassifyFilterAdapter.ViewHolder> {

    /**
     * May be the caller's own list (flag false), so outside edits show up here after a notify.
     */
    private List<FilterBean> mList;
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    private OnItemClickListener mClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    /**
     * With flag false the caller's list is kept by reference; with flag true its items are copied.
     */
    public ClassifyFilterAdapter(Context context, List<FilterBean> list, boolean flag) {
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
     * Creates the backing list on first use, so it never returns null.
     */
    public List<FilterBean> getDataList() {
        if (mList == null)
            mList = new ArrayList<>();
        return mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_classify_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Called only for positions below getItemCount, which is 0 while mList is null.
        FilterBean bean = mList.get(position);
        String name = TextUtils.isEmpty(bean.getGroupTypeName()) ? "-" : bean.getGroupTypeName();
        // An empty count shows just the name; otherwise the count appears in parentheses. For
        // example, name A with size 12 gives A(12).
        holder.tvFilterName.setText(TextUtils.isEmpty(bean.getGroupTypeSize()) ? name : name + "(" + bean.getGroupTypeSize() + ")");
        holder.tvFilterName.setTextColor(ContextCompat.getColor(mContext, bean.isSelect() ? R.color.colorPrimary : R.color.black));
        holder.tvFilterName.setBackground(ContextCompat.getDrawable(mContext, bean.isSelect() ? R.drawable.shape_check : R.drawable.shape_uncheck));
        // A new listener is set on each bind, so it captures the current holder.
        holder.itemView.setOnClickListener(v -> {
            if (mClickListener != null) {
                // getAdapterPosition is read at click time, so it tracks moves made since binding.
                // It can be -1 (NO_POSITION) while the item is being removed.
                mClickListener.onItemClickListener(holder.getAdapterPosition(), mList);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Receives the live backing list, not a copy.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, List<FilterBean> dataList);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvFilterName;

        ViewHolder(View itemView) {
            super(itemView);
            tvFilterName = itemView.findViewById(R.id.tv_filter_name);
        }
    }
}
