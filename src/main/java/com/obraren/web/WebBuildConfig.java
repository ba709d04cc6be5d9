/*
 * Fixed build constants for this module: a release build type with debug off.
 */
package com.obraren.web;

public final class WebBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obraren.web";
  public static final String BUILD_TYPE = "release";
}
