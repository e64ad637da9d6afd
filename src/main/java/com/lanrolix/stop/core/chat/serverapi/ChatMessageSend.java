/*
 * Posts one text message to a chat group through message/send, with the group id under "Group" and
 * the text under "text". On success getResponse reads back the stored message in the shared
 * ChatMessageList.Message shape.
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

public class ChatMessageSend extends BaseChatRestrictedRequest{

  private ResponseJson response;

  public ChatMessageSend(Application application) {
    super(application);
  }

  @Override
  public String getUrl() {
    return StopApplication.BASE_CHAT_URL + "message/send";
  }

  public ResponseJson getResponse() {
    response = new ResponseJson();
    try {
      byte[] jsonStringData = getContent();
      if (jsonStringData != null) {
        String jsonString = new String(jsonStringData);
        // Replaces the default object; an empty body makes Gson return null here.
        response = new Gson().fromJson(jsonString, ResponseJson.class);

      }
    } catch (Exception e) {
      CCLog.logError(e.getMessage());
      e.printStackTrace();
    }
    return response;
  }

  public void load(String activeGroupId, String messageText) {
    mRequestData = new HashMap<>();
    mRequestData.put("Group", activeGroupId);
    // The text is sent unchanged; a null text is stored in the map as a null value.
    mRequestData.put("text", messageText);
    super.load();
  }

  @Override
  @Produce
  public Event produceEvent() {
    return new Event(this, getCurrentStatus());
  }

  public static class ResponseJson extends BaseChatResponseJson {
    /**
     * The server's copy of the message, with its id and creation date, in the same shape as listed
     * messages.
     */
    @SerializedName("Message")
    public ChatMessageList.Message message;
  }

  public class Event extends ModelEvent {
    public Event(Model model, Model.Status status) {
      super(model, status);
    }
  }
}
