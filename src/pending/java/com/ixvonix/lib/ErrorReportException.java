/*
 * Runtime exception whose message-only constructor may also queue an error report carrying that
 * message.
 */
package com.ixvonix.lib;

import com.facebook.FacebookSdk;

import java.util.Random;

public class ErrorReportException extends RuntimeException {

    public static final long serialVersionUID = 1L;

    public ErrorReportException() {
    }

    @Override
    public String toString() {
        return getMessage();
    }

    public ErrorReportException(String msg) {
        super(msg);
        // 发送错误的方法
        Random random = new Random();
        // nextInt(100) gives 0 to 99 and only 51 to 99 pass, so about 49 in 100 messages are
        // reported, and only once the Facebook SDK is initialized.
        if (msg != null && FacebookSdk.isInitialized() && random.nextInt(100) > 50) {
            // 发送
            j71.a(new ErrorReportSender(msg), j71.b.ErrorReport);
        }
    }

    public ErrorReportException(String msg, Exception e) {
        super(msg, e);
    }

    public ErrorReportException(Throwable a) {
        super(a);
    }


}
