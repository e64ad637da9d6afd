/*
 * Sends the collect-reward call; BasePlayerReward supplies the hash parameter, loading and
 * parsing, so this class only names the endpoint and publishes its status.
 */
package com.lanrolix.stop.core.serverapi.timedreward;

import android.app.Application;

import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.lanrolix.stop.StopApplication;
import com.squareup.otto.Produce;

public class PlayerCollectReward extends BasePlayerReward {

	public class Event extends ModelEvent {
		public Event(Model model, Status status) {
			super(model, status);
		}
	}

	public PlayerCollectReward(Application activity) {
		super(activity);
	}

	@Override
	protected String getUrl() {
		return StopApplication.BASE_URL + "player/CollectReward";
	}

	/**
	 * Subscribers registering for this Event get one carrying the current status, as long as this
	 * object is on the Otto bus.
	 */
	@Produce
	public Event produceEvent() {
		return new Event(this, getCurrentStatus());
	}

}
