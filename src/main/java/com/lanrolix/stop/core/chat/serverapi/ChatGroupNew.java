/*
 * Creates a chat group of two users, the active session user and one other, through group/new. The
 * ids are posted as indexed form keys. The reply carries the new group in the same shape that
 * group/list returns.
 */
package com.lanrolix.stop.core.chat.serverapi;

import android.app.Application;

import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.data.BaseChatResponseJson;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.squareup.otto.Produce;

import java.util.HashMap;

public class ChatGroupNew extends BaseChatRestrictedRequest {

  private ResponseJson response;

  public ChatGroupNew(Application application) {
    super(application);
  }

  @Override
  public String getUrl() {
    return StopApplication.BASE_CHAT_URL + "group/new";
  }

  public ResponseJson getResponse() {
    response = new ResponseJson();
    try {
      byte[] jsonStringData = getContent();
      if (jsonStringData != null) {
        String jsonString = new String(jsonStringData);
        // Parses into this class's ResponseJson, not ChatGroupList's, so the single "Group" object
        // is read.
        response = new Gson().fromJson(jsonString, ChatGroupNew.ResponseJson.class);
      }
    } catch (Exception e) {
      CCLog.logError(e.getMessage());
      e.printStackTrace();
    }
    return response;
  }

  public void load(String userId) {
    mRequestData = new HashMap<>();
    // Index 0 is always the active user; for example, load("u2") while "u1" is signed in posts
    // userIds[0]=u1 and userIds[1]=u2. It throws if no active user is set.
    mRequestData.put("userIds[0]", Session.getInstance().getActiveUser().getUserId());
    mRequestData.put("userIds[1]", userId);
    super.load();
  }

  @Override
  @Produce
  public ChatGroupNew.Event produceEvent() {
    return new ChatGroupNew.Event(this, getCurrentStatus());
  }

  public static class ResponseJson extends BaseChatResponseJson {
    /**
     * Reuses ChatGroupList.Group, so members and the last message parse the same way as in the
     * group list.
     */
    @SerializedName("Group")
    public ChatGroupList.Group group;
  }

  public class Event extends ModelEvent {
    public Event(Model model, Model.Status status) {
      super(model, status);
    }
  }
}
