/*
 * Keeps the app's push message inbox and turns incoming pushes into notifications and in-app
 * routing. A lazily created singleton owns a background HandlerThread. Store, load, delete and
 * update tasks run there through runOnWorker, so the in-memory cache and its loaded flag change on
 * one thread, and each change is posted on EventBus as a numbered MessageEvent carrying a sorted
 * copy of the cache. Incoming pushes are rebroadcast as raw parameters and may raise a
 * notification whose package-scoped broadcast reaches RouterBroadcastReceiver, which records the
 * click and navigates with ARouter.
 */
package com.obraren.vipgift.push;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.base.utils.AppLaunchUtils;
import com.obraren.base.utils.ServerTimeUtils;
import com.obraren.business.router.account.IAccountService;
import com.obraren.business.utils.ActivityStack;
import com.obraren.business.utils.AppStateUtils;
import com.obraren.business.utils.ContextHolder;
import com.obraren.business.utils.DebugLog;
import com.obraren.business.utils.LogUtils;
import com.obraren.business.utils.SharedPrefs;
import com.obraren.vipgift.push.data.MessageComparator;
import com.obraren.vipgift.push.data.MessageDbManager;
import com.obraren.vipgift.push.data.MessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountManager;
import unnamed.AppContextHolder;
import unnamed.MessageEvent;
import unnamed.PushNetController;
import unnamed.TaggedLogger;

public class PushManager {
  /**
   * Action and extra keys are written by showNotification and read back by
   * RouterBroadcastReceiver, so both sides must use the same names.
   */
  public static final String ACTION_ROUTER = "router_action";
  public static final String EXTRA_ROUTER_KEY = "router_key";
  public static final String EXTRA_NOTIFY_ID = "notify_id";
  public static final String EXTRA_CLIENT_STAT = "clientStat";
  public static final String EXTRA_SERVER_ID = "serverId";
  public static final String EXTRA_TITLE = "title";
  public static final String EXTRA_CONTENT = "content";
  public static final String EXTRA_RESPONSE_PARAMS = "responseParams";
  /**
   * Process-wide singleton, set once by getInstance.
   */
  private static PushManager instance;

  /**
   * Read once at construction; it gates the verbose dumps of every cached message.
   */
  private final boolean debugLogEnabled = AppContextHolder.isDebug();
  private final String logTag = getClass().getSimpleName();
  private Context appContext;
  private MessageDbManager messageStore;
  private PushNetController pushApi;
  private String clientId;
  /**
   * Guards clientId between getClientId on the caller's thread and setClientId's worker task.
   */
  private Object lock = new Object();
  private HandlerThread workerThread;
  private Handler workerHandler;
  /**
   * In-memory copy of stored messages. After construction it is replaced or changed only inside
   * worker tasks, so it needs no lock.
   */
  private ArrayList<MessageInfo> cachedMessages;
  private MessageComparator messageComparator;
  /**
   * False until a worker task reads the whole store. Until then, tasks reload from the database
   * instead of patching the cache.
   */
  private boolean messagesLoaded = false;

  private SharedPrefs preferences;
  private IAccountService accountService;
  private Random random;
  /**
   * Inclusive bounds for the random request codes and notification ids drawn in showNotification.
   */
  int maxNotifyId = 100000;
  int minNotifyId = 1000;

