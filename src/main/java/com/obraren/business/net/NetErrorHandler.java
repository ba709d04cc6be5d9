/*
 * Turns a request failure into a short toast and tells the caller whether the failure was a Volley
 * error. The text comes from the error type, or from the error itself for CommonServerError. When
 * nothing non-blank is left, a generic network message is used. The toast is shown directly on the
 * main thread and posted through ThreadUtils from any other thread.
 */
package com.obraren.business.net;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.obraren.business.R;

import unnamed.ThreadUtils;
import unnamed.ToastUtils;

public class NetErrorHandler {

    /**
     * 弹出错误提示，返回异常是否为网络请求错误。
     */
    public static boolean showErrorToast(Context context,Object exception) {

        // Anything that is not an Exception, including null, is passed on as null with no message,
        // so only the generic network text is shown and false is returned.
        return showErrorToast(context,exception!=null&&exception instanceof Exception?(Exception)exception:null,null);
    }

    public static boolean showErrorToast(Context context,Exception exception) {
        return showErrorToast(context, exception, null);
    }
    public static boolean showErrorToast(final Context context,Exception exception, String msg) {
        if(context == null){
            return false;
        }
        boolean isServerError = false;
        if (exception != null && exception instanceof VolleyError){
            if (exception instanceof CommonServerError) {
                CommonServerError serverError = (CommonServerError) exception;
                // For a server error, the message carried by the error replaces msg; a blank one
                // falls through to the generic text below.
                msg = serverError.getMessage();
            } else if (exception instanceof TimeoutError) {
                msg = context.getString(R.string.network_error_timeout_tips);
            } else if (exception instanceof ServerError) {
                msg = context.getString(R.string.network_error_server_error_tips);
            } else if (exception instanceof ParseError) {
                msg = context.getString(R.string.network_error_parse_error_tips);
            } else if (exception instanceof NetworkError) {
                msg = context.getString(R.string.net_work_error);
            } else if (exception instanceof AuthFailureError){
                msg = context.getString(R.string.net_work_error);
            }else {
                msg = context.getString(R.string.net_work_error);
            }
            // Set for every VolleyError, not only server-side ones. In that case any msg passed by
            // the caller has already been overwritten.
            isServerError = true;
        }

        if(msg == null || TextUtils.isEmpty(msg.trim())){
            msg =context.getString(R.string.net_work_error);
        }
        if (Looper.myLooper()==Looper.getMainLooper()){
            ToastUtils.makeToast(context, msg, Toast.LENGTH_SHORT).show();
        }else{
            final String finalMsg = msg;
            ThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    if(context != null){
                        ToastUtils.makeToast(context, finalMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        return isServerError;
    }
}
