/*
 * Adapts one fixed DownloadListener to the factory interface. Every create call ignores the flow
 * and activity and returns a fresh wrapper that forwards start, progress, completion and error
 * unchanged to the same delegate.
 */
package com.obraren.business.download.update;

import android.app.Activity;

import java.io.File;

import unnamed.DownloadListener;
import unnamed.DownloadListenerFactory;
import unnamed.UpdateInfo;

/**
 * 对下载通知栏监听的代理
 *
 */
public class DelegatingDownloadFactory extends DownloadListenerFactory {

    private DownloadListener delegate;

    public DelegatingDownloadFactory(DownloadListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public DownloadListener create(UpdateInfo flow, Activity activity) {
        // All wrappers share the single delegate, so downloads from several create calls report
        // into one listener.
        return new DownloadListener() {
            @Override
            public void onStart() {
                delegate.onStart();
            }

            @Override
            public void onComplete(File file) {
                delegate.onComplete(file);
            }

            @Override
            public void onProgress(long current, long total) {
                delegate.onProgress(current, total);
            }

            @Override
            public void onError(Throwable error) {
                delegate.onError(error);
            }
        };
    }
}
