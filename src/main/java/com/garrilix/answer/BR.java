package com.garrilix.answer;

/**
 * Variable ids used by setVariable. 0 (_all) stands for every property.
 */
public class BR {
  /**
   * Compared in setVariable and onFieldChange; 0 in onFieldChange means every property changed.
   */
  public static final int _all = 0;

  public static final int clickHandler = 1;

  public static final int fragment = 2;

  public static final int handler = 3;

  public static final int musicOn = 4;

  public static final int result = 5;

  public static final int selectedWay = 6;

  public static final int type = 7;

  public static final int viewModel = 8;
}
