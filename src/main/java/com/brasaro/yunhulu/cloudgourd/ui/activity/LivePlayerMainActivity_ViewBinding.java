/*
 * Connects LivePlayerMainActivity to its layout. The constructor looks up seven views under the
 * decor view, or under a given root, and stores them in the activity's fields. It gives iv_close,
 * ll_praise, tv_question and tv_input a debouncing click listener that forwards to onViewClicked,
 * which switches on the view id. The four clickable views are kept here so unbind can detach them.
 * unbind also nulls the activity's view fields and throws if called a second time.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.brasaro.yunhulu.cloudgourd.R;

public class LivePlayerMainActivity_ViewBinding implements Unbinder {
    private LivePlayerMainActivity target;

    /**
     * Clickable views held only for unbind; none of them has a field in the activity.
     */
    private View ivCloseClick;
    private View llPraiseClick;
    private View tvQuestionClick;
    private View tvInputClick;

    public LivePlayerMainActivity_ViewBinding(LivePlayerMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LivePlayerMainActivity_ViewBinding(final LivePlayerMainActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at bind time if the layout lacks the id or the view has another type.
        // Layout edits must therefore keep these ids and types.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
        target.ivWait = Utils.findRequiredViewAsType(source, R.id.iv_wait, "field 'ivWait'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvViewNum = Utils.findRequiredViewAsType(source, R.id.tv_view_num, "field 'tvViewNum'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
        target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseClick = view;
        // The listener passes the clicked view on, so onViewClicked can tell the four sources
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_praise, "method 'onViewClicked'");
        llPraiseClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_question, "method 'onViewClicked'");
        tvQuestionClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_input, "method 'onViewClicked'");
        tvInputClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LivePlayerMainActivity target = this.target;
        // Clearing target first makes a second call fail here rather than on null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
        target.ivWait = null;
        target.tvTitle = null;
        target.tvViewNum = null;
        target.tvStatus = null;
        target.tvPraise = null;
        target.rvMsg = null;

        // Detaching the listeners drops the anonymous classes that hold a reference to the
        // activity.
        ivCloseClick.setOnClickListener(null);
        ivCloseClick = null;
        llPraiseClick.setOnClickListener(null);
        llPraiseClick = null;
        tvQuestionClick.setOnClickListener(null);
        tvQuestionClick = null;
        tvInputClick.setOnClickListener(null);
        tvInputClick = null;
    }
}
