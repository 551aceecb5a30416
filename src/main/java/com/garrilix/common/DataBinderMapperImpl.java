package com.garrilix.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.databinding.LayoutDefaultPageBindingImpl;

/**
 * Maps this module's layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_LAYOUTDEFAULTPAGE = 1;

  /**
   * Holds one entry because this module has one bound layout.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.layout_default_page, LAYOUT_LAYOUTDEFAULTPAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout this module does not know reads 0, and the method then returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root view's tag names the layout variant; without it no binding can be chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the _0 variant exists, so any other tag throws.
      if ("layout/layout_default_page_0".equals(tag)) {
        return new LayoutDefaultPageBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_default_page is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here binds several root views, so this always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // An unknown tag gives 0.
    return "layout/layout_default_page_0".equals(tag) ? R.layout.layout_default_page : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    switch (localId) {
      case BR._all: return "_all";
      case BR.pageCallback: return "pageCallback";
      case BR.pageState: return "pageState";
    }
    // An unknown id gives null.
    return null;
  }
}
