/*
 * Compile-time build flags for this push module: release build, debugging off.
 */
package com.obraren.vipgift.push;

public final class PushBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obraren.vipgift.push";
  public static final String BUILD_TYPE = "release";
}
