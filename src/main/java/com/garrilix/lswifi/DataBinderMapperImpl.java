/*
 * Maps this module's layout resources to their generated binding classes for Android data binding.
 * A view's layout id is first turned into a small local number through layoutIds. The view's tag
 * string is then checked against the one expected for that layout before the matching Impl is
 * built. getLayoutId runs the other way, from tag string to layout id, and convertBrIdToString
 * turns a variable id into its name. Both of those tables sit in holder classes that load only on
 * first use, while collectDependencies lists the mappers of the other modules whose bindings the
 * app also uses.
 */
package com.garrilix.lswifi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.lswifi.databinding.FragmentHealthCalcWeightToolBindingImpl;
import com.garrilix.lswifi.databinding.FragmentLogOutBindingImpl;
import com.garrilix.lswifi.databinding.ItemToolDeviceListBindingImpl;
import com.garrilix.lswifi.databinding.ItemToolHealthCalculatorBindingImpl;
import com.garrilix.lswifi.databinding.ToolAboutUsFragmentBindingImpl;
import com.garrilix.lswifi.databinding.ToolFragmentBmiCalculatorBindingImpl;
import com.garrilix.lswifi.databinding.ToolFragmentRubNetResultBindingImpl;
import com.garrilix.lswifi.databinding.ToolFragmentRubNetScanBindingImpl;
import com.garrilix.lswifi.databinding.ToolFragmentUserBindingImpl;
import com.garrilix.lswifi.databinding.ToolFragmentWifiSecurityCheckBindingImpl;
import com.garrilix.lswifi.databinding.ToolHealthCalcLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is left
   * to mean a layout that does not belong to this module.
   */
  private static final int LAYOUT_FRAGMENTHEALTHCALCWEIGHTTOOL = 1;

  private static final int LAYOUT_FRAGMENTLOGOUT = 2;

  private static final int LAYOUT_ITEMTOOLDEVICELIST = 3;

  private static final int LAYOUT_ITEMTOOLHEALTHCALCULATOR = 4;

  private static final int LAYOUT_TOOLABOUTUSFRAGMENT = 5;

  private static final int LAYOUT_TOOLFRAGMENTBMICALCULATOR = 6;

  private static final int LAYOUT_TOOLFRAGMENTRUBNETRESULT = 7;

  private static final int LAYOUT_TOOLFRAGMENTRUBNETSCAN = 8;

  private static final int LAYOUT_TOOLFRAGMENTUSER = 9;

  private static final int LAYOUT_TOOLFRAGMENTWIFISECURITYCHECK = 10;

  private static final int LAYOUT_TOOLHEALTHCALCLAYOUT = 11;

  /**
   * Keyed by R.layout id and valued by the LAYOUT_ constants above; the capacity of 11 matches the
   * eleven puts in the static block.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(11);

  static {
    layoutIds.put(R.layout.fragment_health_calc_weight_tool, LAYOUT_FRAGMENTHEALTHCALCWEIGHTTOOL);
    layoutIds.put(R.layout.fragment_log_out, LAYOUT_FRAGMENTLOGOUT);
    layoutIds.put(R.layout.item_tool_device_list, LAYOUT_ITEMTOOLDEVICELIST);
    layoutIds.put(R.layout.item_tool_health_calculator, LAYOUT_ITEMTOOLHEALTHCALCULATOR);
    layoutIds.put(R.layout.tool_about_us_fragment, LAYOUT_TOOLABOUTUSFRAGMENT);
    layoutIds.put(R.layout.tool_fragment_bmi_calculator, LAYOUT_TOOLFRAGMENTBMICALCULATOR);
    layoutIds.put(R.layout.tool_fragment_rub_net_result, LAYOUT_TOOLFRAGMENTRUBNETRESULT);
    layoutIds.put(R.layout.tool_fragment_rub_net_scan, LAYOUT_TOOLFRAGMENTRUBNETSCAN);
    layoutIds.put(R.layout.tool_fragment_user, LAYOUT_TOOLFRAGMENTUSER);
    layoutIds.put(R.layout.tool_fragment_wifi_security_check, LAYOUT_TOOLFRAGMENTWIFISECURITYCHECK);
    layoutIds.put(R.layout.tool_health_calc_layout, LAYOUT_TOOLHEALTHCALCLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a fresh list of seven new mapper instances; the initial capacity matches
    // the seven adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.answer.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new com.garrilix.walk.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Reads the holder table, so ids 0 to 16 give names and any other id gives null, as
    // SparseArray.get does for a missing key; for example 9 gives "item".
    return BrNameHolder.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module gives 0 here, skips the whole block and ends in the null
    // return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root of a bound layout must carry its layout tag; without it the view cannot be
      // matched to a binding class, so the call fails at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTHEALTHCALCWEIGHTTOOL: {
          // The literal is on the left, so a tag that is not a String also fails equals and
          // reaches the IllegalArgumentException below instead of a ClassCastException.
          if ("layout/fragment_health_calc_weight_tool_0".equals(tag)) {
            return new FragmentHealthCalcWeightToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_health_calc_weight_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGOUT: {
          if ("layout/fragment_log_out_0".equals(tag)) {
            return new FragmentLogOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_log_out is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOOLDEVICELIST: {
          if ("layout/item_tool_device_list_0".equals(tag)) {
            return new ItemToolDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tool_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOOLHEALTHCALCULATOR: {
          if ("layout/item_tool_health_calculator_0".equals(tag)) {
            return new ItemToolHealthCalculatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tool_health_calculator is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLABOUTUSFRAGMENT: {
          if ("layout/tool_about_us_fragment_0".equals(tag)) {
            return new ToolAboutUsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_about_us_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTBMICALCULATOR: {
          if ("layout/tool_fragment_bmi_calculator_0".equals(tag)) {
            return new ToolFragmentBmiCalculatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_bmi_calculator is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTRUBNETRESULT: {
          if ("layout/tool_fragment_rub_net_result_0".equals(tag)) {
            return new ToolFragmentRubNetResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_rub_net_result is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTRUBNETSCAN: {
          if ("layout/tool_fragment_rub_net_scan_0".equals(tag)) {
            return new ToolFragmentRubNetScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_rub_net_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTUSER: {
          if ("layout/tool_fragment_user_0".equals(tag)) {
            return new ToolFragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTWIFISECURITYCHECK: {
          if ("layout/tool_fragment_wifi_security_check_0".equals(tag)) {
            return new ToolFragmentWifiSecurityCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_wifi_security_check is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLHEALTHCALCLAYOUT: {
          if ("layout/tool_health_calc_layout_0".equals(tag)) {
            return new ToolHealthCalcLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_health_calc_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from layoutIds, since every case in the switch either
    // returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the value meaning no layout of this module.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdHolder.layoutTagIds.get(tag);
    // Unboxes the stored Integer; for example "layout/fragment_log_out_0" yields
    // R.layout.fragment_log_out.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return before views[0] is read, which would otherwise throw.
    if (views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for layouts of this module; every path then
    // returns null, so no binding is ever built from a view array here.
    if(layoutIds.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holder class, so the name table is built when brNames is first read rather than when the
   * mapper class loads.
   */
  private static class BrNameHolder {
    /**
     * Capacity 17 matches the puts for ids 0 through 16.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(17);
    static {
      brNames.put(0, "_all");
      brNames.put(1, "callback");
      brNames.put(2, "click");
      brNames.put(3, "controller");
      brNames.put(4, "errorDes");
      brNames.put(5, "errorDescription");
      brNames.put(6, "index");
      brNames.put(7, "isOpen");
      brNames.put(8, "isPwdVisible");
      brNames.put(9, "item");
      brNames.put(10, "mSeeVideo");
      brNames.put(11, "resource");
      brNames.put(12, "seeVideo");
      brNames.put(13, "type");
      brNames.put(14, "userRankBean");
      brNames.put(15, "vm");
      brNames.put(16, "withdrawWay");
    }
  }

  /**
   * Same lazy holder pattern; its keys are the exact tag strings getDataBinder compares against,
   * so both lists must change together when a layout is added.
   */
  private static class LayoutIdHolder {
    static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(11);
    static {
      layoutTagIds.put("layout/fragment_health_calc_weight_tool_0", R.layout.fragment_health_calc_weight_tool);
      layoutTagIds.put("layout/fragment_log_out_0", R.layout.fragment_log_out);
      layoutTagIds.put("layout/item_tool_device_list_0", R.layout.item_tool_device_list);
      layoutTagIds.put("layout/item_tool_health_calculator_0", R.layout.item_tool_health_calculator);
      layoutTagIds.put("layout/tool_about_us_fragment_0", R.layout.tool_about_us_fragment);
      layoutTagIds.put("layout/tool_fragment_bmi_calculator_0", R.layout.tool_fragment_bmi_calculator);
      layoutTagIds.put("layout/tool_fragment_rub_net_result_0", R.layout.tool_fragment_rub_net_result);
      layoutTagIds.put("layout/tool_fragment_rub_net_scan_0", R.layout.tool_fragment_rub_net_scan);
      layoutTagIds.put("layout/tool_fragment_user_0", R.layout.tool_fragment_user);
      layoutTagIds.put("layout/tool_fragment_wifi_security_check_0", R.layout.tool_fragment_wifi_security_check);
      layoutTagIds.put("layout/tool_health_calc_layout_0", R.layout.tool_health_calc_layout);
    }
  }
}
