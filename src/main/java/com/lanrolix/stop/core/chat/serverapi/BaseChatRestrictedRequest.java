package com.lanrolix.stop.core.chat.serverapi;

import android.app.Application;

import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.http.HttpResponse;
import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.core.chat.ChatManager;
import com.lanrolix.stop.core.data.BaseChatResponseJson;
import com.lanrolix.stop.core.serverapi.PlayerLogin;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

/**
 * Chat requests that send the chat AccessToken and, on an access or authentication error, log in
 * again and repeat themselves.
 */
@SuppressWarnings("ALL")
public abstract class BaseChatRestrictedRequest extends BaseChatRequest {

  private static final int ACCESS_ERROR = 1;
  private static final int AUTHENTICATION_ERROR = 2;
  private static final int MAX_AUTHENTICATION_TRIES = 2;

  public boolean isReauthenticating;
  private Reauthenticator mReauthenticator;
  /**
   * This counter is static, so the limit of 2 is shared by all restricted requests. It goes back
   * to 0 only when a request is answered with success.
   */
  private static int sReauthenticationTries = 0;


  public BaseChatRestrictedRequest(Application application) {
    super(application);
    mRequestData = new HashMap<>();
  }

  @Override
  public void load() {
    // The token is read at load time, so a repeat after login sends whatever token ChatManager
    // holds by then.
    mRequestData.put("AccessToken", ChatManager.getInstance().getToken());
    super.load();
  }

  @Override
  public void onResponse(HttpResponse response) {
    CCLog.logDebug("[CHAT] [HTTP] [R] Received from URL: " + getUrl() + " with status " + response.getStatusCode());
    String responseString = new String(response.getData());
    CCLog.logDebug("[CHAT] [HTTP] [R] " + responseString);
    if (response.getStatusCode() >= 200 && response.getStatusCode() < 400) {
      BaseChatResponseJson baseChatResponseJson = null;
      try {
        baseChatResponseJson = new Gson().fromJson(responseString, BaseChatResponseJson.class);
      } catch (JsonParseException e) {
        e.printStackTrace();
      }
      // Only a parsed body with success false and error code 1 or 2 triggers a new login, and only
      // while fewer than 2 tries are pending.
      if (baseChatResponseJson != null && !baseChatResponseJson.success
          && ((baseChatResponseJson.errorCode == ACCESS_ERROR) || (baseChatResponseJson.errorCode == AUTHENTICATION_ERROR))
          && sReauthenticationTries < MAX_AUTHENTICATION_TRIES) {

        sReauthenticationTries++;
        isReauthenticating = true;
        // The result is not passed to super here, so no content or error is set for this response;
        // the repeated request, or a failed login, reports instead.
        mReauthenticator = new Reauthenticator(mApplication, this);
      } else {
        isReauthenticating = false;
        if (baseChatResponseJson != null && baseChatResponseJson.success) {
          sReauthenticationTries = 0;
        }
        super.onResponse(response);
      }
    } else {
      setError(String.valueOf(response.getStatusCode()));
    }
  }

  // Logs the player in again and then repeats the failed request with its original data
  private static class Reauthenticator {

    private Map<String, String> mRequestData;
    private BaseChatRestrictedRequest request;

    /**
     * The request data is captured before login starts, so the repeat sends the same fields.
     */
    public Reauthenticator(Application application, BaseChatRestrictedRequest baseChatRestrictedRequest) {
      EventBus.getInstance().register(this);
      mRequestData = baseChatRestrictedRequest.getRequestData();
      request = baseChatRestrictedRequest;
      new PlayerLogin(application).load();
    }

    @Subscribe
    public void ChatUserLogin(ChatUserLogin.Event event) {

      // LOADED repeats the request and ERROR reports the failed login as its error. Other
      // statuses leave this registered and waiting for a later event.
      switch (event.getStatus()) {
        case LOADED:
          if (request != null && request.isReauthenticating) {
            EventBus.getInstance().unregister(this);
            request.setOutdated();
            request.setRequestData(mRequestData);
            request.load();
            // Cleared after load(), so an answer that arrives during load() still sees the flag
            // set.
            request.isReauthenticating = false;
          }
          break;
        case ERROR:
          onLoginFailed();
          break;
        default:
          break;
      }
    }

    // A failed player login posts no chat login event, so its error is reported here.
    @Subscribe
    public void onLoginResponse(PlayerLogin.LoginEvent event) {
      if (event.getStatus() == Model.Status.ERROR) {
        onLoginFailed();
      }
    }

    private void onLoginFailed() {
      if (request != null && request.isReauthenticating) {
        EventBus.getInstance().unregister(this);
        request.isReauthenticating = false;
        request.onError("Authentication Error");
      }
    }
  }
}
