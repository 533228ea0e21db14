package com.brasaro.yunhulu.cloudgourd.widget.flow;

/**
 * Same flow-wrapping layout manager as the business one, under the name TMDetailActivity imports.
 */
public class FlowLayoutManager extends com.brasaro.yunhulu.business.widget.flowlayout.FlowLayoutManager {
}
