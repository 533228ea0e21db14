/*
 * Binds system messages to item_system_message rows. Read status sets the unread dot and the
 * colour of the view button. JSON in the url field decides whether that button shows, and the
 * title, HTML content and time fill the texts. Clicks on the content area and on the delete button
 * are registered as child clicks for the caller to handle.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.brasaro.yunhulu.business.utils.TimeUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.MessageInfo;

/**
 * 系统消息
 */

public class SystemMsgAdapter extends BaseQuickAdapter<MessageInfo, BaseViewHolder> {
    public SystemMsgAdapter() {
        super(R.layout.item_system_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfo item) {
        ImageView imageView = helper.getView(R.id.iv_dot);
        TextView textView = helper.getView(R.id.tv_view);
        // Only 0 (unread) and 1 (read) are handled; other values set neither the dot nor the
        // colour.
        if (item.getReadStatus() == 0) {
            imageView.setVisibility(View.VISIBLE);
            textView.setTextColor(mContext.getResources().getColor(R.color.ts_txt));

        } else if (item.getReadStatus() == 1) {
            imageView.setVisibility(View.GONE);
            textView.setTextColor(mContext.getResources().getColor(R.color.gray));
        }
        // The button is hidden first and shown only when the url JSON has parameter 7, so every
        // bind starts from hidden.
        textView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getUrl())) {
            JsonParser parser = new JsonParser();
            //解析url
            JsonElement jsonElement = parser.parse(item.getUrl());
            // url must hold a JSON object; getAsJsonObject throws on other JSON such as an array
            // or a bare string, and malformed text throws during parse.
            if (jsonElement.getAsJsonObject().get("parameter") != null) {
                //查询当前消息参数值
                String parameter = String.valueOf(jsonElement.getAsJsonObject().get("parameter"));
                if (parameter.equals("7")) {
                    //参数为7时显示查看按钮
                    textView.setVisibility(View.VISIBLE);
                }
            }

        }
        // setText returns the holder, so the three texts are chained. Content is rendered as HTML,
        // and createAt is passed to TimeUtils.getDateDiff.
        helper.setText(R.id.tv_system_message, TextUtils.isEmpty(item.getMsgTitle()) ? "-" : item.getMsgTitle())
                .setText(R.id.tv_system_message_content, TextUtils.isEmpty(item.getMsgContent()) ? "-" : Html.fromHtml(item.getMsgContent()))
                .setText(R.id.tv_system_message_time, TimeUtils.getDateDiff(item.getCreateAt()));
        helper.addOnClickListener(R.id.rl_content);
        helper.addOnClickListener(R.id.tv_delete);

    }
}
