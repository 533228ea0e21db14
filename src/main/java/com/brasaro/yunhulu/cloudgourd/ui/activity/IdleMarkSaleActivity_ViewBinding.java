/*
 * Connects IdleMarkSaleActivity's views to its fields and sends clicks from twelve of them to the
 * single onViewClicked method, which tells them apart by view id. etSearch, a ClearEditText, and
 * tvOrderCount are only looked up. Every clickable view is also kept in a field of this binding so
 * that unbind can remove its listener. The constructor must run after the content view exists, and
 * unbind may run only once; afterwards every activity field named here is null.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.widget.ClearEditText;

/**
 * ButterKnife binding for IdleMarkSaleActivity: assigns its annotated views and wires its click handler.
 */
public class IdleMarkSaleActivity_ViewBinding implements Unbinder {
    private IdleMarkSaleActivity target;

    /**
     * Clickable views held only so unbind can detach their listeners; each is null after unbind.
     */
    private View ivDeleteView;
    private View tvSearchTypeView;
    private View rlSjlcView;
    private View rlKefuView;
    private View ivIdlemark1View;
    private View ivIdlemark2View;
    private View ivIdlemark3View;
    private View ivIdlemark4View;
    private View ivIdlemark5View;
    private View ivIdlemark6View;
    private View ivIdlemark7View;
    private View ivIdlemark8View;

    public IdleMarkSaleActivity_ViewBinding(IdleMarkSaleActivity target) {
        // The single-argument form searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public IdleMarkSaleActivity_ViewBinding(final IdleMarkSaleActivity target, View source) {
        this.target = target;

        View view;
        // Plain lookups with no listener; both throw if the id is missing or the type differs.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
        target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
        // A clickable view is fetched once, cast into the activity field, remembered here and
        // given a listener. The message text names both the field and the method for the failure
        // case.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        ivDeleteView = view;
        // Every listener forwards the tapped view to onViewClicked, so the activity's handling by
        // view id decides what each click does. DebouncingOnClickListener ignores a click that
        // arrives right after one it has just passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_search_type follows the same steps as iv_delete and shares the one handler.
        view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tvSearchType' and method 'onViewClicked'");
        target.tvSearchType = Utils.castView(view, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
        tvSearchTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Layout containers are wired the same way; the cast fails if the layout declares rl_sjlc
        // as another view type.
        view = Utils.findRequiredView(source, R.id.rl_sjlc, "field 'rlSjlc' and method 'onViewClicked'");
        target.rlSjlc = Utils.castView(view, R.id.rl_sjlc, "field 'rlSjlc'", RelativeLayout.class);
        rlSjlcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_kefu is likewise cast to RelativeLayout and routed to the shared handler.
        view = Utils.findRequiredView(source, R.id.rl_kefu, "field 'rlKefu' and method 'onViewClicked'");
        target.rlKefu = Utils.castView(view, R.id.rl_kefu, "field 'rlKefu'", RelativeLayout.class);
        rlKefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_idlemark1 through iv_idlemark8 are eight images with identical wiring. Each needs a
        // field here, a lookup block and matching lines in unbind.
        view = Utils.findRequiredView(source, R.id.iv_idlemark1, "field 'ivIdlemark1' and method 'onViewClicked'");
        target.ivIdlemark1 = Utils.castView(view, R.id.iv_idlemark1, "field 'ivIdlemark1'", ImageView.class);
        ivIdlemark1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_idlemark2, "field 'ivIdlemark2' and method 'onViewClicked'");
        target.ivIdlemark2 = Utils.castView(view, R.id.iv_idlemark2, "field 'ivIdlemark2'", ImageView.class);
        ivIdlemark2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_idlemark3, "field 'ivIdlemark3' and method 'onViewClicked'");
        target.ivIdlemark3 = Utils.castView(view, R.id.iv_idlemark3, "field 'ivIdlemark3'", ImageView.class);
        ivIdlemark3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_idlemark4, "field 'ivIdlemark4' and method 'onViewClicked'");
        target.ivIdlemark4 = Utils.castView(view, R.id.iv_idlemark4, "field 'ivIdlemark4'", ImageView.class);
        ivIdlemark4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The images are wired in numeric order; the order has no effect on behaviour because each
        // block is independent.
        view = Utils.findRequiredView(source, R.id.iv_idlemark5, "field 'ivIdlemark5' and method 'onViewClicked'");
        target.ivIdlemark5 = Utils.castView(view, R.id.iv_idlemark5, "field 'ivIdlemark5'", ImageView.class);
        ivIdlemark5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_idlemark6, "field 'ivIdlemark6' and method 'onViewClicked'");
        target.ivIdlemark6 = Utils.castView(view, R.id.iv_idlemark6, "field 'ivIdlemark6'", ImageView.class);
        ivIdlemark6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_idlemark7, "field 'ivIdlemark7' and method 'onViewClicked'");
        target.ivIdlemark7 = Utils.castView(view, R.id.iv_idlemark7, "field 'ivIdlemark7'", ImageView.class);
        ivIdlemark7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last of the eight image views. A ninth would need its own field, block and unbind lines
        // like these.
        view = Utils.findRequiredView(source, R.id.iv_idlemark8, "field 'ivIdlemark8' and method 'onViewClicked'");
        target.ivIdlemark8 = Utils.castView(view, R.id.iv_idlemark8, "field 'ivIdlemark8'", ImageView.class);
        ivIdlemark8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IdleMarkSaleActivity target = this.target;
        // A second unbind throws here, since the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are cleared first, in an order unrelated to binding, and then each
        // stored view loses its listener.
        target.ivDelete = null;
        target.tvSearchType = null;
        target.etSearch = null;
        target.rlSjlc = null;
        target.rlKefu = null;
        target.ivIdlemark1 = null;
        target.ivIdlemark2 = null;
        target.ivIdlemark3 = null;
        target.ivIdlemark4 = null;
        target.ivIdlemark5 = null;
        target.ivIdlemark6 = null;
        target.ivIdlemark7 = null;
        target.ivIdlemark8 = null;
        target.tvOrderCount = null;

        // Each anonymous listener captures the final target parameter, so removing it drops the
        // view's hold on the activity.
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
        tvSearchTypeView.setOnClickListener(null);
        tvSearchTypeView = null;
        rlSjlcView.setOnClickListener(null);
        rlSjlcView = null;
        rlKefuView.setOnClickListener(null);
        rlKefuView = null;
        // The eight image views are released the same way, each listener removed before its field
        // is nulled.
        ivIdlemark1View.setOnClickListener(null);
        ivIdlemark1View = null;
        ivIdlemark2View.setOnClickListener(null);
        ivIdlemark2View = null;
        ivIdlemark3View.setOnClickListener(null);
        ivIdlemark3View = null;
        ivIdlemark4View.setOnClickListener(null);
        ivIdlemark4View = null;
        ivIdlemark5View.setOnClickListener(null);
        ivIdlemark5View = null;
        ivIdlemark6View.setOnClickListener(null);
        ivIdlemark6View = null;
        ivIdlemark7View.setOnClickListener(null);
        ivIdlemark7View = null;
        ivIdlemark8View.setOnClickListener(null);
        ivIdlemark8View = null;
    }
}
