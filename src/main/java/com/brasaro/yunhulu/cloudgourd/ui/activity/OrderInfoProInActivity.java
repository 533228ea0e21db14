/*
 * Shows a swipeable set of process pages, one OrderProFragment for each entry of the
 * "order_process" extra, and opens on the index from "currPos". Each fragment receives its entry's
 * type name and process list as the arguments "type" and "order_process". The back button finishes
 * the activity.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.page.SampleFragmentPagerAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.OrderProTMInListList;
import com.brasaro.yunhulu.cloudgourd.ui.fragment.OrderProFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderInfoProInActivity extends GourdBaseActivity {
    @BindView(R.id.vp_container)
    ViewPager vpContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info_pro_in);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        List<OrderProTMInListList> listLists = (List<OrderProTMInListList>) getIntent().getSerializableExtra("order_process");
        // When there are no entries, the pager is left without an adapter.
        if (listLists == null || listLists.isEmpty()){
            return;
        }
        int currPos = getIntent().getIntExtra("currPos", 0);
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < listLists.size(); i++) {
            OrderProTMInListList orderProTMInListList = listLists.get(i);
            OrderProFragment orderProFragment = new OrderProFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", orderProTMInListList.getType_name());
            // The process list is cast to Serializable to fit into the bundle, so its runtime list
            // type must implement that interface.
            bundle.putSerializable("order_process", (Serializable) orderProTMInListList.getProcessList());
            orderProFragment.setArguments(bundle);
            fragments.add(orderProFragment);
        }

        SampleFragmentPagerAdapter pagerAdapter = new SampleFragmentPagerAdapter(getSupportFragmentManager(), fragments, null);
        vpContainer.setAdapter(pagerAdapter);
        // currPos defaults to 0 when the extra is absent.
        vpContainer.setCurrentItem(currPos);
        // The limit equals the page count, so every fragment stays alive once it has been created.
        vpContainer.setOffscreenPageLimit(fragments.size());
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
