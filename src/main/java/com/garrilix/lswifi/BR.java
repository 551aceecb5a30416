package com.garrilix.lswifi;

/**
 * Variable ids used by setVariable. 0 (_all) stands for every property.
 */
public class BR {
  public static final int callback = 1;

  public static final int _all = 0;

  public static final int click = 2;

  public static final int resource = 11;

  public static final int item = 9;

  public static final int vm = 15;

  public static final int fragment = 17;

  public static final int fragmentId = 18;

  public static final int pageCallback = 19;

  public static final int pageState = 20;

  public static final int viewModel = 21;

  public static final int viewModelId = 22;

  /**
   * LiveData and contained-binding changes reach onFieldChange with id 0, which these two names
   * stand for.
   */
  public static final int onClickId = 0;

  public static final int all = 0;
}
