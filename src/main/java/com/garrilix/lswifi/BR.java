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
}
