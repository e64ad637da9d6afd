/*
 * Fetches the chat friends of the signed-in user from user/friends. It has two entry points:
 * load() sends only the access token and general fields, and load(List) also posts Facebook friend
 * ids as indexed keys. getResponse parses the stored content into an array of User. That User
 * shape also describes group members in ChatGroupList.
 */
package com.lanrolix.stop.core.chat.serverapi;

import android.app.Application;

import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.data.BaseChatResponseJson;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.squareup.otto.Produce;

import java.util.HashMap;
import java.util.List;

public class ChatUserFriends extends BaseChatRestrictedRequest {

  private ResponseJson response;

  public ChatUserFriends(Application application) {
    super(application);
  }

  @Override
  public String getUrl() {
    return StopApplication.BASE_CHAT_URL + "user/friends";
  }

  public ResponseJson getResponse() {
    response = new ResponseJson();
    try {
      byte[] jsonStringData = getContent();
      if (jsonStringData != null) {
        String jsonString = new String(jsonStringData);
        // An empty body makes Gson return null, replacing the default object created above.
        response = new Gson().fromJson(jsonString, ResponseJson.class);
      }
    } catch (Exception e) {
      CCLog.logError(e.getMessage());
      e.printStackTrace();
    }
    return response;
  }


  @Override
  public void load() {
    // Replaces any map left by load(List), so friend ids from an earlier call are not sent again.
    mRequestData = new HashMap<>();
    super.load();
  }

  @Override
  @Produce
  public Event produceEvent() {
    return new Event(this, getCurrentStatus());
  }

  public static class ResponseJson extends BaseChatResponseJson {
    /**
     * Null when the reply lacks "Friends"; an empty JSON array gives a zero-length array instead.
     */
    @SerializedName("Friends")
    public User[] friends;
  }

  /**
   * Shared with ChatGroupList.Group.users, so field changes affect both endpoints.
   */
  public static class User {
    @SerializedName("Id")
    public String id;
    @SerializedName("Name")
    public String name;
    @SerializedName("FacebookId")
    public String facebookId;
    @SerializedName("ServiceUserId")
    public String serviceUserId;
    @SerializedName("ServiceProfilePictureId")
    public String serviceProfilePictureId;
  }

  public class Event extends ModelEvent {
    public Event(Model model, Model.Status status) {
      super(model, status);
    }
  }

  /**
   * Puts indexed keys in a new map, for example ["a","b"] gives FacebookFriendId[0]=a and
   * FacebookFriendId[1]=b. An empty list sends no friend ids, and a null list throws.
   */
  public void load(List<String> friendIds) {
    mRequestData = new HashMap<>();
    for (int i = 0; i < friendIds.size(); i++) {
      mRequestData.put("FacebookFriendId[" + i + "]", friendIds.get(i));
    }
    super.load();
  }
}
