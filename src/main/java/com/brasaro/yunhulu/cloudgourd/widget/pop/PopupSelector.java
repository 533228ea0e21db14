/*
 * Base class for a top-anchored popup that lists options fetched from the server and hands the
 * tapped one to a subclass. The constructor binds the list and installs an adapter whose rows are
 * titled by optionTitle and whose clicks report an event and then call onSelected.
 * showQuestionList loads the question list for a live session and opens the popup only after a
 * successful response. Subclasses supply optionTitle and onSelected.
 */
package com.brasaro.yunhulu.cloudgourd.widget.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.ChatQuestionBean;
import com.brasaro.yunhulu.cloudgourd.mvp.presenter.EventPresenter;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择弹窗
 */
@SuppressWarnings("rawtypes")
public abstract class PopupSelector<T> extends BasePopupWindow {
    @BindView(R.id.rcv_content)
    RecyclerView mRcvContent;

    private final BaseQuickAdapter<T, BaseViewHolder> mQuickAdapter;
    /**
     * The token is read once, when the popup is built, so a token saved later is not picked up by
     * this instance.
     */
    private final String token = StringUtils.toString(PreferencesUtils.get("token", ""));
    protected abstract void onSelected(T item);

    public PopupSelector(Context context) {
        super(context);
        ButterKnife.bind(this, getContentView());
        setPopupGravity(Gravity.TOP);
        mRcvContent.setLayoutManager(new LinearLayoutManager(context));
        mQuickAdapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_selector) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                helper.setText(R.id.tv_content, optionTitle(item, helper.getAdapterPosition()));
            }
        };
        mQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap reports an event through EventPresenter before the selection callback
                // runs.
                EventPresenter.sendEvent("向主播提问", "直播");
                onSelected((T) adapter.getData().get(position));
            }
        });
        mRcvContent.setAdapter(mQuickAdapter);
    }

    public void showQuestionList(String liveInfoId, View view) {
        // Sends the stored token and the live session id. This method opens the popup at the given
        // view only from the success callback.
        OkGo.<DataResult<List<ChatQuestionBean>>>post("https://api.server.example//live/liveQuestion/listByLiveId")
                .params("token", token)
                .params("liveInfoId", liveInfoId)
                .execute(new JsonCallback<DataResult<List<ChatQuestionBean>>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<List<ChatQuestionBean>> result) {
                        // The double cast is unchecked. The list holds ChatQuestionBean objects,
                        // so T must be ChatQuestionBean, or optionTitle and onSelected fail with a
                        // ClassCastException when they use an item.
                        mQuickAdapter.setNewData((List<T>) (List<?>) result.getData());
                        showPopupWindow(view);
                    }
                });
    }

    protected abstract String optionTitle(T t, int position);

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_selector);
    }
}
