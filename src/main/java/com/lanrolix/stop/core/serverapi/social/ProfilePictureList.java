/*
 * Requests the list of profile pictures from the server and turns the reply into an id-to-URL map.
 * A caller runs load, which clears the request parameters and starts the inherited request. Once
 * content is present, getProfilePictureUrls parses it with Gson through getResponse and builds the
 * map. An Otto producer lets subscribers receive the request's current status.
 */
package com.lanrolix.stop.core.serverapi.social;

import android.app.Application;

import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.data.BaseResponseJson;
import com.lanrolix.stop.core.serverapi.BaseStopRequest;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.squareup.otto.Produce;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ProfilePictureList extends BaseStopRequest {

	public class Event extends ModelEvent {
		public Event(Model model, Status status) {
			super(model, status);
		}
	}

	public ProfilePictureList(Application activity) {
		super(activity);
		mRequestData = new HashMap<String, String>();
	}

	@Override
	protected String getUrl() {
		return StopApplication.BASE_URL + "profilepicture/list";
	}

	public void load() {
		// Replaces the parameter map so nothing put in by an earlier call is sent again; this
		// request adds no parameters of its own.
		mRequestData = new HashMap<String, String>();
		super.load();
	}

	public ResponseJson getResponse() {
		// Starts as an empty ResponseJson, so a call before any content arrives returns an object
		// with null records; any exception while reading or parsing yields null instead.
		ResponseJson response = new ResponseJson();
		byte[] content;
		try {
			content = getContent();
			if (content != null) {
				Gson gson = new Gson();
				String responseString = new String(content);
				response = gson.fromJson(responseString, ResponseJson.class);
			}
		} catch (Exception e) {
			CCLog.logError(e.getMessage());
			e.printStackTrace();
			response = null;
		}
		return response;
	}

	/**
	 * With Otto, a subscriber registering for Event receives one built from the status at that
	 * moment, provided this object is registered on the bus.
	 */
	@Produce
	public Event produceEvent() {
		return new Event(this, getCurrentStatus());
	}

	public HashMap<String, String> getProfilePictureUrls() {
		ResponseJson response = getResponse();
		// Stays null when parsing failed or the reply had no records, so callers must check for
		// null.
		LinkedHashMap<String, String> result = null;
		if (response != null && response.records != null) {
			result = new LinkedHashMap<String, String>();
			for (ProfilePictureJson picture : response.records) {
				// The reply is parsed afresh on each call, so the suffix is added only once per
				// URL: a base "x/pic" becomes "x/pic@2x~ipad.png".
				picture.url += "@2x~ipad.png";
				// Entries keep the server's array order; a repeated id keeps its first position
				// but takes the later URL.
				result.put(picture.id, picture.url);
			}
		}
		return result;
	}

	public static class ResponseJson extends BaseResponseJson {
		@SerializedName("Records")
		public ProfilePictureJson[] records;
	}

	public static class ProfilePictureJson extends BaseResponseJson {
		@SerializedName("PictureId")
		public String id;
		@SerializedName("PictureBaseURL")
		public String url;
	}
}
