package com.weldeza.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldeza.home.databinding.ActivityToolGuideBindingImpl;
import com.weldeza.home.databinding.ActivityToolHwMainBindingImpl;
import com.weldeza.home.databinding.FragmentToolMainBindingImpl;
import com.weldeza.home.databinding.FragmentToolTestSpeedBindingImpl;
import com.weldeza.home.databinding.ItemHomeBindingImpl;
import com.weldeza.home.databinding.ToolFragmentGuideBindingImpl;

/**
 * Maps this module's layouts to their binding classes and tells how binding variable ids are
 * named.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The constants start at 1, so SparseIntArray's default of 0 means an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYTOOLGUIDE = 1;

  private static final int LAYOUT_ACTIVITYTOOLHWMAIN = 2;

  private static final int LAYOUT_FRAGMENTTOOLTESTSPEED = 3;

  private static final int LAYOUT_TOOLFRAGMENTGUIDE = 4;

  private static final int LAYOUT_FRAGMENTTOOLMAIN = 5;

  private static final int LAYOUT_ITEMHOME = 6;

  /**
   * Maps layout resource ids to the local constants; a layout not listed reads as 0.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(6);

  static {
    layoutIds.put(R.layout.activity_tool_guide, LAYOUT_ACTIVITYTOOLGUIDE);
    layoutIds.put(R.layout.activity_tool_hw_main, LAYOUT_ACTIVITYTOOLHWMAIN);
    layoutIds.put(R.layout.fragment_tool_test_speed, LAYOUT_FRAGMENTTOOLTESTSPEED);
    layoutIds.put(R.layout.tool_fragment_guide, LAYOUT_TOOLFRAGMENTGUIDE);
    layoutIds.put(R.layout.fragment_tool_main, LAYOUT_FRAGMENTTOOLMAIN);
    layoutIds.put(R.layout.item_home, LAYOUT_ITEMHOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // 0 means the layout is not this module's, and null is returned.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root's tag names the layout variant. A view without a tag cannot be matched.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTOOLGUIDE: {
          // Only the "_0" variant is known. Any other tag for this layout throws.
          if ("layout/activity_tool_guide_0".equals(tag)) {
            return new ActivityToolGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tool_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOOLHWMAIN: {
          if ("layout/activity_tool_hw_main_0".equals(tag)) {
            return new ActivityToolHwMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tool_hw_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLTESTSPEED: {
          if ("layout/fragment_tool_test_speed_0".equals(tag)) {
            return new FragmentToolTestSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_test_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTGUIDE: {
          if ("layout/tool_fragment_guide_0".equals(tag)) {
            return new ToolFragmentGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLMAIN: {
          if ("layout/fragment_tool_main_0".equals(tag)) {
            return new FragmentToolMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOME: {
          if ("layout/item_home_0".equals(tag)) {
            return new ItemHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here binds several roots, so the array form always returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, which data binding reads as not found.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0–2 give null.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // These ids match BR's constants; a new variable needs an entry in both.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(6);

    static {
      // These keys must equal the tags checked in getDataBinder.
      sKeys.put("layout/activity_tool_guide_0", R.layout.activity_tool_guide);
      sKeys.put("layout/activity_tool_hw_main_0", R.layout.activity_tool_hw_main);
      sKeys.put("layout/fragment_tool_test_speed_0", R.layout.fragment_tool_test_speed);
      sKeys.put("layout/tool_fragment_guide_0", R.layout.tool_fragment_guide);
      sKeys.put("layout/fragment_tool_main_0", R.layout.fragment_tool_main);
      sKeys.put("layout/item_home_0", R.layout.item_home);
    }
  }
}
