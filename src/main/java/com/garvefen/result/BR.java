package com.garvefen.result;

/**
 * Ids of this module's data-binding variables (what the data-binding compiler writes as BR; the
 * names match DataBinderMapperImpl's BR lookup).
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;
}
