/*
 * Trademark-mall keyword search screen that remembers past keywords. A search from the keyboard's
 * search key first records the keyword in a JSON list under "pref_tm_history", then opens
 * TMMallSearchActivity and closes this screen. At start the saved list is read back and shown as
 * tappable tags. Tapping a tag relaunches that keyword without recording it again. The clear
 * button empties both the stored list and the shown one. Stored newest first, without duplicates,
 * capped at 30.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brasaro.yunhulu.business.widget.flowlayout.FlowLayoutManager;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.HistoryAdapter;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class QueryGrateTMActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;

    private HistoryAdapter historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_grate_tm);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        initView();
    }

    @OnClick({R.id.atv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.atv_clear:
                // Writing the empty string makes the next load stop at its isEmpty check instead
                // of parsing JSON.
                PreferencesUtils.put("pref_tm_history", "");
                // the adapter only exists once some history has been loaded or saved
                if (historyAdapter != null) {
                    historyAdapter.setNewData(null);
                }
                break;
        }
    }


    private void initView() {
        showBack();
        setMiddleTitle("搜好标");
        hideBottomLine();
        loadHistoryFromLocal();
        // Only the keyboard's search action triggers a search; returning true consumes it, and
        // other actions fall through to the default handling.
        etContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });

    }

    private void search() {
        String keyword = etContent.getText().toString();
        // An empty field shows the field's own hint text as the toast instead of searching.
        if (TextUtils.isEmpty(keyword)) {
            showToast(etContent.getHint().toString());
            return;
        }

        // History is saved before launching, because launchResultActivity finishes this activity.
        putToLocalHistory(keyword);
        launchResultActivity(keyword);
    }

    /**
     * Builds the list and adapter only when the saved list parses to at least one entry, so
     * historyAdapter stays null on a first run.
     */
    private void loadHistoryFromLocal() {
        String localTMHistory = String.valueOf(PreferencesUtils.get("pref_tm_history", ""));
        if (TextUtils.isEmpty(localTMHistory)) {
            return;
        }

        List<String> historyList = new Gson().fromJson(localTMHistory, new TypeToken<List<String>>() {
        }.getType());

        if (historyList == null || historyList.isEmpty()) {
            return;
        }


        rvHistory.setLayoutManager(new FlowLayoutManager());
        historyAdapter = new HistoryAdapter();
        historyAdapter.setNewData(historyList);
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            String keyword = historyAdapter.getItem(position);
            if (TextUtils.isEmpty(keyword)) {
                return;
            }
            etContent.setText(keyword);
            launchResultActivity(keyword);
        });
        rvHistory.setAdapter(historyAdapter);
    }

    /**
     * Every path to results ends here, and this screen is closed after the launch.
     */
    private void launchResultActivity(String keyword) {
        ActivityUtils.launchActivity(this, TMMallSearchActivity.class, true, "content", keyword);
        finish();
    }

    /**
     * Reads, merges and rewrites the whole saved list on each search. A new keyword goes to index
     * 0, while a keyword already present keeps its old position. Example: with 30 saved entries, a
     * new keyword makes 31, and the cut below drops the oldest, at index 30.
     */
    private void putToLocalHistory(String keyword) {

        String localTMHistory = String.valueOf(PreferencesUtils.get("pref_tm_history", ""));
        List<String> historyList = new ArrayList<>();

        if (TextUtils.isEmpty(localTMHistory)) {
            historyList.add(keyword);
        } else {
            List<String> tempList = new Gson().fromJson(localTMHistory, new TypeToken<List<String>>() {
            }.getType());
            if (tempList == null || tempList.isEmpty()) {
                historyList = new ArrayList<>();
                historyList.add(keyword);
            } else {
                historyList = tempList;
                boolean isAlreadyInLocal = checkAlreadyInLocal(historyList, keyword);
                if (!isAlreadyInLocal) {
                    historyList.add(0, keyword);
                }
            }
        }

        // subList keeps the first 30, which are the newest.
        if (historyList.size() > 30) {
            historyList = historyList.subList(0, 30);
        }

        if (historyAdapter != null) {
            historyAdapter.setNewData(historyList);
        }

        PreferencesUtils.put("pref_tm_history", new Gson().toJson(historyList));
    }

    /**
     * Exact, case-sensitive string match against every saved entry.
     */
    private boolean checkAlreadyInLocal(List<String> historyList, String keyword) {
        boolean result = false;

        for (String str : historyList) {
            if (str.equals(keyword)) {
                result = true;
                break;
            }
        }

        return result;
    }
}
