/*
 * Assigns each data-binding variable name a fixed int id, in sorted name order after _all;
 * DataBinderMapperImpl's BR table turns 0, 1 and 23 back into names.
 */
package com.quarovik.basemodel;

public class BR {
  /**
   * Id 0 belongs to _all, so named variables run from 1 (bannerItem) to 24 (wvvm).
   */
  public static final int _all = 0;
  public static final int bannerItem = 1;
  public static final int cvm = 2;
  public static final int data = 3;
  public static final int dvm = 4;
  public static final int fdvm = 5;
  public static final int fsdvm = 6;
  public static final int gyvm = 7;
  public static final int hpvm = 8;
  public static final int hvm = 9;
  public static final int info = 10;
  public static final int item = 11;
  public static final int lvm = 12;
  public static final int mvm = 13;
  public static final int oResult = 14;
  public static final int ovm = 15;
  public static final int position = 16;
  public static final int product = 17;
  public static final int result = 18;
  public static final int scvm = 19;
  public static final int sdvm = 20;
  public static final int svm = 21;
  public static final int viewModel = 22;
  public static final int vm = 23;
  public static final int wvvm = 24;
}
