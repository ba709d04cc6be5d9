/*
 * Reports push messages to the analytics SDK and opens the route a push carries. The arrival and
 * click entry points pass only messages whose stat type is 1 to a shared builder, which sends one
 * "PushEvent" with id, title, content and the noticeBarUrl route from the response parameters.
 * openPushUrl reads the same route, appends the push id and navigates through ARouter. Each public
 * method catches all exceptions and prints them.
 */
package com.obraren.vipgift.push;

import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.business.statistics.PropertyKeys;
import com.obraren.vipgift.push.data.MessageInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class PushEventTracker {

  public static void trackPushArrived(MessageInfo messageInfo) {
    try {
      if (messageInfo == null || messageInfo.getStatType() != 1) {
        return;
      }
      trackPushEvent(messageInfo, "");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void trackPushClicked(MessageInfo messageInfo) {
    try {
      if (messageInfo == null || messageInfo.getStatType() != 1) {
        return;
      }
      trackPushEvent(messageInfo, "");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Throws JSONException when the response parameters are not a JSON object, and both callers
   * catch it, so no event is sent in that case. A missing noticeBarUrl is sent as an empty string.
   */
  private static void trackPushEvent(MessageInfo messageInfo, String pushState) throws JSONException {
    JSONObject object = new JSONObject();
    object.put(PropertyKeys.pushState, pushState);
    object.put(PropertyKeys.pushArriveId, messageInfo.getServerId());
    object.put(PropertyKeys.pushArriveName, messageInfo.getTitle());
    object.put(PropertyKeys.pushArriveSecondName, messageInfo.getContent());
    JSONObject jsonObject = new JSONObject(messageInfo.getResponseParams());
    String routerKey = jsonObject.optString("noticeBarUrl");
    object.put("push_arouter", routerKey);
    SensorsDataAPI.sharedInstance().track("PushEvent", object);
  }

  public static void openPushUrl(MessageInfo messageInfo) {
    try {
      JSONObject jsonObject = new JSONObject(messageInfo.getResponseParams());
      String routerKey = jsonObject.optString("noticeBarUrl");
      String routerUri = "";
      // Route "/a/b?x=1" with server id 7 becomes "/a/b?x=1&pushArriveId=7", and route "/a/b"
      // becomes "/a/b?pushArriveId=7".
      if (routerKey.contains("?")) {
        routerUri = routerKey + "&pushArriveId=" + messageInfo.getServerId();
      } else {
        routerUri = routerKey + "?pushArriveId=" + messageInfo.getServerId();
      }
      ARouter.getInstance()
          .build(Uri.parse(routerUri))
          .navigation();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
