/*
 * Shared base for the timed-reward calls: subclasses supply only the endpoint URL, while this
 * class adds a hash parameter, starts the restricted request and parses the reply. load needs an
 * active session user, because the hash is an MD5 of that user's access token wrapped in fixed
 * prefix and suffix strings. After loading, getReward gives the first record of the parsed reply.
 */
package com.lanrolix.stop.core.serverapi.timedreward;

import android.app.Application;

import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.data.BaseResponseJson;
import com.lanrolix.stop.core.serverapi.BaseStopRestrictedRequest;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class BasePlayerReward extends BaseStopRestrictedRequest {

	public BasePlayerReward(Application activity) {
		super(activity);
	}

	public void load() {
		if (Session.getInstance().getActiveUser() != null) {
			mRequestData.put("hsh", md5("SALT_PREFIX" + Session.getInstance().getActiveUser().getAccessToken() + "SALT_SUFFIX"));
			super.load();
		} else {
			// The error is set instead of calling super.load, so no request goes out when there is
			// no active user.
			setError(null, "Attempting to load restricted data without AccessToken");
		}
	}

	public ResponseJson getResponse() {
		// Starts as an empty ResponseJson, so a call before content arrives gives null records; an
		// exception while reading or parsing gives null.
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

	public RewardJson getReward() {
		RewardJson result;
		ResponseJson response = getResponse();
		// Only the first record is used; an empty or missing array gives null, the same result as
		// a failed parse.
		if (response != null && response.records != null && response.records.length > 0) {
			result = response.records[0];
		} else {
			result = null;
		}
		return result;
	}

	public static class ResponseJson extends BaseResponseJson implements Serializable{
		@SerializedName("Records")
		public RewardJson[] records;
	}

	/**
	 * Gson leaves any field absent from the reply at its Java default, 0 for the ints and false
	 * for pushEnabled.
	 */
	public static class RewardJson implements Serializable {
		@SerializedName("NextReward")
		public int nextReward;
		@SerializedName("Interval")
		public int interval;
		@SerializedName("Coins")
		public int coins;
		@SerializedName("PushEnabled")
		public boolean pushEnabled;
	}

	/**
	 * Hashes the string's bytes in the platform default charset and renders the 16-byte digest as
	 * 32 lowercase hex characters.
	 */
	public static final String md5(final String s) {
		try {
			// Create MD5 Hash
			MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();

			// Create Hex String
			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < messageDigest.length; i++) {
				// Masking with 0xFF turns a negative byte such as -1 into 255, giving "ff" rather
				// than a sign-extended value; a byte of 10 gives "a", padded below to "0a".
				String h = Integer.toHexString(0xFF & messageDigest[i]);
				while (h.length() < 2)
					h = "0" + h;
				hexString.append(h);
			}
			return hexString.toString();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// Reached only when no MD5 implementation is available.
		return "";
	}

}
