/*
 * Turns IHttpWrapper calls into Volley requests on one queue and keeps each in-flight request
 * under an int id so it can be cancelled. request() builds the URL or form params, wraps them in a
 * WrapperRequest, stores it in mRequests and enqueues it. When Volley delivers a result or an
 * error, the request removes its own entry, and both paths turn Volley's NetworkResponse into an
 * HttpResponse.
 */
package com.velbevel.cclib.framework.http.volley;

import android.content.Context;
import android.net.Uri;
import android.util.SparseArray;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.velbevel.cclib.framework.http.HttpResponse;
import com.velbevel.cclib.framework.http.IHttpWrapper;
import com.velbevel.cclib.framework.http.IHttpWrapperListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * IHttpWrapper over a Volley queue. Params go in a form body for POST, PUT and PATCH, in the query
 * otherwise. Any answer with a status code reaches onResponse; only a request that got no answer
 * reaches onError. Listeners run on the main thread.
 */
public class VolleyWrapper implements IHttpWrapper {

    /**
     * With the zero retries set below, a request fails after one 10-second timeout.
     */
    private static final int TIMEOUT_MS = 10000;

    private final RequestQueue mQueue;
    /**
     * Holds only requests that have not been delivered or cancelled. It is not synchronized, so it
     * relies on request, cancel and delivery all running on one thread.
     */
    private final SparseArray<Request<?>> mRequests = new SparseArray<>();
    private int mLastId;

    public VolleyWrapper(Context context) {
        mQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    @Override
    public int request(IHttpWrapperListener listener, Method method, String urlString, Map<String, String> headers, Map<String, String> params) {
        // The pre-increment makes the first id 1.
        int id = ++mLastId;
        boolean inBody = method == Method.POST || method == Method.PUT || method == Method.PATCH;
        String url = urlString;
        if (!inBody && params != null && !params.isEmpty()) {
            Uri.Builder builder = Uri.parse(urlString).buildUpon();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    builder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            url = builder.build().toString();
        }
        // IHttpWrapper.Method lists the methods in the order of Volley's Request.Method codes.
        WrapperRequest request = new WrapperRequest(id, method.ordinal(), url, headers, inBody ? params : null, listener);
        // No caching, so every call reaches the network.
        request.setShouldCache(false);
        // 0 retries with a backoff of 1 means a single attempt.
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, 1f));
        // The entry is added before enqueueing, so it already exists when the delivery callback
        // removes it.
        mRequests.put(id, request);
        mQueue.add(request);
        return id;
    }

    @Override
    public void cancelRequest(int requestId) {
        // An unknown or already finished id gives null, and the remove below does nothing.
        Request<?> request = mRequests.get(requestId);
        if (request != null) {
            // After cancel, Volley delivers neither a response nor an error, so the listener is
            // never called for this id.
            request.cancel();
        }
        remove(requestId);
    }

    @Override
    public void remove(final int requestId) {
        // Only drops the entry; the request itself is not cancelled.
        mRequests.remove(requestId);
    }

    private static HttpResponse toHttpResponse(NetworkResponse response) {
        return new HttpResponse(response.statusCode, response.headers, response.data);
    }

    private class WrapperRequest extends Request<HttpResponse> {
        private final int mId;
        private final Map<String, String> mHeaders;
        private final Map<String, String> mParams;
        private final IHttpWrapperListener mListener;

        WrapperRequest(int id, int method, String url, Map<String, String> headers, Map<String, String> params, IHttpWrapperListener listener) {
            // The error listener is null because deliverError is overridden below.
            super(method, url, null);
            mId = id;
            mHeaders = headers;
            mParams = params;
            mListener = listener;
        }

        @Override
        public Map<String, String> getHeaders() {
            // Volley needs a map here, so missing headers become an empty one.
            return mHeaders != null ? mHeaders : Collections.<String, String>emptyMap();
        }

        @Override
        protected Map<String, String> getParams() {
            if (mParams == null) {
                // Null params mean Volley sends no body, which is the case for every method that
                // put its params in the query.
                return null;
            }
            // Volley rejects null values; a key without a value is left out.
            Map<String, String> params = new HashMap<>();
            for (Map.Entry<String, String> entry : mParams.entrySet()) {
                if (entry.getValue() != null) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
            return params;
        }

        @Override
        protected Response<HttpResponse> parseNetworkResponse(NetworkResponse response) {
            // The null cache entry means Volley caches nothing for this request. Every status that
            // Volley treats as a success arrives here.
            return Response.success(toHttpResponse(response), null);
        }

        @Override
        protected void deliverResponse(HttpResponse response) {
            remove(mId);
            mListener.onResponse(response);
        }

        @Override
        public void deliverError(VolleyError error) {
            remove(mId);
            // Volley reports non-2xx statuses as errors that carry a networkResponse. For example,
            // a 404 reaches onResponse with status 404, and the listener decides what it means.
            if (error.networkResponse != null) {
                mListener.onResponse(toHttpResponse(error.networkResponse));
            } else {
                // Errors with no answer, such as a timeout, carry no response. If the message is
                // null, the class name is passed, for example "TimeoutError".
                mListener.onError(error.getMessage() != null ? error.getMessage() : error.getClass().getSimpleName());
            }
        }
    }
}
