/*
 * Receives the outcome of a QueryInfo generation and reports it to an AdRequestHolder under a key.
 * Success passes the key, the query string and the QueryInfo to helper.onQueryInfoReady. Failure
 * stores the error text in the helper's shared result object and counts down a shared counter,
 * running a stored Runnable once the count reaches zero. Every mode value takes the same path in
 * both methods.
 */
package com.ixvonix.lib;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public final class QueryInfoCallback extends QueryInfoGenerationCallback {
    public final int mode;
    public String key;
    public AdRequestHolder helper;

    public QueryInfoCallback(String key, AdRequestHolder helper, int mode) {
        this.mode = mode;
        this.key = key;
        this.helper = helper;
    }

    @Override
    public final void onSuccess(QueryInfo info) {
        switch (this.mode) {
            case 0: {
                helper.onQueryInfoReady(key, info.getQuery(), info);
                return;
            }

            case 1: {
                helper.onQueryInfoReady(key, info.getQuery(), info);
                return;
            }

            default: {
                helper.onQueryInfoReady(key, info.getQuery(), info);
                return;
            }
        }
    }

    @Override
    public final void onFailure(String error) {
        switch (this.mode) {
            case 0: {
                // Each failure overwrites the message, so after several failures only the last
                // error text remains.
                QueryInfoResult result = (QueryInfoResult) helper.queryResult;
                result.message = error;
                ResponseHolder responses = (ResponseHolder) helper.responseHolder;
                // Locking the holder makes the decrement and test one step across callbacks.
                // Starting at 2, the first failure leaves 1 and the second reaches 0 and runs the
                // payload; once at or below zero, every further failure runs it again.
                synchronized (responses) {
                    if (--responses.code <= 0) {
                        Object payload = responses.payload;
                        if (payload != null) {
                            ((Runnable) payload).run();
                        }
                    }
                }
                return;
            }

            // Same steps as mode 0.
            case 1: {
                QueryInfoResult result = (QueryInfoResult) helper.queryResult;
                result.message = error;
                ResponseHolder responses = (ResponseHolder) helper.responseHolder;
                synchronized (responses) {
                    if (--responses.code <= 0) {
                        Object payload = responses.payload;
                        if (payload != null) {
                            ((Runnable) payload).run();
                        }
                    }
                }
                return;
            }

            // Same steps as mode 0.
            default: {
                QueryInfoResult result = (QueryInfoResult) helper.queryResult;
                result.message = error;
                ResponseHolder responses = (ResponseHolder) helper.responseHolder;
                synchronized (responses) {
                    if (--responses.code <= 0) {
                        Object payload = responses.payload;
                        if (payload != null) {
                            ((Runnable) payload).run();
                        }
                    }
                }
            }
        }
    }
}
