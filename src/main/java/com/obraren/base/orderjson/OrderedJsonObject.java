package com.obraren.base.orderjson;

import org.json.JSONObject;

/**
 * A JSON object that writes its keys in the order they were put (Android's JSONObject keeps that order).
 */
public class OrderedJsonObject extends JSONObject {
}
