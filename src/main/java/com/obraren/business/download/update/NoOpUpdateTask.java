/*
 * An update step whose shouldWork always answers false and whose doWork is empty, so it performs
 * no work.
 */
package com.obraren.business.download.update;

import unnamed.UpdateStepTask;

/**
 * 空的update任务
 *
 */
public class NoOpUpdateTask extends UpdateStepTask {

    @Override
    protected boolean shouldWork() throws Exception {
        return false;
    }

    @Override
    protected void doWork() throws Exception {

    }
}
