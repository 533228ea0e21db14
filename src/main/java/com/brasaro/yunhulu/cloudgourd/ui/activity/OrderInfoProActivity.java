/*
 * Lists the process steps of one order, with the step type shown above them, using two Intent
 * extras. Steps that carry an image get a full URL built from Constant.IMAGE_URL. Tapping a child
 * view of such a row opens OrderFlowPictureActivity on a gallery of all step images, starting at
 * the tapped image.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.OrderInfoPcsAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.OrderProChild;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderInfoProActivity extends BaseActivity {
    @BindView(R.id.rv_process)
    RecyclerView rvProcess;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.v_divider)
    View vDivider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info_process);
        ButterKnife.bind(this);
        showBack();
        setMiddleTitle("流程进度");
        setStatusBarColor(R.color.white);
        // A missing type shows "-"; the step list may also be absent, and showProcessList handles
        // that.
        String type = getIntent().getStringExtra("type");
        List<OrderProChild> orderProChildList = (List<OrderProChild>) getIntent().getSerializableExtra("order_process");
        tvType.setText(TextUtils.isEmpty(type)?"-":type);

        showProcessList(orderProChildList);
    }

    private void showProcessList(List<OrderProChild> orderProChildList) {
        // With no steps the divider is hidden and the list gets no adapter.
        if (orderProChildList == null || orderProChildList.isEmpty()) {
            vDivider.setVisibility(View.GONE);
            return;
        }

        // Only non-empty image paths enter the gallery, so gallery indexes can differ from row
        // indexes. For example, rows [a, none, b] give the gallery [a, b], and row 2 maps to index
        // 1.
        ArrayList<String> imgUrls = new ArrayList<>();
        for (OrderProChild child : orderProChildList) {
            if (!TextUtils.isEmpty(child.getImg_url())) {
                imgUrls.add(Constant.IMAGE_URL + child.getImg_url());
            }
        }

        rvProcess.setLayoutManager(new LinearLayoutManager(this));
        OrderInfoPcsAdapter adapter = new OrderInfoPcsAdapter();
        adapter.setNewData(orderProChildList);
        rvProcess.setAdapter(adapter);
        // The tapped row's URL is rebuilt the same way, then looked up in imgUrls to find its
        // gallery index.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            OrderProChild item = orderProChildList.get(position);
            if (item == null) {
                return;
            }
            if (!TextUtils.isEmpty(item.getImg_url())) {
                launchOrderFlowActivity(getCurrentPosition(imgUrls, Constant.IMAGE_URL + item.getImg_url()), imgUrls);
            }
        });
    }

    private void launchOrderFlowActivity(int position, ArrayList<String> imgUrls) {
        Bundle bundle = new Bundle();
        bundle.putInt("Position", position);
        // The "Position" and "Image" keys match what OrderFlowPictureActivity reads.
        bundle.putStringArrayList("Image", imgUrls);
        ActivityUtils.launchActivity(this, OrderFlowPictureActivity.class, true, bundle);
    }

    /**
     * Returns the first match, so duplicate URLs resolve to their first occurrence; a URL that is
     * not found gives 0.
     */
    private int getCurrentPosition(List<String> imgUrls, String url) {
        for (int i = 0; i < imgUrls.size(); i++) {
            if (url.equals(imgUrls.get(i))) {
                return i;
            }
        }
        return 0;
    }

    @OnClick(R.id.aib_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aib_back:
                finish();
                break;
            default:
                break;
        }
    }
}
