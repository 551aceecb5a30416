/*
 * Shows a list of health tools fetched through the view model and opens the tool a user taps in a
 * separate host activity. initView builds the list and its click handler and binds the fragment
 * and view model to the layout. createObserver sends each result of the view model's calculator
 * request to handleResult, and the first onResume after initView starts that request. The page
 * state is bound to this fragment as its RefreshListener, so onRefresh repeats the same request. A
 * successful result refills the list and saves a link under BMI_MORE_URL in shared preferences.
 */
package com.garrilix.lswifi.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrilix.common.bean.lswifi.ToolHealthCalculatorBean;
import com.garrilix.common.network.ApiResult;
import com.garrilix.common.network.RefreshListener;
import com.garrilix.lswifi.R;
import com.garrilix.lswifi.databinding.ToolHealthCalcLayoutBinding;
import com.garrilix.lswifi.ui.adapter.ToolHealthCalculatorAdapter;
import com.garrilix.lswifi.viewmodel.ToolHealthResportViewModel;
import com.garrilix.mvvm.base.BaseDbFragment;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;

import unnamed.StatusBarUtils;
import unnamed.WindowInsetsHelper;
import unnamed.SpHelper;

public class ToolHealthCalcFragment extends BaseDbFragment<ToolHealthResportViewModel, ToolHealthCalcLayoutBinding> implements RefreshListener {

    /**
     * Set again in initView, so a recreated view requests data on its next onResume. Later resumes
     * of the same view only restore the status bar.
     */
    private boolean firstLoad = true;

    private ToolHealthCalculatorAdapter calculatorAdapter;

    private void openToolFragment(BaseQuickAdapter adapter, View view, int position) {
        Fragment fragment;
        // The screen is chosen by the tapped item's id, not its position. Ids 1, 2 and 3 map to
        // the scan, BMI and weight tools, and any other id opens a blank Fragment.
        int id = calculatorAdapter.getItem(position).getId();
        switch (id) {
            case 1:
                fragment = new ToolRubNetScanFragment();
                break;
            case 2:
                fragment = new ToolBMICalculatorFragment();
                break;
            case 3:
                fragment = new ToolHealthCalcWeightFragment();
                break;
            default:
                fragment = new Fragment();
                break;
        }
        BaseReplaceFragmentActivity.start(fragment, mActivity);
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private void setItemClickListener() {
        calculatorAdapter.setOnItemClickListener((adapter, view, position) -> {
            openToolFragment(adapter,view,position);
        });
    }

    private void loadData() {
        getMViewModel().requestToolHealthCalculator();
    }

    private void initRecyclerView() {
        calculatorAdapter = new ToolHealthCalculatorAdapter();
        getMDatabind().rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        getMDatabind().rvList.setAdapter(calculatorAdapter);
    }

    private void handleResult(ApiResult<ToolHealthCalculatorBean> result) {
        // Results that arrive while isStateInvalid reports true are dropped before any binding is
        // touched.
        if (isStateInvalid()) return;

        // The page callback gets every result, whatever its status. Only SUCCESS touches the list
        // and preferences below.
        getMDatabind().setPageCallback(result);

        ToolHealthCalculatorBean toolHealthCalculatorBean = result.getData();

        switch (result.getStatus()) {
            case SUCCESS:
                String htmlUrl = toolHealthCalculatorBean.getHtml_url();
                // A null or empty link is stored as an empty string, so the preference always
                // holds a string after a success.
                SpHelper.INSTANCE.putString("BMI_MORE_URL", TextUtils.isEmpty(htmlUrl) ? "" : htmlUrl);
                calculatorAdapter.setList(toolHealthCalculatorBean.getTool_list());
                break;
        }
    }

    @Override
    public void createObserver() {
        getMViewModel().getCalculatorResult().observe(this, this::handleResult);
    }

    @Override
    public void initData() {
        getMDatabind().setPageState(this);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        firstLoad = true;

        StatusBarUtils.setTranslucent(getActivity());
        WindowInsetsHelper.INSTANCE.setTopPadding(getMDatabind().flTranslucent, StatusBarUtils.getStatusBarHeight(getContext()));

        initRecyclerView();
        setItemClickListener();

        getMDatabind().setFragment(this);
        getMDatabind().setViewModel(mViewModel);
    }

    @Override
    public int layoutId() {
        return R.layout.tool_health_calc_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstLoad) {
            firstLoad = false;
            loadData();
        }
        StatusBarUtils.restoreStatusBar(getActivity());
    }

    @Override
    public void onRefresh() {
        loadData();
    }
    public void finishActivity() {
        mActivity.finish();
    }


}
