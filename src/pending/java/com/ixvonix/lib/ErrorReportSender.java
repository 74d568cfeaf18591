/*
 * Sends one stored error message when told that reporting is enabled.
 */
package com.ixvonix.lib;

public final class ErrorReportSender implements j71.a {

    public final String message;

    public ErrorReportSender(String message) {
        this.message = message;
    }

    @Override
    public final void a(final boolean enabled) {
        // 这里是发送错误信息
        if (enabled) {
            try {
                pz0 build = new pz0(this.message);
                // The report goes out only when the parsed message has both b and c; otherwise it
                // is dropped silently.
                if (build.b != null && build.c != null) {
                    ox1.e(build.a, build.toString());
                }
            } catch (final Exception ex) {
                // Reporting failures are ignored.
            }
        }
    }

}
