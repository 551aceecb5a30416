package com.garrilix.walk;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.databinding.FragmentTestSpeedBindingImpl;
import com.garrilix.walk.databinding.ItemAppFlowBindingImpl;

/**
 * Maps this module's layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_FRAGMENTTESTSPEED = 1;

  private static final int LAYOUT_ITEMAPPFLOW = 2;

  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.fragment_test_speed, LAYOUT_FRAGMENTTESTSPEED);
    layoutIds.put(R.layout.item_app_flow, LAYOUT_ITEMAPPFLOW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTTESTSPEED: {
          if ("layout/fragment_test_speed_0".equals(tag)) {
            return new FragmentTestSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPFLOW: {
          if ("layout/item_app_flow_0".equals(tag)) {
            return new ItemAppFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_flow is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/fragment_test_speed_0".equals(tag)) return R.layout.fragment_test_speed;
    return "layout/item_app_flow_0".equals(tag) ? R.layout.item_app_flow : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    switch (localId) {
      case BR._all: return "_all";
      case BR.clickProxy: return "clickProxy";
      case BR.handler: return "handler";
      case BR.passwordVisible: return "passwordVisible";
      case BR.videoAdVisible: return "videoAdVisible";
      case BR.viewModel: return "viewModel";
    }
    return null;
  }
}
