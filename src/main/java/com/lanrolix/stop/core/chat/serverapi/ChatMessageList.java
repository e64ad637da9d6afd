/*
 * Loads the messages of one chat group from message/list. An optional message id is posted as
 * "toId" to bound the page. getResponse turns the stored content into an array of Message. The
 * same Message shape is reused by ChatGroupList and ChatMessageSend.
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

public class ChatMessageList extends BaseChatRestrictedRequest{

  private ResponseJson response;

  public ChatMessageList(Application application) {
    super(application);
  }

  @Override
  public String getUrl() {
    return StopApplication.BASE_CHAT_URL + "message/list";
  }

  public ResponseJson getResponse() {
    response = new ResponseJson();
    try {
      byte[] jsonStringData = getContent();
      if (jsonStringData != null) {
        String jsonString = new String(jsonStringData);
        // Gson can return null here for an empty body, which replaces the default object made
        // above.
        response = new Gson().fromJson(jsonString, ResponseJson.class);
      }
    } catch (Exception e) {
      // Errors are logged only; the model status is not changed, so callers see whatever defaults
      // were parsed.
      CCLog.logError(e.getMessage());
      e.printStackTrace();
    }
    return response;
  }

  public void load(String groupId, String lastMessageId) {
    mRequestData = new HashMap<>();
    mRequestData.put("Group", groupId);
    // With null, "toId" is left out of the form entirely rather than sent empty.
    if(lastMessageId!=null) {
      mRequestData.put("toId", lastMessageId);
    }
    super.load();
  }

  @Override
  @Produce
  public Event produceEvent() {
    return new Event(this, getCurrentStatus());
  }

  public static class ResponseJson extends BaseChatResponseJson {
    /**
     * Null if the reply has no "Messages" key.
     */
    @SerializedName("Messages")
    public Message[] messages;
  }

  public static class Message {
    @SerializedName("Id")
    public String id;
    @SerializedName("UserId")
    public String userId;
    @SerializedName("DateCreated")
    public String dateCreated;
    @SerializedName("Group")
    public String group;
    @SerializedName("Text")
    public String text;
  }

  public class Event extends ModelEvent {
    public Event(Model model, Model.Status status) {
      super(model, status);
    }
  }
}
