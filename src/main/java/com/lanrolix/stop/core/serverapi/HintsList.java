/*
 * Sends a hint request for a set of category ids and a letter, then reads the stored response body
 * back as JSON records. load fills the form data and then calls the inherited load, so the data
 * has to be set before the request starts. getHints and getHintsIndexedByCategoryId both call
 * getResponse, which parses the raw content again on every call, and then turn the record array
 * into a plain array or a map. produceEvent wraps the current status in an Event for the Otto bus.
 */
package com.lanrolix.stop.core.serverapi;

import android.app.Application;

import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.data.BaseResponseJson;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.squareup.otto.Produce;

import java.util.HashMap;

/**
 * Model request for hints list stop api server requests
 * 
 *
 */
public class HintsList extends BaseStopRestrictedRequest {
	
	/**
	 * Hint record from hints list request
	 * 
	 *
	 */
	public static class RecordJson {
		@SerializedName("CategoryId")
		public String categoryId;
		
		@SerializedName("StopProductId")
		public String stopProductId;
		
		@SerializedName("Value")
		public String hint;
		
		/**
		 * The "Resposta" key fills suggestedAnswer, which is what MatchList.RoundJson.getHint
		 * returns, not the hint text in the Value field.
		 */
		@SerializedName("Resposta")
		public String suggestedAnswer;
	}
	
	/**
	 * Response from server
	 *
	 */
	public static class ResponseJson extends BaseResponseJson {
		@SerializedName("Records")
		public RecordJson[] records;
	}

	/**
	 * HintsList constructor
	 * @param application
	 */
	public HintsList(Application application) {
		super(application);
	}
	
	/**
	 * Get url
	 */
	@Override
	protected String getUrl() {
		return StopApplication.BASE_URL + "hints/list";
	}
	
	/**
	 * Get last response as data
	 * 
	 * @return
	 */
	public ResponseJson getResponse() {
		// Starts as an empty object, so when there is no content or parsing fails the caller gets
		// an instance whose records are null, not a null response.
		ResponseJson rj = new ResponseJson();
		
		try {
			byte[] response = getContent();
			
			if (response != null) {
				// new String(byte[]) decodes with the platform default charset.
				rj = new Gson().fromJson(new String(response), ResponseJson.class);
			}
		}
		catch (Exception ex) {
			// The exception is logged and swallowed, so rj is still the empty instance created
			// above.
			CCLog.logError(ex.getMessage());
			ex.printStackTrace();
		}
		
		return rj;		
	}
	
	/**
	 * Get hints obtained from last request
	 * @return
	 */
	public String[] getHints() {
		RecordJson[] records = getResponse().records;
		
		// Null or empty records give null rather than an empty array, so callers must check for
		// null.
		if (records != null && records.length > 0) {
			String[] result = new String[records.length];
			
			for (int i = 0; i < records.length; i++) {
				result[i] = records[i].hint;
			}
			
			return result;
		}
		else {
			return null;
		}
		
	}
	
	/**
	 * Get hints obtained from last request, indexed by category id
	 * @return
	 */
	public HashMap<String, String> getHintsIndexedByCategoryId() {
		RecordJson[] records = getResponse().records;
		
		if (records != null && records.length > 0) {
			HashMap<String, String> result = new HashMap<String, String>();
			
			for (RecordJson record : records) {
				// If two records share a category id, the later one overwrites the earlier one's
				// hint.
				result.put(record.categoryId, record.hint);
			}
			
			return result;
		}
		else {
			return null;
		}
		
	}
	
	/**
	 * Load
	 * @param generatedCategories
	 * @param letter
	 */
	public void load(String[] generatedCategories, String letter) {
		// Replaces any previous form data; for {"A","B"} and "c" it sends categoryIds[0]=A,
		// categoryIds[1]=B, letter=c, and a null array throws here.
		mRequestData = new HashMap<String, String>();
				
		for (int i = 0; i < generatedCategories.length; i++) {
			mRequestData.put("categoryIds[" + String.valueOf(i) + "]", generatedCategories[i]);
		}
		
		mRequestData.put("letter", letter);
		
		super.load();
	}

	/**
	 * Produce events
	 */
	@Override
	@Produce
	public Event produceEvent() {
		return new Event(this, getCurrentStatus());
	}

	/**
	 * Event
	 * 
	 *
	 */
	public class Event extends ModelEvent {

		public Event(Model model, Status status) {
			super(model, status);
		}
	}

}
