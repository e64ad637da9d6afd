/*
 * Contract for sending HTTP requests: request returns an integer id that callers later pass to
 * cancelRequest or remove, and results go to the given listener.
 */
package com.velbevel.cclib.framework.http;

import java.util.Map;

public interface IHttpWrapper {
	public static enum Method {
		GET, POST, PUT, DELETE, HEAD, OPTIONS, TRACE, PATCH
    }

	public int request(IHttpWrapperListener listener, Method method, String urlString, Map<String, String> headers, Map<String, String> params);
	public void cancelRequest(int requestId);
    public void remove(final int requestId);
}
