package com.example.library_mvvm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * No variables: this binding only holds the title bar, the layout's root.
 */
public class TitleBarTransparentWhiteBindingImpl extends TitleBarTransparentWhiteBinding {

  public TitleBarTransparentWhiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 1 view, and index 0 is the root title bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private TitleBarTransparentWhiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.hjq.bar.TitleBar) bindings[0]);
    // The root's layout tag is cleared before setRootTag stores this binding on it.
    this.titleBar.setTag(null);
    setRootTag(root);
    // A rebind is requested even though executeBindings does nothing.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
