package com.garrilix.walk;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.databinding.ActivityLoginBindingImpl;
import com.garrilix.walk.databinding.DialogConnectWifiFailBindingImpl;
import com.garrilix.walk.databinding.DialogConnectingWifiBindingImpl;
import com.garrilix.walk.databinding.DialogUnlockWifiBindingImpl;
import com.garrilix.walk.databinding.DialogWifiInputPasswordBindingImpl;
import com.garrilix.walk.databinding.FragmentNewDrawVideoBindingImpl;
import com.garrilix.walk.databinding.FragmentTestSpeedBindingImpl;
import com.garrilix.walk.databinding.FragmentWifiConnectionBindingImpl;
import com.garrilix.walk.databinding.FragmentWifiSecurityCheckBindingImpl;
import com.garrilix.walk.databinding.ItemAppFlowBindingImpl;

/**
 * Maps this module's layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_FRAGMENTTESTSPEED = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_FRAGMENTNEWDRAWVIDEO = 3;

  private static final int LAYOUT_ITEMAPPFLOW = 4;

  private static final int LAYOUT_FRAGMENTWIFICONNECTION = 5;

  private static final int LAYOUT_FRAGMENTWIFISECURITYCHECK = 6;

  private static final int LAYOUT_DIALOGCONNECTWIFIFAIL = 7;

  private static final int LAYOUT_DIALOGCONNECTINGWIFI = 8;

  private static final int LAYOUT_DIALOGWIFIINPUTPASSWORD = 9;

  private static final int LAYOUT_DIALOGUNLOCKWIFI = 10;

  private static final SparseIntArray layoutIds = new SparseIntArray(10);

  static {
    layoutIds.put(R.layout.fragment_test_speed, LAYOUT_FRAGMENTTESTSPEED);
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.fragment_new_draw_video, LAYOUT_FRAGMENTNEWDRAWVIDEO);
    layoutIds.put(R.layout.item_app_flow, LAYOUT_ITEMAPPFLOW);
    layoutIds.put(R.layout.fragment_wifi_connection, LAYOUT_FRAGMENTWIFICONNECTION);
    layoutIds.put(R.layout.fragment_wifi_security_check, LAYOUT_FRAGMENTWIFISECURITYCHECK);
    layoutIds.put(R.layout.dialog_connect_wifi_fail, LAYOUT_DIALOGCONNECTWIFIFAIL);
    layoutIds.put(R.layout.dialog_connecting_wifi, LAYOUT_DIALOGCONNECTINGWIFI);
    layoutIds.put(R.layout.dialog_wifi_input_password, LAYOUT_DIALOGWIFIINPUTPASSWORD);
    layoutIds.put(R.layout.dialog_unlock_wifi, LAYOUT_DIALOGUNLOCKWIFI);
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
        case  LAYOUT_FRAGMENTWIFICONNECTION: {
          if ("layout/fragment_wifi_connection_0".equals(tag)) {
            return new FragmentWifiConnectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIFISECURITYCHECK: {
          if ("layout/fragment_wifi_security_check_0".equals(tag)) {
            return new FragmentWifiSecurityCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi_security_check is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONNECTWIFIFAIL: {
          if ("layout/dialog_connect_wifi_fail_0".equals(tag)) {
            return new DialogConnectWifiFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_connect_wifi_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONNECTINGWIFI: {
          if ("layout/dialog_connecting_wifi_0".equals(tag)) {
            return new DialogConnectingWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_connecting_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWIFIINPUTPASSWORD: {
          if ("layout/dialog_wifi_input_password_0".equals(tag)) {
            return new DialogWifiInputPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wifi_input_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNLOCKWIFI: {
          if ("layout/dialog_unlock_wifi_0".equals(tag)) {
            return new DialogUnlockWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unlock_wifi is invalid. Received: " + tag);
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
    if ("layout/fragment_wifi_connection_0".equals(tag)) return R.layout.fragment_wifi_connection;
    if ("layout/fragment_wifi_security_check_0".equals(tag)) return R.layout.fragment_wifi_security_check;
    if ("layout/dialog_connect_wifi_fail_0".equals(tag)) return R.layout.dialog_connect_wifi_fail;
    if ("layout/dialog_connecting_wifi_0".equals(tag)) return R.layout.dialog_connecting_wifi;
    if ("layout/dialog_wifi_input_password_0".equals(tag)) return R.layout.dialog_wifi_input_password;
    if ("layout/dialog_unlock_wifi_0".equals(tag)) return R.layout.dialog_unlock_wifi;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    switch (localId) {
      case BR._all: return "_all";
      case BR.adEnabled: return "adEnabled";
      case BR.clickHandler: return "clickHandler";
      case BR.clickProxy: return "clickProxy";
      case BR.handler: return "handler";
      case BR.passwordVisible: return "passwordVisible";
      case BR.videoAdVisible: return "videoAdVisible";
      case BR.viewModel: return "viewModel";
    }
    return null;
  }
}
