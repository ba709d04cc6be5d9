/*
 * Fragment base for hosting a script runtime. It forwards resume and pause to script calls and can
 * hand back presses to the script; the GameHost methods switch each behaviour on or off. The
 * script calls are posted with runOnUiThread from the lifecycle callbacks.
 */
package com.obraren.business.fragment;

import unnamed.AccountManager;
import unnamed.GameHost;

public abstract class CocosBaseFragment extends LayoutBaseFragment implements GameHost {
    protected boolean takeOverBackPressed;
    protected boolean callbackWhenResumAndPause = true;

    @Override
    public void onResume() {
        super.onResume();
        if (callbackWhenResumAndPause) {
            runOnUiThread(() -> AccountManager.getInstance().getScriptBridge().runScript("window:onResume()"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (callbackWhenResumAndPause) {
            runOnUiThread(() -> AccountManager.getInstance().getScriptBridge().runScript("window:onPause()"));
        }
    }

    @Override
    public boolean onBackPressed() {
        if (takeOverBackPressed) {
            runOnUiThread(() -> AccountManager.getInstance().getScriptBridge().runScript("window.onBackPressed()"));
            // Returns true without waiting for the posted script, so the back press counts as
            // handled whatever the script then does.
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void enableOnBackPressed(boolean isCatch) {
        takeOverBackPressed = isCatch;
    }

    @Override
    public void callbackWhenResumAndPause(boolean callback) {
        callbackWhenResumAndPause = callback;
    }
}
