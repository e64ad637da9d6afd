/*
 * Fetches the signed-in user's chat groups from the group/list endpoint, sending only the access
 * token and general fields. getResponse re-reads the stored content into ResponseJson, whose
 * groups hold members and last messages. Those reuse ChatUserFriends.User and
 * ChatMessageList.Message.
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

public class ChatGroupList extends BaseChatRestrictedRequest {

  private ResponseJson response;

  public ChatGroupList(Application application) {
    super(application);
  }

  @Override
  public String getUrl() {
    return StopApplication.BASE_CHAT_URL + "group/list";
  }

  public ResponseJson getResponse() {
    response = new ResponseJson();
    try {
      byte[] jsonStringData = getContent();
      if (jsonStringData != null) {
        String jsonString = new String(jsonStringData);
        response = new Gson().fromJson(jsonString, ResponseJson.class);
      }
    } catch (Exception e) {
      CCLog.logError(e.getMessage());
      e.printStackTrace();
      // Unlike the sibling requests, a parse failure here also puts this model into an error state
      // with the message "Exception".
      setError("Exception");
    }
    return response;
  }


  @Override
  public void load() {
    // No request-specific keys; the fresh map gets only AccessToken and the general fields from
    // the parent loads.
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
     * Null when the JSON has no "Groups" key, so callers must check before iterating.
     */
    @SerializedName("Groups")
    public Group[] groups;
  }

  public static class Group {
    @SerializedName("Id")
    public String id;
    @SerializedName("Name")
    public String name;
    @SerializedName("Users")
    public ChatUserFriends.User[] users;
    /**
     * A missing "Owner" key leaves Gson's default of false.
     */
    @SerializedName("Owner")
    public boolean owner;
    /**
     * Parsed with the same Message shape as message/list results.
     */
    @SerializedName("LastMessage")
    public ChatMessageList.Message lastMessage;
  }

  public class Event extends ModelEvent {
    public Event(Model model, Model.Status status) {
      super(model, status);
    }
  }
}
