package com.lanrolix.stop.core.serverapi;

import android.app.Application;

import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.lanrolix.stop.StopApplication;
import com.squareup.otto.Produce;

import java.util.HashMap;

/**
 * Server remove matches request.
 * 
 *
 */
public class MatchRemove extends BaseStopRestrictedRequest {
	
	/**
	 * Remove matches request constructor
	 * 
	 * @param application
	 * The application that request this server interaction.
	 */
	public MatchRemove(Application application) {
		super(application);
	}
	
	/**
	 * Perform remove matches request.
	 */
	public void load(String[] matchIds) {
		mRequestData = new HashMap<String,String>();
		
		// A single id goes under plain "MatchId", and several go under MatchId[0], MatchId[1], and
		// so on. The array must be non-null and hold at least one id; an empty array throws at
		// matchIds[0].
		if (matchIds.length > 1) {
			for (int i = 0; i < matchIds.length; i++) {
				mRequestData.put("MatchId[" + i + "]", matchIds[i]);
			}
		}
		else {
			mRequestData.put("MatchId", matchIds[0]);
		}
		
		super.load();
	}
	
	/**
	 * Get url
	 */
	@Override
	protected String getUrl() {
		return StopApplication.BASE_URL + "match/delete";
	}
	
	/**
	 * Produce events
	 */
	@Produce
	@Override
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
