/*
 * Two-tab search entry screen, for mall keywords and trademark queries. menuType picks the tab: it
 * chooses which edit field search reads, which preference key is cleared and which history the
 * shared historyAdapter shows. Mall searches are stored under "pref_tm_history" as plain keywords
 * and open TMMallSearchActivity. Trademark searches are stored under "pref_trademark_history" as
 * "type#@#keyword", with the type taken from mType as chosen in a popup, and open
 * TMSearchEngineActivity. Each tab switch rebuilds the adapter from preferences, so the save
 * methods can update the visible list directly.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.widget.flowlayout.FlowLayoutManager;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.HistoryAdapter;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.cloudgourd.widget.ClearEditText;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class QueryTMEntranceActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_mall)
    TextView tvMall;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.iv_arrow_mall)
    ImageView ivArrowMall;
    @BindView(R.id.iv_arrow_trademark)
    ImageView ivArrowTrademark;
    @BindView(R.id.ll_mall_title)
    LinearLayout llMallTitle;
    @BindView(R.id.ll_trademark_title)
    LinearLayout llTrademarkTitle;
    @BindView(R.id.tv_trademark)
    TextView tvTrademark;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;

    /**
     * Replaced on every tab switch. It is always non-null after initView, because both load
     * methods create it unconditionally.
     */
    private HistoryAdapter historyAdapter;

    /**
     * Trademark query type, "1", "2" or "3", set from the popup; it is sent with trademark
     * searches and prefixed to their history entries.
     */
    private String mType = "1";
    /**
     * Holds the most recently shown popup, so its option clicks can dismiss it.
     */
    private PopupWindow mPopupWindow;

    /**
     * 0 selects the mall tab and 1 the trademark tab. Every value other than 0 is treated as
     * trademark.
     */
    private int menuType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_tm_entrance);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        initView();
    }

    @OnClick({R.id.atv_clear, R.id.tv_search_type, R.id.rl_mall, R.id.rl_trademark, R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clears only the history of the tab currently shown. historyAdapter needs no null
            // check here, because initView has already built one.
            case R.id.atv_clear:
                if (menuType == 0) {
                    PreferencesUtils.put("pref_tm_history", "");
                    historyAdapter.setNewData(null);
                } else {
                    PreferencesUtils.put("pref_trademark_history", "");
                    historyAdapter.setNewData(null);
                }
                break;
            case R.id.tv_search_type:
                showTypePopupWindow();
                break;
            case R.id.rl_mall:
                changeMenuType(0);
                break;
            case R.id.rl_trademark:
                changeMenuType(1);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }


    /**
     * The label set here matches the default mType "1". changeMenuType(0) then opens the mall tab
     * and builds its history list.
     */
    private void initView() {
        showBack();
        setMiddleTitle("搜好标");
        hideBottomLine();


        if ("1".equals(mType)) {
            tvSearchType.setText(getString(R.string.trade_mark_name));
        } else if ("2".equals(mType)) {
            tvSearchType.setText(getString(R.string.trade_mark_number));
        } else if ("3".equals(mType)) {
            tvSearchType.setText(getString(R.string.proposer));
        }

        changeMenuType(0);
        // Both edit fields route the keyboard search action to search(), which picks the field by
        // menuType rather than by which field fired.
        etContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    /**
     * Toggles arrows, title alpha (1.0 for the selected tab, 0.7 for the other) and title rows,
     * then reloads that tab's history into a fresh adapter.
     */
    private void changeMenuType(int type) {
        this.menuType = type;

        if (type == 0) {
            //mall
            ivArrowMall.setVisibility(View.VISIBLE);
            ivArrowTrademark.setVisibility(View.GONE);
            tvMall.setAlpha(1.0f);
            tvTrademark.setAlpha(0.7f);
            llMallTitle.setVisibility(View.VISIBLE);
            llTrademarkTitle.setVisibility(View.GONE);

            loadHistoryFromLocal();
        } else {
            //tm
            ivArrowMall.setVisibility(View.GONE);
            ivArrowTrademark.setVisibility(View.VISIBLE);
            tvMall.setAlpha(0.7f);
            tvTrademark.setAlpha(1.0f);
            llMallTitle.setVisibility(View.GONE);
            llTrademarkTitle.setVisibility(View.VISIBLE);

            loadTrademarkHistoryFromLocal();

        }
    }

    private void showTypePopupWindow() {
        View contentView = getTypePopupWindowContentView();
        // A new window is made on each tap and is stored before it is shown, so the option
        // handlers dismiss this one.
        mPopupWindow = new PopupWindow(contentView);
        PopupWindowUtils.showPopupDown(tvSearchType, mPopupWindow, this, contentView, -30, 15);
    }

    /**
     * Each option sets mType and the label together and then closes the popup. The chosen type
     * only affects later trademark searches; mall searches ignore it.
     */
    private View getTypePopupWindowContentView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_search_type_layout, null);

        contentView.findViewById(R.id.tv_trade_mark_name).setOnClickListener(v -> {
            mType = "1";
            tvSearchType.setText(getString(R.string.trade_mark_name));
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_trade_mark_number).setOnClickListener(v -> {
            mType = "2";
            tvSearchType.setText(getString(R.string.trade_mark_number));
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_proposer).setOnClickListener(v -> {
            mType = "3";
            tvSearchType.setText(getString(R.string.proposer));
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
        });

        return contentView;
    }

    private void search() {
        // Mall tab: reads etContent and shows its hint text on empty input. Trademark tab: reads
        // etSearch and shows a fixed message on empty input. Neither branch finishes this screen.
        if (menuType == 0) {
            //mall
            String keyword = etContent.getText().toString();
            if (TextUtils.isEmpty(keyword)) {
                showToast(etContent.getHint().toString());
                return;
            }

            putToLocalHistory(keyword);
            launchResultActivity(keyword);
        } else {
            String keyword = etSearch.getText().toString();
            if (TextUtils.isEmpty(keyword)) {
                showToast("搜索内容不能为空");
                return;
            }

            // Saved before launching so the entry carries the mType in effect for this search.
            putToTrademarkLocalHistory(keyword);

            Bundle bundle = new Bundle();
            bundle.putString("mType", mType);
            bundle.putString("searchContent", keyword);
            ActivityUtils.launchActivity(this, TMSearchEngineActivity.class, true, bundle);

        }

    }

    /**
     * Unlike the other history screen, this always builds the adapter and sets its data even when
     * no history is stored, in which case setNewData receives null.
     */
    private void loadHistoryFromLocal() {

        historyAdapter = new HistoryAdapter();

        String localTMHistory = String.valueOf(PreferencesUtils.get("pref_tm_history", ""));
        List<String> historyList = null;
        if (!TextUtils.isEmpty(localTMHistory)) {
            historyList = new Gson().fromJson(localTMHistory, new TypeToken<List<String>>() {
            }.getType());
        }


        rvHistory.setLayoutManager(new FlowLayoutManager());
        historyAdapter.setNewData(historyList);
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            String keyword = historyAdapter.getItem(position);
            if (TextUtils.isEmpty(keyword)) {
                return;
            }
            // A tapped mall tag is searched directly; it is not put in the edit field or
            // re-recorded.
            launchResultActivity(keyword);
        });
        rvHistory.setAdapter(historyAdapter);
    }

    /**
     * Stored entries look like "type#@#keyword"; only the part after the separator is shown.
     * Example: "2#@#12345" shows as "12345", and tapping it searches "12345" with mType "2",
     * whatever type the popup currently shows.
     */
    private void loadTrademarkHistoryFromLocal() {

        historyAdapter = new HistoryAdapter();

        List<String> titles = new ArrayList<>();

        String localTMHistory = String.valueOf(PreferencesUtils.get("pref_trademark_history", ""));
        List<String> historyList = null;
        if (!TextUtils.isEmpty(localTMHistory)) {
            historyList = new Gson().fromJson(localTMHistory, new TypeToken<List<String>>() {
            }.getType());
        }

        if (historyList != null && historyList.size() > 0) {
            for (String str : historyList) {
                // Index 1 is the keyword. Search rejects empty keywords, so a saved entry always
                // has text after the separator.
                String content = str.split("#@#")[1];
                titles.add(content);
            }
        }

        rvHistory.setLayoutManager(new FlowLayoutManager());
        historyAdapter.setNewData(titles);
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The stored list is read at the tap, as a search from this screen changes it. The
            // shown titles are built from it in the same order, so a tapped position indexes the
            // full stored entry.
            List<String> storedHistory = new Gson().fromJson(String.valueOf(PreferencesUtils.get("pref_trademark_history", "")),
                    new TypeToken<List<String>>() {
                    }.getType());
            String itemStr = storedHistory.get(position);
            if (TextUtils.isEmpty(itemStr)) {
                return;
            }
            // The stored type, not the current mType, is sent, so the repeated search uses its
            // original query type.
            String type = itemStr.split("#@#")[0];
            String content = itemStr.split("#@#")[1];

            Bundle bundle = new Bundle();
            bundle.putString("mType", type);
            bundle.putString("searchContent", content);
            ActivityUtils.launchActivity(this, TMSearchEngineActivity.class, true, bundle);
        });
        rvHistory.setAdapter(historyAdapter);
    }

    /**
     * Unlike in QueryGrateTMActivity, this screen stays open after launching the mall results.
     */
    private void launchResultActivity(String keyword) {
        ActivityUtils.launchActivity(this, TMMallSearchActivity.class, true, "content", keyword);
    }

    /**
     * Same merge as for trademark entries: a new keyword goes to the front, an existing one keeps
     * its position, and the list is capped at 30. The adapter update shows the change at once
     * while the mall tab is open.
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

        if (historyList.size() > 30) {
            historyList = historyList.subList(0, 30);
        }

        if (historyAdapter != null) {
            historyAdapter.setNewData(historyList);
        }

        PreferencesUtils.put("pref_tm_history", new Gson().toJson(historyList));
    }

    private void putToTrademarkLocalHistory(String keyword) {
        // Including the type in the stored string makes the same keyword under different types
        // separate entries, for example "1#@#abc" and "3#@#abc".
        String str = mType + "#@#" + keyword;

        String localTMHistory = String.valueOf(PreferencesUtils.get("pref_trademark_history", ""));
        List<String> historyList = new ArrayList<>();

        if (TextUtils.isEmpty(localTMHistory)) {
            historyList.add(str);
        } else {
            List<String> tempList = new Gson().fromJson(localTMHistory, new TypeToken<List<String>>() {
            }.getType());
            if (tempList == null || tempList.isEmpty()) {
                historyList = new ArrayList<>();
                historyList.add(str);
            } else {
                historyList = tempList;
                boolean isAlreadyInLocal = checkAlreadyInLocal(historyList, str);
                if (!isAlreadyInLocal) {
                    historyList.add(0, str);
                }
            }
        }

        // Keeps the 30 newest entries, since new ones are inserted at index 0.
        if (historyList.size() > 30) {
            historyList = historyList.subList(0, 30);
        }

        // The adapter shows titles, not raw entries, so they are rebuilt with the same split as
        // loadTrademarkHistoryFromLocal to keep positions aligned with the stored list.
        if (historyAdapter != null) {
            List<String> titles = new ArrayList<>();
            if (historyList != null && historyList.size() > 0) {
                for (String s : historyList) {
                    String content = s.split("#@#")[1];
                    titles.add(content);
                }
            }
            historyAdapter.setNewData(titles);
        }

        PreferencesUtils.put("pref_trademark_history", new Gson().toJson(historyList));
    }

    /**
     * Exact string equality; for trademark entries the type prefix takes part in the comparison.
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
