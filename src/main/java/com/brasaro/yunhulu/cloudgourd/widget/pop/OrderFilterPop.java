/*
 * Shows a full-width dropdown list of order types below an anchor view and reports which one the
 * user taps. setData must be called before showing so the list has an adapter. The adapter's click
 * handler notifies the OnCheckedListener, moves the selected flag to the tapped row, refreshes the
 * list and closes the popup. Tapping the tv_view area also closes it.
 */
package com.brasaro.yunhulu.cloudgourd.widget.pop;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brasaro.yunhulu.business.helper.LayoutManagerHelper;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.OrderFilterAdapter;
import com.brasaro.yunhulu.cloudgourd.entity.OrderTypeBean;

import java.util.List;

public class OrderFilterPop extends BasePop {
    @BindView(R.id.rv_order_type)
    RecyclerView rvOrderFilter;

    private OnCheckedListener onCheckedListener;

    public OrderFilterPop(Activity context) {
        super(context);
    }

    @Override
    protected void initView(View rootView) {
        LayoutManagerHelper.setLinearVer(activity,rvOrderFilter, 1,R.color.div_ver);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popup_order_type;
    }

    @OnClick(R.id.tv_view)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_view:
                dismissPop();
                break;
        }
    }

    @Override
    public void showPop() {

    }

    public void showPop(View anchorView) {
        if (popupWindow != null) {
            if (!popupWindow.isShowing()) {
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                // Alpha 100 out of 255 leaves the popup's background about 40% opaque.
                contentView.getBackground().setAlpha(100);
                popupWindow.showAsDropDown(anchorView);
            }
        }
    }

    public void setData(List<OrderTypeBean> data){
        final OrderFilterAdapter typeAdapter = new OrderFilterAdapter();
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The listener gets the item before the loop below updates the selection flags, so at
            // this point the bean's selected flag still holds its previous value.
            if(onCheckedListener !=null){
                onCheckedListener.onCheck(typeAdapter.getItem(position));
            }
            // Only the tapped row ends up selected. With four items and a tap on position 2, items
            // 0, 1 and 3 get false and item 2 gets true. The loop is bounded by the list passed to
            // setData, so the adapter must still hold at least that many items.
            for(int i = 0;i<data.size();i++){
                typeAdapter.getItem(i).setSelected(i == position);
            }
            typeAdapter.notifyDataSetChanged();
            dismissPop();
        });
        typeAdapter.setNewData(data);
        rvOrderFilter.setAdapter(typeAdapter);
    }

    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }

    public boolean isShowing(){
        return popupWindow.isShowing();
    }

    public interface OnCheckedListener{
        void onCheck(OrderTypeBean bean);
    }
}
