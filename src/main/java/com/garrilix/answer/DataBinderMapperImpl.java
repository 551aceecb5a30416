package com.garrilix.answer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/**
 * Maps this module's layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an unknown layout, which
   * getDataBinder reads as "not one of these layouts".
   */
  private static final int LAYOUT_FRAGMENTUSERWALLET = 1;
  private static final int LAYOUT_DIALOGGAMETASK = 2;
  private static final int LAYOUT_DIALOGSECURITYVERIFICATION = 3;
  private static final int LAYOUT_DIALOGSELECTWITHDRAWWAY = 4;
  private static final int LAYOUT_DIALOGSETUP = 5;
  private static final int LAYOUT_FRAGMENTANSWERQY = 6;

  /**
   * Capacity 6 matches the six layouts registered below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(6);

  private static final HashMap<String, Integer> tags = new HashMap<>();

  static {
    layoutIds.put(R.layout.fragment_user_wallet, LAYOUT_FRAGMENTUSERWALLET);
    layoutIds.put(R.layout.dialog_game_task, LAYOUT_DIALOGGAMETASK);
    layoutIds.put(R.layout.dialog_security_verification, LAYOUT_DIALOGSECURITYVERIFICATION);
    layoutIds.put(R.layout.dialog_select_withdraw_way, LAYOUT_DIALOGSELECTWITHDRAWWAY);
    layoutIds.put(R.layout.dialog_setup, LAYOUT_DIALOGSETUP);
    layoutIds.put(R.layout.fragment_answer_qy, LAYOUT_FRAGMENTANSWERQY);
    // Keys are the tag each layout root carries, "layout/<name>_0"; getLayoutId maps them back to
    // the resource id.
    tags.put("layout/fragment_user_wallet_0", R.layout.fragment_user_wallet);
    tags.put("layout/dialog_game_task_0", R.layout.dialog_game_task);
    tags.put("layout/dialog_security_verification_0", R.layout.dialog_security_verification);
    tags.put("layout/dialog_select_withdraw_way_0", R.layout.dialog_select_withdraw_way);
    tags.put("layout/dialog_setup_0", R.layout.dialog_setup);
    tags.put("layout/fragment_answer_qy_0", R.layout.fragment_answer_qy);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // 0 means the layout is not registered here, and the method falls through to return null
    // rather than throwing.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to its layout, so this fails loudly instead of
      // returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_FRAGMENTUSERWALLET: {
          // Only the "_0" tag is accepted for each layout; any other tag on a registered layout
          // throws.
          if ("layout/fragment_user_wallet_0".equals(tag)) {
            return new com.garrilix.answer.databinding.FragmentUserWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_wallet is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGGAMETASK: {
          if ("layout/dialog_game_task_0".equals(tag)) {
            return new com.garrilix.answer.databinding.DialogGameTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_task is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGSECURITYVERIFICATION: {
          if ("layout/dialog_security_verification_0".equals(tag)) {
            return new com.garrilix.answer.databinding.DialogSecurityVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_security_verification is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGSELECTWITHDRAWWAY: {
          if ("layout/dialog_select_withdraw_way_0".equals(tag)) {
            return new com.garrilix.answer.databinding.DialogSelectWithdrawWayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_withdraw_way is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGSETUP: {
          if ("layout/dialog_setup_0".equals(tag)) {
            return new com.garrilix.answer.databinding.DialogSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_setup is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTANSWERQY: {
          if ("layout/fragment_answer_qy_0".equals(tag)) {
            return new com.garrilix.answer.databinding.FragmentAnswerQyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_answer_qy is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Always null: bindings made from several root views are not provided here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag yields 0, which is not a valid resource id.
    Integer id = tag == null ? null : tags.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Turns a BR id back into its name; ids not in BR give null.
    switch (localId) {
      case BR._all: return "_all";
      case BR.clickHandler: return "clickHandler";
      case BR.fragment: return "fragment";
      case BR.handler: return "handler";
      case BR.musicOn: return "musicOn";
      case BR.result: return "result";
      case BR.selectedWay: return "selectedWay";
      case BR.type: return "type";
      case BR.viewModel: return "viewModel";
      default: return null;
    }
  }
}
