/*
 * Callback that receives either an HttpResponse or an error string.
 */
package com.velbevel.cclib.framework.http;

public interface IHttpWrapperListener {
	public void onResponse(HttpResponse httpResponse);
	public void onError(String error);
}
