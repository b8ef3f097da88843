/*
 * Lets the user pick a place by typing: an empty box shows the saved search history, and any other
 * text sends a nationwide AMap input-tips query whose tips with coordinates are listed. Picking a
 * tip from either list moves it to the front of the history, saves the history to preferences and
 * finishes with RESULT_OK and the tip under the key "tip". The historys list is shared by the
 * history view, the clear button and addHistory, and is written back to preferences after each
 * change.
 */
package com.lanvinor.tihochat.ui.activity.location;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.util.TypeFaceDataBindingUtil;
import com.lanvinor.tihochat.ui.adapter.AddressTipAdapter;
import com.lanvinor.tihochat.utils.WindowUtils;

import java.util.ArrayList;
import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.install.ListUtils;
import mobi.obreto.gsp.databinding.ActivityGenfenceSerchBinding;

/**
 * 搜索
 */

public class GenfenceSearchActivity extends BaseAppCompatActivity implements Inputtips.InputtipsListener{

    private ActivityGenfenceSerchBinding mBinding;
    private AddressTipAdapter addressTipAdapter;
    /**
     * Loaded from preferences in initView; addHistory replaces a null list with a new one.
     */
    private List<Tip> historys;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.setLightStatusBar(getWindow());
        mBinding = TypeFaceDataBindingUtil.setContentView(this, R.layout.activity_genfence_serch);

        initView();
        setListener();
    }

    public void initView() {

        // Must run before initHistory below, which submits historys to the adapter.
        getHistory();
        addressTipAdapter = new AddressTipAdapter();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(addressTipAdapter);

        initHistory();

    }

    private void initHistory() {

        // An empty history shows the empty layout and hides the clear button, so clearing is only
        // offered for a non-empty list.
        if (ListUtils.isEmpty(historys)) {
            mBinding.emptyLl.setVisibility(View.VISIBLE);
            mBinding.clearHistory.setVisibility(View.GONE);
        } else {
            mBinding.emptyLl.setVisibility(View.GONE);
            mBinding.clearHistory.setVisibility(View.VISIBLE);
        }
        addressTipAdapter.submitList(historys);
    }

    public void setListener() {
        mBinding.clearHistory.setOnClickListener(v -> {
            // Clears in place and saves the empty list, then initHistory switches to the empty
            // layout.
            historys.clear();
            GSPSharedPreferences.getInstance().setGenfenceSearchHistory(historys);
            initHistory();
        });
        mBinding.cancelBtn.setOnClickListener(v -> finish());
        addressTipAdapter.setTipListener(tip -> {
            // A chosen tip, whether from history or search results, is saved to history before the
            // activity returns it.
            addHistory(tip);

            Intent intent = new Intent();
            intent.putExtra("tip", tip);
            GenfenceSearchActivity.this.setResult((RESULT_OK), intent);
            finish();
        });

        mBinding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String newText = s.toString();
                // Clearing the text goes back to the history list; every other edit starts a new
                // asynchronous query whose answer arrives in onGetInputtips.
                if (TextUtils.isEmpty(newText)) {
                    initHistory();
                } else {
                    // 第二个参数传入null或者“”代表在全国进行检索，否则按照传入的city进行检索
                    InputtipsQuery inputQuery = new InputtipsQuery(newText, "");
                    Inputtips inputTips = new Inputtips(GenfenceSearchActivity.this.getApplicationContext(), inputQuery);
                    inputTips.setInputtipsListener(GenfenceSearchActivity.this);
                    inputTips.requestInputtipsAsyn();
                }
            }
        });

    }

    private void getHistory() {
        historys = GSPSharedPreferences.getInstance().getGenfenceSearchHistory();
    }

    private void addHistory(Tip tip) {
        if (historys == null) {
            historys = new ArrayList<>();
        }
        // Removing an equal tip first makes a repeat pick move to the front instead of being
        // stored twice; this relies on Tip's equals.
        if (historys.contains(tip)) {
            historys.remove(tip);

        }

        // 最新的记录在最前面，超出上限时去掉最旧的一条
        if (historys.size() > 9) {
            // E.g. with 10 entries and a new tip, size 10 > 9 drops the last, then the insert
            // brings it back to 10, so at most 10 entries are kept.
            historys.remove(historys.size() - 1);
        }
        historys.add(0, tip);
        GSPSharedPreferences.getInstance().setGenfenceSearchHistory(historys);

    }

    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        // Tips without a point are dropped so every listed result has coordinates; a null or empty
        // answer submits an empty list and clears the display.
        List<Tip> data = new ArrayList<>();
        if (!ListUtils.isEmpty(list)) {

            for (Tip tip : list) {
                if (tip.getPoint() != null) {
                    data.add(tip);
                }
            }
        }
        addressTipAdapter.submitList(data);
    }
}
