package com.lanrolix.stop.core.serverapi;

import android.app.Application;

import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.lanrolix.stop.StopApplication;
import com.squareup.otto.Produce;

import java.util.HashMap;

/**
 * Model request for match coins distribution stop api server requests
 * 
 *
 */
public class MatchGiveCoins extends BaseStopRestrictedRequest {

	/**
	 * MatchGiveCoins constructor
	 * @param application
	 */
	public MatchGiveCoins(Application application) {
		super(application);
	}
	
	/**
	 * Load
	 * @param matchId
	 */
	public void load(String matchId) {
		// Each call replaces the request data, so only this MatchId is sent.
		mRequestData = new HashMap<String, String>();
		mRequestData.put("MatchId", matchId);
		
		super.load();
	}
	
	/**
	 * Get url
	 */
	@Override
	protected String getUrl() {
		return StopApplication.BASE_URL + "match/distributecoins";
	}
	
	/**
	 * Produce events
	 */
	@Produce
	@Override
	public Event produceEvent() {
		// Otto calls this producer when a subscriber registers, so the subscriber gets the current
		// status at once.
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
