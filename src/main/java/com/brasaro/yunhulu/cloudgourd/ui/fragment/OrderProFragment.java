/*
 * Builds one static page from its arguments. It shows the type text, shows or hides an empty hint,
 * and fills a list with the steps through OrderInfoPcsAdapter. Alongside this it collects the full
 * URLs of the steps that have images, so tapping a step's child view opens
 * OrderFlowPictureActivity over that image list, starting at the tapped image.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.OrderInfoPcsAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.OrderProChild;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OrderFlowPictureActivity;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseFragment;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of order progress: the process type from "type" and its steps from "order_process".
 * Tapping a step image opens the picture viewer over all step images.
 */
public class OrderProFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_pro, container, false);
        Bundle args = getArguments();
        String type = args == null ? null : args.getString("type");
        // Unchecked cast of the serialized list. Missing arguments and a missing key both fall
        // back to the empty list below.
        List<OrderProChild> steps = args == null ? null : (List<OrderProChild>) args.getSerializable("order_process");
        if (steps == null) {
            steps = new ArrayList<>();
        }
        ((TextView) view.findViewById(R.id.tv_type)).setText(TextUtils.isEmpty(type) ? "-" : type);
        view.findViewById(R.id.tv_empty).setVisibility(steps.isEmpty() ? View.VISIBLE : View.GONE);

        // Only steps with an image contribute here, so an image's index can differ from its step's
        // position.
        ArrayList<String> imgUrls = new ArrayList<>();
        for (OrderProChild child : steps) {
            if (!TextUtils.isEmpty(child.getImg_url())) {
                imgUrls.add(Constant.IMAGE_URL + child.getImg_url());
            }
        }
        RecyclerView rvProcess = view.findViewById(R.id.rv_process);
        rvProcess.setLayoutManager(new LinearLayoutManager(getActivity()));
        OrderInfoPcsAdapter adapter = new OrderInfoPcsAdapter();
        adapter.setNewData(steps);
        // steps is reassigned above and so cannot be captured by the lambda; this final alias can.
        final List<OrderProChild> data = steps;
        adapter.setOnItemChildClickListener((adapter1, v, position) -> {
            OrderProChild item = data.get(position);
            if (item == null || TextUtils.isEmpty(item.getImg_url())) {
                return;
            }
            Bundle bundle = new Bundle();
            // Maps the step position to its index in imgUrls. Steps [no image, b] give imgUrls
            // [IMAGE_URL+b], so tapping position 1 opens the viewer at 0. With duplicate URLs the
            // first match wins, and max keeps a -1 from becoming the position.
            bundle.putInt("Position", Math.max(0, imgUrls.indexOf(Constant.IMAGE_URL + item.getImg_url())));
            bundle.putStringArrayList("Image", imgUrls);
            ActivityUtils.launchActivity(getActivity(), OrderFlowPictureActivity.class, true, bundle);
        });
        rvProcess.setAdapter(adapter);
        return view;
    }
}
