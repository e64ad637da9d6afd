/*
 * Logs the active user into the chat server with a service authentication token and reads back a
 * chat access token. It extends BaseChatRequest directly, so it posts no AccessToken and never
 * starts the reauthentication loop itself. Its Event is the one BaseChatRestrictedRequest's
 * Reauthenticator listens for to repeat a failed request.
 */
package com.lanrolix.stop.core.chat.serverapi;

import android.app.Application;

import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.data.BaseResponseJson;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.squareup.otto.Produce;

import java.util.HashMap;

public class ChatUserLogin extends BaseChatRequest {

  private ResponseJson response;

  public ChatUserLogin(Application application) {
    super(application);
  }

  public void load(String serviceChatAuthToken) {
    mRequestData = new HashMap<>();
    // BaseChatRequest.load() puts "language" again from the same session value, so this entry is
    // overwritten with an equal one.
    mRequestData.put("language", Session.getInstance().getCultureId());
    // Throws if the session has no active user. A null device token is sent as an empty string, so
    // "pushId" is always present.
    if (Session.getInstance().getActiveUser().getDeviceToken() != null) {
      mRequestData.put("pushId", Session.getInstance().getActiveUser().getDeviceToken());
    } else {
      mRequestData.put("pushId", "");
    }
    mRequestData.put("Name", Session.getInstance().getActiveUser().getName());
    // Posted as given; a null token is stored as a null map value.
    mRequestData.put("serviceChatAuthenticationToken", serviceChatAuthToken);
    super.load();
  }

  @Override
  public String getUrl() {
    return StopApplication.BASE_CHAT_URL + "user/login";
  }

  /**
   * Named differently from the sibling getResponse methods but follows the same pattern; an empty
   * body makes Gson return null.
   */
  public ResponseJson getLoginResponse() {
    response = new ResponseJson();
    try {
      byte[] jsonStringData = getContent();
      if (jsonStringData != null) {
        String jsonString = new String(jsonStringData);
        response = new Gson().fromJson(jsonString, ChatUserLogin.ResponseJson.class);
      }
    } catch (Exception e) {
      CCLog.logError(e.getMessage());
      e.printStackTrace();
    }
    return response;
  }

  @Override
  @Produce
  public Event produceEvent() {
    return new Event(this, getCurrentStatus());
  }

  public class Event extends ModelEvent {
    public Event(Model model, Model.Status status) {
      super(model, status);
    }
  }

  /**
   * Extends BaseResponseJson rather than BaseChatResponseJson and declares its own "success"
   * field.
   */
  public static class ResponseJson extends BaseResponseJson {
    @SerializedName("success")
    public boolean success;
    @SerializedName("UserLogin")
    public UserLogin userLogin;
  }

  public static class UserLogin {
    @SerializedName("Id")
    public String id;
    @SerializedName("Name")
    public String name;
    /**
     * The token that restricted requests later send as "AccessToken"; null if the reply lacks
     * "UserLogin".
     */
    @SerializedName("ChatAccessToken")
    public String chatAccessToken;
  }
}
