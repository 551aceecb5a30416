package com.garrilix.common;

/**
 * Variable ids used by setVariable. 0 (_all) stands for every property.
 */
public class BR {
  /**
   * These ids must match the cases in DataBinderMapperImpl.convertBrIdToString.
   */
  public static final int _all = 0;

  public static final int pageCallback = 1;

  public static final int pageState = 2;
}
