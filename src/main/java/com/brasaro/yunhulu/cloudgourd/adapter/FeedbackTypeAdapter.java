/*
 * Reuses FlowCheckAdapter's binding with the item_feedback_type layout, which must also contain a
 * tv_text view.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import com.brasaro.yunhulu.cloudgourd.R;

/**
 * Feedback type grid: the same checkable dictionary cell as FlowCheckAdapter, laid out to fill a
 * grid column.
 */
public class FeedbackTypeAdapter extends FlowCheckAdapter {

    public FeedbackTypeAdapter() {
        super(R.layout.item_feedback_type);
    }
}
