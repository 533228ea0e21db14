/*
 * Binds MessageInfo items into system message rows. Title and content fall back to "-" when empty,
 * content is rendered as HTML, and the time is shown as a relative difference from createAt. Read
 * status drives an unread dot and the colour of tv_view, while the show flag from setShow decides
 * whether tv_view is visible.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.business.utils.TimeUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.MessageInfo;

public class MessageAdapter extends BaseQuickAdapter<MessageInfo, BaseViewHolder> {

    private boolean show;

    public MessageAdapter() {
        super(R.layout.item_system_message_1);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageInfo msg) {
        //消息标题
        holder.setText(R.id.tv_system_message, TextUtils.isEmpty(msg.getMsgTitle()) ? "-" : msg.getMsgTitle());
        //消息内容
        holder.setText(R.id.tv_system_message_content, !TextUtils.isEmpty(msg.getMsgContent()) ? Html.fromHtml(msg.getMsgContent()) : "-");
        //创建时间
        holder.setText(R.id.tv_system_message_time, TimeUtils.getDateDiff(msg.getCreateAt()));

        ImageView iconDot = holder.getView(R.id.iv_dot);
        TextView tvView = holder.getView(R.id.tv_view);

        // Status 0 (unread) shows the dot with ts_txt text; status 1 (read) hides the dot and
        // greys tv_view.
        if (msg.getReadStatus() == 0) {
            iconDot.setVisibility(View.VISIBLE);
            tvView.setTextColor(mContext.getResources().getColor(R.color.ts_txt));
        } else if (msg.getReadStatus() == 1) {
            iconDot.setVisibility(View.GONE);
            tvView.setTextColor(mContext.getResources().getColor(R.color.gray));
        }
        // INVISIBLE rather than GONE keeps tv_view's space, so toggling show does not shift the
        // row's other views.
        if (show) {
            tvView.setVisibility(View.VISIBLE);
        } else {
            tvView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Takes effect only for rows bound after the call; rows already on screen keep their state
     * until they are rebound.
     */
    public void setShow(boolean show) {
        this.show = show;
    }
}
