package com.example.library_mvvm;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.databinding.TitleBarBindingImpl;
import com.example.library_mvvm.databinding.TitleBarTransparentWhiteBindingImpl;
import com.example.library_mvvm.databinding.TitleBarWhiteBindingImpl;

/**
 * Maps this module's layouts, the title bars, to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Layouts from other modules get null so that the merged mapper can try the next mapper.
    if (layoutId != R.layout.title_bar && layoutId != R.layout.title_bar_white
        && layoutId != R.layout.title_bar_transparent_white) {
      return null;
    }
    // One of these layouts whose root tag is wrong or missing throws below instead of returning
    // null.
    final Object tag = view.getTag();
    if ("layout/title_bar_0".equals(tag)) {
      return new TitleBarBindingImpl(component, view);
    }
    if ("layout/title_bar_white_0".equals(tag)) {
      return new TitleBarWhiteBindingImpl(component, view);
    }
    if ("layout/title_bar_transparent_white_0".equals(tag)) {
      return new TitleBarTransparentWhiteBindingImpl(component, view);
    }
    throw new IllegalArgumentException("The tag for a title bar is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here binds more than one root view.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/title_bar_0".equals(tag)) return R.layout.title_bar;
    if ("layout/title_bar_white_0".equals(tag)) return R.layout.title_bar_white;
    if ("layout/title_bar_transparent_white_0".equals(tag)) return R.layout.title_bar_transparent_white;
    // An unknown tag gives 0.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, "_all", exists in this module.
    return localId == 0 ? "_all" : null;
  }
}
