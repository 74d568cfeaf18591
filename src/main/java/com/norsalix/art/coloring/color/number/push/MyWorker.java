/*
 * WorkManager job that does nothing and reports success each time it runs, so a scheduled request
 * finishes at once.
 */
package com.norsalix.art.coloring.color.number.push;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public final class MyWorker extends Worker {

    public MyWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }


    @Override
    public Result doWork() {

        Result result = new Result.Success();

        return result;
    }

}
