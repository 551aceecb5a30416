/*
 * Lets the user pick a gender and a height, and shows an ideal weight with a ten percent range
 * around it. Both inputs live in shared preferences through SpHelper rather than in fields. The
 * gender views write the gender key, confirming the height dialog re-reads the height key, and
 * calculateWeightRange reads both keys each time it runs. initView binds this fragment and its
 * view model to the layout and lays the header out below the status bar.
 */
package com.garrilix.lswifi.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.garrilix.lswifi.R;
import com.garrilix.lswifi.databinding.FragmentHealthCalcWeightToolBinding;
import com.garrilix.lswifi.ui.dialog.HeightTargetDialog;
import com.garrilix.lswifi.viewmodel.ToolHealthQAModel;
import com.garrilix.mvvm.base.BaseDbFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import unnamed.DialogActionListener;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import unnamed.SpHelper;
import unnamed.StatusBarUtils;
import unnamed.WindowInsetsHelper;

public class ToolHealthCalcWeightFragment extends BaseDbFragment<ToolHealthQAModel, FragmentHealthCalcWeightToolBinding> {
    @Override
    public void createObserver() {
        super.createObserver();
    }

    @Override
    public void initData() {
        super.initData();
        getMDatabind().maleView.setOnClickListener(view -> onMaleClick(view));
        getMDatabind().femaleView.setOnClickListener(view -> onFemaleClick(view));
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        getMDatabind().setQaModel(mViewModel);
        getMDatabind().setFragment(this);
        StatusBarUtils.setTranslucent(mActivity);
        WindowInsetsHelper.INSTANCE.setTopPadding(getMDatabind().flTranslucent,StatusBarUtils.getStatusBarHeight(mActivity));
        StatusBarUtils.restoreStatusBar(mActivity);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_health_calc_weight_tool;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    public void finishActivity() {
        mActivity.finish();
    }

    // Ideal weight: (height - 70) * 0.6 for women, (height - 80) * 0.7 otherwise; range is +/-10%
    public void calculateWeightRange() {
        // Gender defaults to the unset marker, which fails the 女 test and takes the second
        // formula. Height defaults to 165 and is parsed as a float and then truncated, so 172.9
        // becomes 172. A non-numeric stored value throws NumberFormatException.
        SpHelper spHelper = SpHelper.INSTANCE;
        String gender = spHelper.getString("性别nav", "未设置");
        int height = Float.valueOf(spHelper.getString("身高nav", "165")).intValue();
        int idealWeight, minWeight, maxWeight;
        if (gender.equals("女")) {
            // Example: a height of 165 gives 95, and 95 * 0.6 gives 57. The range is 57 - 5.7 =
            // 51.3 and 57 + 5.7 = 62.7, each truncated, shown as 51kg-62kg. A height under 70
            // gives negative figures.
            height -= 70;
            idealWeight = (int) (height * 0.6);
            getMDatabind().tvIdealWeight.setText(idealWeight+"kg");
            minWeight = (int) (idealWeight - (idealWeight * 0.1));
            maxWeight = (int) (idealWeight + (idealWeight * 0.1));
            getMDatabind().tvWeightRange.setText(minWeight + "kg-" + maxWeight + "kg");
        } else {
            // Example: a height of 170 gives 90, and 90 * 7 / 10 = 63. The range is 56.7 and 69.3,
            // truncated and shown as 56kg-69kg. A height under 80 gives negative figures.
            height -= 80;
            // Whole-number arithmetic: (int) (90 * 0.7) gives 62, not 63.
            idealWeight = height * 7 / 10;
            getMDatabind().tvIdealWeight.setText(idealWeight+"kg");
            minWeight = (int) (idealWeight - (idealWeight * 0.1));
            maxWeight = (int) (idealWeight + (idealWeight * 0.1));
            getMDatabind().tvWeightRange.setText(minWeight + "kg-" + maxWeight + "kg");
        }
    }

    private void onMaleClick(View view) {
        ShapeDrawableBuilder shapeDrawableBuilder = getMDatabind().maleView.getShapeDrawableBuilder();
        // The chosen view gets a translucent tint and the other gets a zero-alpha, fully
        // transparent fill. Each setSolidColor needs its intoBackground call before the view shows
        // the change.
        shapeDrawableBuilder.setSolidColor(0x222887E7);
        shapeDrawableBuilder.intoBackground();
        ShapeDrawableBuilder shapeBuilder = getMDatabind().femaleView.getShapeDrawableBuilder();
        shapeBuilder.setSolidColor(0x00F8F8F8);
        shapeBuilder.intoBackground();
        // Only the preference changes here. The displayed weights stay as they are until
        // calculateWeightRange runs again.
        SpHelper.INSTANCE.putString("性别nav", "男");
    }

    private void onFemaleClick(View view) {
        ShapeDrawableBuilder shapeDrawableBuilder = getMDatabind().femaleView.getShapeDrawableBuilder();
        shapeDrawableBuilder.setSolidColor(0x222887E7);
        shapeDrawableBuilder.intoBackground();
        ShapeDrawableBuilder shapeBuilder = getMDatabind().maleView.getShapeDrawableBuilder();
        shapeBuilder.setSolidColor(0x00F8F8F8);
        shapeBuilder.intoBackground();
        SpHelper.INSTANCE.putString("性别nav", "女");
    }

    public void onHeightClick() {
        showHeightDialog();
    }

    private void showHeightDialog() {
        XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
        BasePopupView popupView = new HeightTargetDialog(mActivity, new DialogActionListener() {
            @Override
            public void onConfirm() {
                // On confirm, the height text is refreshed from the height preference with a
                // default of 160, while calculateWeightRange falls back to 165 for the same key.
                getMDatabind().tvHeight.setText(SpHelper.INSTANCE.getString("身高nav", "160"));
            }

            @Override
            public void onCancel() {

            }
        });
        // asCustom hands the builder's settings to the popup, so it runs before show.
        popupBuilder.asCustom(popupView);
        popupView.show();

    }
}
