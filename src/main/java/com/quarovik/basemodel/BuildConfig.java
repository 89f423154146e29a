package com.quarovik.basemodel;

/**
 * Build settings of the base library. DEBUG_MODE turns on full HTTP body logging.
 */
public final class BuildConfig {
  public static final boolean DEBUG_MODE = false;
}
