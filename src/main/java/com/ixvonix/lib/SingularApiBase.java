package com.ixvonix.lib;

// Abstract class holding common functionalities related to Singular API.
public abstract class SingularApiBase {
    // Fields
    public String baseUrl = "https://sdk-api-v1.singular.net/api/v1";

    // Abstract inner interface for handling API responses
    public abstract interface ResponseCallback {
        /**
         * A request ends in one of two ways: a message on failure, or a code with the response
         * text.
         */
        void onFailure(String message);
        void onResponse(int code, String response);
    }
}
