/*
 * Holds one HTTP answer as handed from the HTTP wrapper to its listener. The header map and body
 * array are stored as they were passed in, so the caller and every reader share them.
 */
package com.velbevel.cclib.framework.http;

import java.util.Map;

/**
 * One HTTP answer: status code, headers and raw body.
 */
public class HttpResponse {
    private final int mStatusCode;
    private final Map<String, String> mHeaders;
    /**
     * HttpModel uses this as content when the status is from 200 up to 399.
     */
    private final byte[] mData;

    public HttpResponse(int statusCode, Map<String, String> headers, byte[] data) {
        mStatusCode = statusCode;
        mHeaders = headers;
        mData = data;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public byte[] getData() {
        return mData;
    }
}
