package com.garrilix.walk;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.databinding.ActivityLoginBindingImpl;
import com.garrilix.walk.databinding.FragmentNewDrawVideoBindingImpl;
import com.garrilix.walk.databinding.FragmentTestSpeedBindingImpl;
import com.garrilix.walk.databinding.ItemAppFlowBindingImpl;

/**
 * Maps this module's layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_FRAGMENTTESTSPEED = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_FRAGMENTNEWDRAWVIDEO = 3;

  private static final int LAYOUT_ITEMAPPFLOW = 4;

  private static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(R.layout.fragment_test_speed, LAYOUT_FRAGMENTTESTSPEED);
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.fragment_new_draw_video, LAYOUT_FRAGMENTNEWDRAWVIDEO);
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
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWDRAWVIDEO: {
          if ("layout/fragment_new_draw_video_0".equals(tag)) {
            return new FragmentNewDrawVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_draw_video is invalid. Received: " + tag);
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
    if ("layout/activity_login_0".equals(tag)) return R.layout.activity_login;
    if ("layout/fragment_new_draw_video_0".equals(tag)) return R.layout.fragment_new_draw_video;
    if ("layout/item_app_flow_0".equals(tag)) return R.layout.item_app_flow;
    return 0;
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
