/*
 * Shared string constants: a push message type tag and an empty default.
 */
package com.obraren.vipgift.push;

public class PushConstants {

  public static final String MESSAGE_TYPE_PUSH = "PUSH_MESSAGE";


  public static final String DEFAULT_EMPTY = "";
}
