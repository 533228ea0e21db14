/*
 * Wires the five extra views of the order pay screen onto the activity's fields and clears them
 * again. The constructor first lets the base binding bind the inherited views, then looks up its
 * own. unbind clears its own fields before delegating to the base, and a second call throws.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.ui.activity.base.BaseOrderPayActivity_ViewBinding;

public class OrderPayCommonActivity_ViewBinding extends BaseOrderPayActivity_ViewBinding
{
    private OrderPayCommonActivity target;

    public OrderPayCommonActivity_ViewBinding(OrderPayCommonActivity target) {
        // Without an explicit root, the activity's decor view is searched, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public OrderPayCommonActivity_ViewBinding(OrderPayCommonActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.tvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tvBusinessName'", TextView.class);
        target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
        target.rv_servicetype_name = Utils.findRequiredViewAsType(source, R.id.rv_servicetype_name, "field 'rv_servicetype_name'", TextView.class);
        // The view with id tv_during_time is stored in the field tv_service_time.
        target.tv_service_time= Utils.findRequiredViewAsType(source, R.id.tv_during_time, "field 'tv_service_time'", TextView.class);
        target.ll_service_time= Utils.findRequiredViewAsType(source, R.id.ll_service_time, "field 'll_service_time'", LinearLayout.class);
    }

    @Override
    public void unbind()
    {
        OrderPayCommonActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind fail with the exception above.
        this.target = null;

        target.tvBusinessName = null;
        target.tvOrderDate = null;
        target.rv_servicetype_name = null;
        target.tv_service_time= null;
        target.ll_service_time= null;
        super.unbind();
    }
}