  /**
   * The thread is started before the Handler is built, because getLooper yields a looper only for
   * a started thread.
   */
  private PushManager(Context context) {
    appContext = context.getApplicationContext();
    messageStore = MessageDbManager.getInstance(context);
    pushApi = PushNetController.getInstance(context);
    workerThread = new HandlerThread("PushManager");
    workerThread.start();
    workerHandler = new Handler(workerThread.getLooper());
    cachedMessages = new ArrayList<>();
    messageComparator = new MessageComparator();
    preferences = SharedPrefs.getInstance(context);
    accountService = (IAccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
    initRandom();
  }

  /**
   * Synchronized so concurrent first calls build a single instance. The context matters only on
   * that first call and is ignored afterwards.
   */
  public static synchronized PushManager getInstance(Context context) {
    if (instance == null) {
      instance = new PushManager(context);
    }
    return instance;
  }

  private void initRandom() {
    random = new Random();
  }

  /**
   * The id is saved to preferences before the upload, so it is kept even if the upload fails. The
   * server reply and any error are only logged.
   */
  public void updateClientId(final int type, String clientId) {
    saveClientId(clientId, type);
    try {
      DebugLog.log("updateClientID  " + type + "   " + clientId);
      pushApi.uploadClientId(type, clientId, "",
              new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                  DebugLog.log("" + jsonObject.toString());
                }
              },
              new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                  error.printStackTrace();
                  DebugLog.log("" + error.getMessage());
                }
              });
    } catch (JSONException e) {
      // Thrown while building the upload request; the local copy is already saved by then.
      e.printStackTrace();
      DebugLog.log("" + e.getMessage());
    }
  }

  public void addMessage(MessageInfo messageInfo) {
    addMessageWithNotify(messageInfo, true);
  }

  public void addMessageQuietly(MessageInfo messageInfo) {
    addMessageWithNotify(messageInfo, false);
  }

  /**
   * Locked on the class object, so calls run one at a time. The duplicate check reads only the
   * database and this method stores nothing, so the same server id passes again until storeMessage
   * saves it. A notification appears only when the app state is 1 and notify is true.
   */
  public void addMessageWithNotify(final MessageInfo messageInfo,
      boolean notify) {
    synchronized (getClass()) {
      if (!hasMessage(messageInfo.getServerId())) {
        postReceivedMessage(messageInfo);
        if (AppStateUtils.getState() == 1) {
          if (notify) {
            showNotificationIfNeeded(messageInfo);
          }
        }
      }
    }
  }

  /**
   * Returns at once on null or empty input. Malformed JSON, or a missing businessParams,
   * eventCode, serverTime or signinStatus key, throws JSONException, which is caught and printed.
   */
  public void syncServerTime(String extraObject) {
    if (TextUtils.isEmpty(extraObject)) {
      return;
    }

    try {
      // extra是其它属性的json字符串
      final JSONObject json = new JSONObject(extraObject);
      final JSONObject businessParams = json.getJSONObject("businessParams");
      if (businessParams == null) {
        return;
      }

      int eventCode = businessParams.getInt("eventCode");
      if (eventCode == 9999) {
        final String serverTime = businessParams.getString("serverTime");
        businessParams.getInt("signinStatus");
        ServerTimeUtils.getCurrentTime().equals(serverTime);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  // 保存消息并更新消息列表
  public synchronized void storeMessage(final MessageInfo messageInfo) {
    // Synchronized on this instance, but the database work runs later on the worker thread, so the
    // lock covers only the setup here.
    if (null == messageInfo) {
      return;
    }
    // 筛选出一些特殊的消息,做出响应的处理
    dispatchSpecialMessage(messageInfo);
    // The receive time is stamped on the caller's thread, before the insert is queued.
    messageInfo.setReceiveTime(System.currentTimeMillis());
    // getAccountKey returns null in this class, so a message without a key always ends up with
    // MessageInfo.DEFAULT_ACCOUNT_KEY.
    if (messageInfo.getAccountKey() == null) {
      messageInfo.setAccountKey(getAccountKey());
    }
    if (messageInfo.getAccountKey() == null) {
      messageInfo.setAccountKey(MessageInfo.DEFAULT_ACCOUNT_KEY);
    }
    runOnWorker(new Runnable() {
      @Override
      public void run() {
        if (messageStore != null) {
          long result = messageStore.insertMessage(messageInfo);
          // An insert result of -1 stops the task: no cache change, no event and no new-message
          // flag.
          if (result == -1) {
            return;
          } else {
            messageInfo.setId(result);
          }
          if (debugLogEnabled) {
            TaggedLogger.tag(logTag).d("handleGetMsgData========");
            TaggedLogger.tag(logTag).d("messageInfo.toString():" + messageInfo
                .toString());
          }
          // On first use, the full reload already contains the row just inserted, so the message
          // is not added twice. After that, the message is appended to the cache.
          if (!messagesLoaded) {
            if (cachedMessages == null) {
              cachedMessages = new ArrayList<>();
            }
            cachedMessages.clear();
            if (messageStore != null) {
              cachedMessages = messageStore.queryAllMessages();
              messagesLoaded = true;
            }
          } else {
            cachedMessages.add(messageInfo);
          }
          // Subscribers get a sorted copy of the list, so later cache changes do not alter what
          // they hold. The MessageInfo objects themselves are shared.
          HashMap<String, Object> map = new HashMap<>();
          ArrayList<MessageInfo> messageInfos = new ArrayList<>();
          messageInfos.addAll(cachedMessages);
          Collections.sort(messageInfos, messageComparator);
          map.put("key_all_message_info", messageInfos);
          map.put("key_new_message_info", messageInfo);
          postMessageEvent(4, map);
          // Set after every successful insert.
          preferences.putBoolean("has_new_message", true);
          preferences.apply();
        }
      }
    });
  }

  // 筛选出一些特殊的消息,做出响应的处理
  public void dispatchSpecialMessage(MessageInfo push) {
    // optString returns businessParams as text whether it is a nested object or a JSON string.
    // When eventCode is "2001", stored rows whose server id is the string "2001" are deleted
    // before the new message is stored. Bad JSON is printed and ignored.
    if (!TextUtils.isEmpty(push.getResponseParams())) {
      try {
        JSONObject targetJson = new JSONObject(push.getResponseParams());
        String businessParams = targetJson.optString("businessParams");
        if (!TextUtils.isEmpty(businessParams)) {
          JSONObject businessJson = new JSONObject(businessParams);
          String eventCode = businessJson.optString("eventCode");
          if (!TextUtils.isEmpty(eventCode) && eventCode.equals(String.valueOf(2001))) {
            removeMessage(String.valueOf(2001));
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Looks up the server id in the database, not in the in-memory cache.
   */
  public boolean hasMessage(String serverID) {
    return messageStore.containsServerId(serverID);
  }

  public void removeMessage(String serverID) {
    messageStore.deleteByServerId(serverID);
  }

  /**
   * Runs on the caller's thread, unlike deleteMessages, and leaves the cache unchanged. It posts
   * event 8 before the delete, then 9 on success, or 10 when the store returns -1.
   */
  public void deleteMessage(long messageID) {
    MessageInfo messageInfo = new MessageInfo();
    messageInfo.setId(messageID);
    EventBus.getDefault().post(
        new MessageEvent(8));
    int deleteRow = messageStore.deleteMessage(messageInfo);
    if (deleteRow != -1) {
      EventBus.getDefault().post(
          new MessageEvent(9));
    } else {
      EventBus.getDefault().post(
          new MessageEvent(10));
    }
  }

  public void loadMessages() {
    loadMessages(false);
  }

  /**
   * Event 5 is posted at once on the calling thread, and the rest runs on the worker. force
   * reloads even when the cache is already loaded.
   */
  public void loadMessages(final boolean force) {
    postMessageEvent(5);
    runOnWorker(new Runnable() {
      @Override
      public void run() {
        if (!messagesLoaded || force) {
          if (cachedMessages == null) {
            cachedMessages = new ArrayList<>();
          }
          cachedMessages.clear();
          // With no store, the cache stays empty and event 7 replaces the result event.
          if (messageStore == null) {
            postMessageEvent(7);
            return;
          }
          // Before each reload, rows in table message with response_type 0 and has_handle 1 are
          // deleted, so they never reach the cache.
          messageStore.delete("message",
              "response_type = 0 and has_handle = 1", null);
          cachedMessages = messageStore
              .queryMessages(getAccountKey());
          messagesLoaded = true;
        }
        ArrayList<MessageInfo> messageInfos = new ArrayList<>();
        messageInfos.addAll(cachedMessages);
        if (debugLogEnabled) {
          TaggedLogger.tag(logTag)
              .d("loadAllMessageInfo========" + AppLaunchUtils
                  .getAppInfo(appContext));
          for (MessageInfo messageInfo : messageInfos) {
            TaggedLogger.tag(logTag).d("messageInfo.toString():" + messageInfo
                .toString());
          }
        }
        // The sorted copy is posted as event 6, with the list itself as payload.
        Collections.sort(messageInfos, messageComparator);
        postMessageEvent(6, messageInfos);
      }
    });
  }

  /**
   * notify controls every event. Event 8 is posted before the work, 10 when nothing was deleted or
   * there is no store, and 9 afterwards with the sorted remaining list and the deleted list.
   */
  public void deleteMessages(final ArrayList<MessageInfo> messageInfos,
      final boolean notify) {
    if (notify) {
      postMessageEvent(8);
    }
    runOnWorker(new Runnable() {
      @Override
      public void run() {
        boolean hasDeleted = messageStore != null && messageStore
            .deleteMessages(messageInfos) > 0;
        if (!hasDeleted) {
          if (notify) {
            postMessageEvent(10);
          }
          return;
        }
        // A cache that was never loaded is read whole from the store, which already lacks the
        // deleted rows.
        if (!messagesLoaded) {
          if (cachedMessages == null) {
            cachedMessages = new ArrayList<>();
          }
          cachedMessages.clear();
          if (messageStore != null) {
            cachedMessages = messageStore.queryAllMessages();
            messagesLoaded = true;
          }
        } else {
          // Walks backwards so that removing an entry does not shift the indices still to visit.
          // Entries match by id.
          for (int i = cachedMessages.size() - 1; i >= 0; i--) {
            MessageInfo cachedMessageInfo = cachedMessages.get(i);
            if (cachedMessageInfo == null) {
              continue;
            }
            for (MessageInfo messageInfo : messageInfos) {
              if (messageInfo == null) {
                continue;
              }
              if (cachedMessageInfo.getId() == messageInfo.getId()) {
                cachedMessages.remove(cachedMessageInfo);
                break;
              }
            }
          }
        }
        if (notify) {
          ArrayList<MessageInfo> allMessageInfos = new
              ArrayList<>();
          allMessageInfos.addAll(cachedMessages);
          if (debugLogEnabled) {
            TaggedLogger.tag(logTag)
                .d("deleteMessageInfos========" + AppLaunchUtils
                    .getAppInfo(appContext));
            for (MessageInfo messageInfo : allMessageInfos) {
              TaggedLogger.tag(logTag).d("messageInfo.toString():" + messageInfo
                  .toString());
            }
          }
          Collections.sort(allMessageInfos, messageComparator);
          HashMap<String, Object> map = new HashMap<>();
          map.put("key_all_message_info", allMessageInfos);
          map.put("key_delete_message_info", messageInfos);
          postMessageEvent(9, map);
        }
      }
    });
  }

  /**
   * With notify, event 11 is posted before the work, 13 when no row changed, and 12 afterwards
   * with the sorted list and the updated message.
   */
  public void updateMessage(final MessageInfo messageInfo,
      final boolean notify) {
    if (notify) {
      postMessageEvent(11);
    }
    runOnWorker(new Runnable() {
      @Override
      public void run() {
        boolean hasProcessed = messageStore != null && messageStore
            .updateMessage(messageInfo) > 0;
        if (!hasProcessed) {
          if (notify) {
            postMessageEvent(13);
          }
          return;
        }
        if (!messagesLoaded) {
          if (cachedMessages == null) {
            cachedMessages = new ArrayList<>();
          }
          cachedMessages.clear();
          if (messageStore != null) {
            cachedMessages = messageStore.queryAllMessages();
            messagesLoaded = true;
          }
        } else {
          // Copies the new values into every cached entry with the same id, so lists handed out
          // earlier that hold these objects see the change.
          for (MessageInfo cachedMessageInfo : cachedMessages) {
            if (cachedMessageInfo == null) {
              continue;
            }
            if (cachedMessageInfo.getId() == messageInfo.getId()) {
              cachedMessageInfo.copyFrom(messageInfo);
            }
          }
        }
        if (notify) {
          ArrayList<MessageInfo> messageInfos = new
              ArrayList<>();
          messageInfos.addAll(cachedMessages);
          if (debugLogEnabled) {
            TaggedLogger.tag(logTag)
                .d("updateMessageInfo========" + AppLaunchUtils
                    .getAppInfo(appContext));
            for (MessageInfo messageInfo : messageInfos) {
              TaggedLogger.tag(logTag).d("messageInfo.toString():" + messageInfo
                  .toString());
            }
          }
          Collections.sort(messageInfos, messageComparator);
          HashMap<String, Object> map = new HashMap<>();
          map.put("key_all_message_info", messageInfos);
          map.put("key_update_message_info", messageInfo);
          postMessageEvent(12, map);
        }
      }
    });
  }

  /**
   * Each known type writes its id and type under its own pair of keys, so ids from different
   * providers coexist. Type 4 and any other value write nothing, though apply still runs.
   */
  public void saveClientId(String clientId, int type) {
    SharedPrefs preference = SharedPrefs.getInstance(appContext);
    switch (type) {
      case 1:
        preference.putString("push_key_clientid_getui", clientId);
        preference
            .putInt("push_key_type_getui", type);
        break;
      case 2:
        preference.putString("push_key_registerid_xiaomi", clientId);
        preference.putInt("push_key_type_xiaomi",
            type);
        break;
      case 3:
        preference.putString("push_key_token_huawei", clientId);
        preference.putInt("push_key_type_huawei",
            type);
        break;
      case 5:
        preference.putString("push_key_req_oppo", clientId);
        preference.putInt("push_key_type_oppo",
            type);
        break;
      case 6:
        preference.putString("push_key_req_vivo", clientId);
        preference.putInt("push_key_type_vivo",
            type);
        break;
      default:
        break;
    }
    preference.apply();
  }

  /**
   * Loaded lazily from the store under the lock, then cached. The value is returned outside the
   * lock and may stay null.
   */
  public String getClientId() {
    synchronized (lock) {
      if (clientId == null) {
        if (messageStore != null) {
          clientId = messageStore
              .getClientId(appContext);
        }
      }
    }
    return clientId;
  }

  /**
   * The new id is set on the worker thread, so a getClientId call made right after this may still
   * return the old value.
   */
  public void setClientId(final String clientId) {
    runOnWorker(new Runnable() {
      @Override
      public void run() {
        synchronized (lock) {
          PushManager.this.clientId = clientId;
          if (messageStore != null) {
            // 存入ClientId到数据库。
            messageStore
                .saveClientId(appContext, PushManager.this.clientId);
          }
        }
      }
    });
  }

  /**
   * Runs the task inline when already on the worker looper; otherwise it is queued, so tasks from
   * other threads run in posting order. After release the handler is null and tasks are dropped.
   */
  public void runOnWorker(Runnable runnable) {
    if (workerHandler == null) {
      return;
    }
    if (Looper.myLooper() != null && Looper.myLooper() == workerHandler
        .getLooper()) {
      runnable.run();
    } else {
      workerHandler.post(runnable);
    }
  }

  public void postMessageEvent(int msgEvent) {
    EventBus.getDefault().post(
        new MessageEvent(msgEvent));
  }

  public void postMessageEvent(int msgEvent, Object object) {
    EventBus.getDefault().post(
        new MessageEvent(msgEvent, object));
  }

  /**
   * The JSON parse only validates responseParams. Any exception, from bad or missing text, skips
   * event 16.
   */
  public synchronized void postReceivedMessage(MessageInfo messageInfo) {
    try {
      // 仅在内容为合法JSON时分发
      new JSONObject(messageInfo.getResponseParams());
      EventBus.getDefault().post(new MessageEvent(
          16, messageInfo.getResponseParams()));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Only push types 1 and 3 get a notification.
   */
  public synchronized void showNotificationIfNeeded(MessageInfo messageInfo) {
    int pushType = messageInfo.getPushType();
    if (pushType == 1 || pushType == 3) {
      showNotification(messageInfo);
    }
  }

  private void showNotification(MessageInfo messageInfo) {
    // Stays empty if responseParams fails to parse, and the receiver then opens the launch page
    // instead of a route.
    String routerKey = "";
    try {
      JSONObject jsonObject = new JSONObject(messageInfo.getResponseParams());
      routerKey = jsonObject.optString("noticeBarUrl");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    Intent intent = new Intent(ACTION_ROUTER);
    intent.putExtra(EXTRA_ROUTER_KEY, routerKey);
    intent.putExtra(EXTRA_CLIENT_STAT, messageInfo.getClientStat());
    intent.putExtra(EXTRA_SERVER_ID, messageInfo.getServerId());
    intent.putExtra(EXTRA_TITLE, messageInfo.getTitle());
    intent.putExtra(EXTRA_CONTENT, messageInfo.getContent());
    intent.putExtra(EXTRA_RESPONSE_PARAMS, messageInfo.getResponseParams());

    // nextInt(100000 - 1000 + 1) gives 0 to 99000, so the code falls in 1000 to 100000. A fresh
    // code keeps this PendingIntent apart from earlier ones, since with FLAG_UPDATE_CURRENT an
    // equal code would replace an older notification's extras.
    int requestCode = (this.random.nextInt(maxNotifyId - minNotifyId + 1) + minNotifyId);
    Context applicationContext = appContext.getApplicationContext();
    // Limits the broadcast to this app's package, matching the not-exported receiver.
    intent.setPackage(applicationContext.getPackageName());
    // The analytics SDK's push hooks get the same arguments before and after the PendingIntent is
    // created.
    PushAutoTrackHelper.hookIntentGetBroadcast(applicationContext,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT);
    PendingIntent pi = PendingIntent.getBroadcast(
            applicationContext,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT);
    PushAutoTrackHelper.hookPendingIntentGetBroadcast(pi,
            applicationContext,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT);

    // Drawn independently of the request code, in the same 1000 to 100000 range.
    int notifyId = (this.random.nextInt(maxNotifyId - minNotifyId + 1) + minNotifyId);
    AccountManager.getInstance().getNotificationHelper().showNotification(appContext, notifyId, pi,
            messageInfo.getTitle(), messageInfo.getContent(),
            messageInfo.getNotifyIcon(), messageInfo.getNotifyImage(),
            messageInfo.getNotifyStyle(), messageInfo.getNotifyFlags(),
            messageInfo.getNotifyExtra());
  }

  /**
   * Destroys the store and network singletons and quits the worker looper. Afterwards runOnWorker
   * drops tasks, and getInstance still returns this instance.
   */
  public void release() {
    MessageDbManager.destroy();
    messageStore = null;
    PushNetController.destroy();
    pushApi = null;
    if (workerThread != null) {
      workerThread.quit();
      workerThread = null;
    }
    workerHandler = null;
    appContext = null;
  }

  /**
   * Registers a new receiver on each call, so it should be called once. From API 33 the receiver
   * is registered as not exported, so only this app's broadcasts reach it.
   */
  public void registerReceiver(Context context) {
    RouterBroadcastReceiver broadcastReceiver = new RouterBroadcastReceiver();
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(ACTION_ROUTER);
    // 注册广播
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      context.registerReceiver(broadcastReceiver, intentFilter);
    }
  }

  /**
   * Handles notification taps. An empty router key opens the launch route. Otherwise a stat value
   * of 1 rebuilds a MessageInfo from the extras and records a click, then the push id is appended
   * and navigateTo opens the route.
   */
  public static class RouterBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      // Lets the analytics SDK see every broadcast before the action is checked.
      PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
      if (intent != null && (intent.getAction().equals(ACTION_ROUTER))) {
        final String routerKey = intent.getStringExtra(EXTRA_ROUTER_KEY);
        final String title = intent.getStringExtra(EXTRA_TITLE);
        final int clientStat = intent.getIntExtra(EXTRA_CLIENT_STAT, 0);
        final String serverId = intent.getStringExtra(EXTRA_SERVER_ID);
        final String content = intent.getStringExtra(EXTRA_CONTENT);
        final String responseParams = intent.getStringExtra(EXTRA_RESPONSE_PARAMS);

        if (TextUtils.isEmpty(routerKey)) {
          LogUtils.debug("xmoss_log", "PushManager->LAUNCH_PAGE");
          ARouter.getInstance().build("/app/LaunchActivity").navigation();

        } else {
          try {
            if (clientStat == 1) {
              MessageInfo messageInfo = new MessageInfo();
              messageInfo.setStatType(clientStat);
              messageInfo.setServerId(serverId);
              messageInfo.setTitle(title);
              messageInfo.setContent(content);
              messageInfo.setResponseParams(responseParams);
              PushEventTracker.trackPushClicked(messageInfo);
            }

            String routerUri = "";
            // Route "/a/b?x=1" with server id 7 becomes "/a/b?x=1&pushArriveId=7", and route
            // "/a/b" becomes "/a/b?pushArriveId=7".
            if (routerKey.contains("?")) {
              routerUri = routerKey + "&pushArriveId=" + serverId;
            } else {
              routerUri = routerKey + "?pushArriveId=" + serverId;
            }
            LogUtils.debug("xmoss_log", "PushManager->routerUri=" + routerUri);
            navigateTo(routerUri);
          } catch (Exception e) {
            // Any failure in tracking or navigation is printed, with an extra error log in debug
            // builds.
            if (AppContextHolder.isDebug()) {
              TaggedLogger.error("通知栏跳转出错");
            }
            e.printStackTrace();
          }
        }
      }
    }
  }

  /**
   * With a top activity, the route opens from it. Otherwise the main screen route opens from the
   * holder context, and the target route is opened only once that navigation arrives.
   */
  public static void navigateTo(final String url) {
    Activity activity = ActivityStack.getInstance().getTopActivity();
    if (null != activity) {
      ARouter.getInstance().build(Uri.parse(url)).navigation(activity);
    } else {
      ARouter.getInstance().build("/main/main/MainActivity")
              .navigation(ContextHolder.getContext(), new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                  ARouter.getInstance().build(Uri.parse(url)).navigation();
                }
              });
    }
  }

  /**
   * Always returns null, so storeMessage uses the default key and loadMessages queries with a null
   * key.
   */
  private String getAccountKey() {
    return null;
  }
}
