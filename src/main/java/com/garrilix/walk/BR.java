package com.garrilix.walk;

/**
 * Variable ids used by setVariable. 0 (_all) stands for every property.
 */
public class BR {
  public static final int _all = 0;

  public static final int clickProxy = 1;

  public static final int handler = 2;

  public static final int passwordVisible = 3;

  public static final int videoAdVisible = 4;

  public static final int viewModel = 5;

  public static final int adEnabled = 6;

  public static final int clickHandler = 7;
}
