/*
 * Sends chat server calls as HTTP POST forms and sorts each reply into content or an error. The
 * constructor injects the HTTP wrapper. Subclasses give the URL and fill mRequestData before
 * load(). load() then adds the device, language, version and service fields and hands off to
 * HttpModel. When the reply comes back, onResponse checks the status code and the JSON success
 * flag. It stores the raw bytes as content, or it reports an error.
 */
package com.lanrolix.stop.core.chat.serverapi;

import android.app.Application;

import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.framework.http.HttpResponse;
import com.velbevel.cclib.framework.http.IHttpWrapper;
import com.velbevel.cclib.framework.model.HttpModel;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.data.BaseChatResponseJson;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@SuppressWarnings("WeakerAccess")
public abstract class BaseChatRequest extends HttpModel {

  /**
   * Sent as "DeviceType" on every chat request.
   */
  private static final String CHAT_DEVICE_TYPE = "1";

  @Inject IHttpWrapper mHttpWrapper;
  protected Application mApplication;
  /**
   * Must be non-null before load() runs, because load() writes into it; a subclass that never
   * assigns it fails with a NullPointerException.
   */
  protected HashMap<String, String> mRequestData;

  public BaseChatRequest(Application application) {
    mApplication = application;
    // Fills mHttpWrapper through the generated members injector, so the injector component must
    // exist before any request is built.
    Injector.mComponent.inject(this);
  }

  @Override
  public void onResponse(HttpResponse response) {
    CCLog.logDebug("[CHAT] [HTTP] Received from URL: " + getUrl() + " with status " + response.getStatusCode());
    // Decodes with the platform default charset; the same bytes are kept as content below.
    String responseString = new String(response.getData());
    CCLog.logDebug("[CHAT] [HTTP] " + responseString);
    // Any 2xx or 3xx status counts as answered and goes to JSON checks; for example 404 skips
    // parsing and becomes the error "404".
    if (response.getStatusCode() >= 200 && response.getStatusCode() < 400) {
      BaseChatResponseJson baseChatResponseJson = null;
      try {
        baseChatResponseJson = new Gson().fromJson(responseString, BaseChatResponseJson.class);
      } catch (JsonParseException e) {
        e.printStackTrace();
      }
      // Null covers both a JsonParseException and an empty body, which Gson reads as null.
      if (baseChatResponseJson == null) {
        onError("Json parse error");
      } else if (!baseChatResponseJson.success) {
        onError(baseChatResponseJson.errorMessage);
      } else {
        // Keeps the undecoded bytes; each subclass parses them again into its own response shape
        // in getResponse().
        setContent(response.getData());
      }
    } else {
      setError(String.valueOf(response.getStatusCode()));
    }
  }

  @Override
  protected Map<String, String> getRequestData() {
    return mRequestData;
  }

  protected void setRequestData(Map<String, String> requestData) {
    // The map must really be a HashMap, otherwise this cast throws ClassCastException.
    mRequestData = (HashMap<String, String>) requestData;
  }

  @Override
  protected IHttpWrapper.Method getRequestMethod() {
    return IHttpWrapper.Method.POST;
  }

  @Override
  protected IHttpWrapper getHttpWrapper() {
    return mHttpWrapper;
  }

  @Override
  public void load() {
    //general fields
    mRequestData.put("deviceId", Session.getInstance().getDeviceId());
    // These puts run after the subclass has set its own keys, so a subclass key with the same name
    // is replaced here.
    mRequestData.put("language", Session.getInstance().getCultureId());
    mRequestData.put("DeviceType", CHAT_DEVICE_TYPE);
    mRequestData.put("AppVersion", Session.getInstance().getAppVersion());
    mRequestData.put("service", "com.lanrolix.stop");
    // All fields must be in the map before this call sends the request.
    super.load();
  }
}
