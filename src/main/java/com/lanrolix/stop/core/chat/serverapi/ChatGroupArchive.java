/*
 * Asks the chat server to archive one group, posting its id under "Group" with the access token
 * and general fields added by the parent loads. The reply is read only as the shared success and
 * error shape, and Otto subscribers get an Event carrying the current status.
 */
package com.lanrolix.stop.core.chat.serverapi;

import android.app.Application;

import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.data.BaseChatResponseJson;
import com.google.gson.Gson;
import com.squareup.otto.Produce;

import java.util.HashMap;

public class ChatGroupArchive extends BaseChatRestrictedRequest {

  private BaseChatResponseJson response;

  public ChatGroupArchive(Application application) {
    super(application);
  }

  @Override
  public String getUrl() {
    return StopApplication.BASE_CHAT_URL + "group/archive";
  }

  public BaseChatResponseJson getResponse() {
    // Starts from a default object so that missing content returns defaults, not null; an empty
    // body can still make Gson return null.
    response = new BaseChatResponseJson();
    try {
      byte[] jsonStringData = getContent();
      if (jsonStringData != null) {
        String jsonString = new String(jsonStringData);
        response = new Gson().fromJson(jsonString, BaseChatResponseJson.class);
      }
    } catch (Exception e) {
      // Parse failures are only logged here; the model's status is left as it was.
      CCLog.logError(e.getMessage());
      e.printStackTrace();
    }
    return response;
  }

  public void load(String archiveId) {
    // A new map on each call keeps keys from an earlier load out of this request.
    mRequestData = new HashMap<>();
    mRequestData.put("Group", archiveId);
    super.load();
  }

  @Override
  @Produce
  public Event produceEvent() {
    // With @Produce, Otto hands each new subscriber this Event with the current status as soon as
    // it registers.
    return new Event(this, getCurrentStatus());
  }

  public class Event extends ModelEvent {
    public Event(Model model, Model.Status status) {
      super(model, status);
    }
  }
}
