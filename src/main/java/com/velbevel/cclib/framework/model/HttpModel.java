package com.velbevel.cclib.framework.model;

import com.velbevel.cclib.framework.http.HttpResponse;
import com.velbevel.cclib.framework.http.IHttpWrapper;
import com.velbevel.cclib.framework.http.IHttpWrapperListener;

import java.util.HashMap;
import java.util.Map;

/**
 * A model whose content is the raw body of one HTTP request.
 */
public abstract class HttpModel extends Model<byte[]> implements IHttpWrapperListener {

    protected abstract String getUrl();

    protected abstract Map<String, String> getRequestData();

    protected abstract IHttpWrapper.Method getRequestMethod();

    protected abstract IHttpWrapper getHttpWrapper();

    /**
     * LOADING is posted before the request is sent, since a wrapper may answer inside request().
     */
    @Override
    public void load() {
        super.load();
        getHttpWrapper().request(this, getRequestMethod(), getUrl(), new HashMap<String, String>(), getRequestData());
    }

    @Override
    public void onResponse(HttpResponse httpResponse) {
        if (httpResponse.getStatusCode() >= 200 && httpResponse.getStatusCode() < 400) {
            setContent(httpResponse.getData());
        } else {
            setError(String.valueOf(httpResponse.getStatusCode()));
        }
    }

    @Override
    public void onError(String error) {
        setError(error);
    }
}
