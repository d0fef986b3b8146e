/*
 * Search entry screen that hands the chosen query back to its caller as an activity result instead
 * of running the search itself. Past queries are a JSON list kept under the "historySearch"
 * preference key. initView loads them, each query from the keyboard search action is appended and
 * saved, and the delete icon replaces them with an empty list. Hot terms come from the presenter
 * through getHotSearchListSuccess. Typing a query, tapping a history cell or tapping a hot cell
 * all end the same way: the text goes under CommonConfig.EXTRA_KEY_SEARCH with RESULT_OK and the
 * screen finishes.
 */
package com.ixvera.youxiaobao.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.AdSwitchBean;
import com.ixvera.youxiaobao.common.CommonConfig;
import com.ixvera.youxiaobao.contract.HomeFragmentContract;
import com.ixvera.youxiaobao.mvp.view.MVPActivity;
import com.ixvera.youxiaobao.presenter.HomePresenter;
import com.ixvera.youxiaobao.utils.GsonUtils;
import com.ixvera.youxiaobao.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>类功能描述<p/>搜索
 *
 */
public class SearchActivity extends MVPActivity<HomeFragmentContract.Presenter> implements HomeFragmentContract.View {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rlv_history)
    RecyclerView rlvHistory;
    @BindView(R.id.rlv_hot)
    RecyclerView rlvHot;
    /**
     * When non-empty, the same list instance is handed to the history adapter, so item positions
     * index straight into it.
     */
    List<String> mHistorySearch;
    /**
     * Hot terms last delivered by the presenter; null until getHotSearchListSuccess runs.
     */
    List<String> mHotSearch;
    private BaseQuickAdapter<String, BaseViewHolder> mHistoryAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> mHotAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        // The stored value is read twice, once to test it and once to parse it; with nothing
        // stored, a new empty list is used so later add calls have a list to work on.
        if (!((String) SPUtils.getInstance().get(mContext, "historySearch", "")).isEmpty()) {
            mHistorySearch = new Gson().fromJson((String) SPUtils.getInstance().get(mContext, "historySearch", ""), new TypeToken<List<String>>() {
            }.getType());
        } else {
            mHistorySearch = new ArrayList<>();
        }
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //处理相关的搜索逻辑
                    if (!etSearch.getText().toString().trim().isEmpty()) {
                        // Only non-blank, trimmed queries are saved; a repeated query is appended
                        // again, and the whole list is rewritten as JSON each time.
                        mHistorySearch.add(etSearch.getText().toString().trim());
                        SPUtils.getInstance().put(mContext, "historySearch", GsonUtils.getInstance().toJson(mHistorySearch));
                    }
                    // The result is set even when the text is blank, so the caller then receives
                    // an empty string.
                    Intent intent = new Intent();
                    intent.putExtra(CommonConfig.EXTRA_KEY_SEARCH, etSearch.getText().toString().trim());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                return false;
            }
        });
        mHistoryAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_content) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                holder.setText(R.id.tv_content, item);
            }
        };
        // An empty history is not handed to the adapter, which then keeps its own empty data.
        if (mHistorySearch.size() != 0) {
            mHistoryAdapter.setNewInstance(mHistorySearch);
        }
        // Four cells per row, the same grid the hot list uses below.
        rlvHistory.setLayoutManager(new GridLayoutManager(mContext, 4));
        rlvHistory.setNestedScrollingEnabled(false);
        rlvHistory.setAdapter(mHistoryAdapter);
        mHotAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_content) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                holder.setText(R.id.tv_content, item);
            }
        };
        rlvHot.setLayoutManager(new GridLayoutManager(mContext, 4));
        rlvHot.setAdapter(mHotAdapter);
        // Hot terms fill in later through getHotSearchListSuccess.
        presenter.getHotSearchList();
    }

    @Override
    protected void initListener() {
        // The position indexes mHistorySearch directly, which matches the cell because that list
        // is the adapter's data.
        mHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra(CommonConfig.EXTRA_KEY_SEARCH, mHistorySearch.get(position));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        // Reads the term from mHotSearch, the same list given to the hot adapter.
        mHotAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra(CommonConfig.EXTRA_KEY_SEARCH, mHotSearch.get(position));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected HomeFragmentContract.Presenter initPresenter() {
        return new HomePresenter(mContext);
    }

    @Override
    public void getHotSearchListSuccess(List<String> data) {
        // Keeps the reference so hot item clicks can read the term by position.
        mHotSearch = data;
        mHotAdapter.setNewInstance(data);
    }

    @Override
    public void getArticleDripLogSuccess(String data) {

    }

    @Override
    public void getIsAdvertisingSuccess(AdSwitchBean data) {

    }

    /**
     * Cancel closes without setting a result. Delete clears the history in memory, in storage and
     * on screen, while the screen stays open.
     */
    @OnClick({R.id.tv_cancel, R.id.iv_delete})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_delete:
                // A fresh list is both saved and given to the adapter, so mHistorySearch and the
                // adapter's data stay the same object for position lookups.
                mHistorySearch = new ArrayList<>();
                SPUtils.getInstance().put(mContext, "historySearch", GsonUtils.getInstance().toJson(mHistorySearch));
                mHistoryAdapter.setNewInstance(mHistorySearch);
                break;
        }
    }
}
