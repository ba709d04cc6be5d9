package com.obraren.business.wx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.socialize.UMShareAPI;

/**
 * The screen WeChat calls back with a sign-in or share result: it hands the intent to the share SDK and closes.
 */
public class WXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The share SDK reads the result from the intent. The screen shows nothing and closes at
        // once.
        UMShareAPI.get(this).onWXIntent(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest callback.
        setIntent(intent);
        UMShareAPI.get(this).onWXIntent(intent);
        finish();
    }
}
