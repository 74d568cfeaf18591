/*
 * Request of type GDPR_CONSENT with the path /opengdpr and the caller's TTL. Its checker accepts a
 * response only when the status code is exactly 200 and ignores the body.
 */
package com.ixvonix.lib;

public final class GdprConsentRequest extends GdprRequest {

    public GdprConsentRequest(long gdprTtl) {
        super("GDPR_CONSENT", gdprTtl);
    }

    @Override
    public final String getPath() {
        return "/opengdpr";
    }

    @Override
    public final BaseRequest.Filter createChecker() {
        return new ResponseChecker();
    }

    public final class ResponseChecker implements BaseRequest.Filter {

        @Override
        public final boolean accept(SdkContext input, int code, String response) {
            // Any other code, including other 2xx codes such as 204, is rejected.
            return code == 200;
        }
    }
}
