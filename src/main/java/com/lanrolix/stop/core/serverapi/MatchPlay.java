/*
 * Submits one round of a match: the caller builds a RequestData, prepare turns it into form keys
 * in mRequestData, and the inherited load sends them to the match/play URL. prepare does not send
 * anything, so it must run before load. The reply is parsed as MatchList.ResponseJson with
 * MatchList's RecordDeserializer, so a played match comes back in the same shape as a listed one.
 */
package com.lanrolix.stop.core.serverapi;

import android.app.Application;

import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.StopApplication;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.otto.Produce;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Server play match request.
 * 
 *
 */
public class MatchPlay extends BaseStopRestrictedRequest {

	/**
	 * Wraps pairs of categoryId-answer
	 * 
	 *
	 */
	public static class MatchAnswers {
		/**
		 * The two lists are filled only by add, which appends to both, so each index pairs a
		 * category with its answer.
		 */
		private ArrayList<String> categoryIds;
		private ArrayList<String> answers;

		public MatchAnswers() {
			categoryIds = new ArrayList<String>();
			answers = new ArrayList<String>();
		}

		public void add(String categoryId, String answer) {
			categoryIds.add(categoryId);
			answers.add(answer);
		}

		/**
		 * Returns a one-entry map for a valid index and null outside the range.
		 */
		public HashMap<String, String> get(int index) {
			if (index >= 0 && index <= categoryIds.size() - 1) {
				HashMap<String,String> map = new HashMap<String,String>();
				map.put(categoryIds.get(index), answers.get(index));
				return map;
			}

			return null;
		}
		
		/**
		 * Get category from index
		 * @param index
		 * @return
		 */
		public String getCategory(int index) {
		    // Gives "" for an index past the end or a null entry; a negative index passes the
		    // check and ArrayList.get throws.
		    return index <= categoryIds.size() - 1 && categoryIds.get(index) != null ? categoryIds.get(index) : "";
		}
		
		/**
		 * Get answer from index
		 * @param index
		 * @return
		 */
		public String getAnswer(int index) {
		    return index <= answers.size() - 1 && answers.get(index) != null ? answers.get(index) : "";
		}
		
		public int size() {
			return categoryIds.size();
		}
	}

	/**
	 * Data structure for grouping all arguments needed to perform
	 * play match on server
	 *
	 */
	public static class RequestData {
		/**
		 * Match id if match already exists on server
		 */
		private String matchId;

		/**
		 * Set only through setRematchId and sent as RematchId only when it is not null.
		 */
		private String rematchId;
		
		/**
		 * Opponent stop user id
		 */
		private String opponentStopId;

		/**
		 * Round id in case of match already exists on server
		 */
		private String roundId;

		/**
		 * Alphabetic letter for this match round
		 */
		private char letter;
		
		/**
		 * Elapsed time by the player
		 */
		private float time;

		/**
		 * Categories and respective answers
		 */
		private MatchAnswers matchAnswers;
		
		/**
		 * Culture id
		 */
		private String cultureId;
		
		/**
		 * Game mode
		 */
		private String mode;
		
		/**
		 * Play games multiplayer mode match id
		 */
		private String playGamesMatchId;
		
		/**
		 * participants play games players ids
		 */
		private ArrayList<String> playGamesParticipantPlayersId;
		
		/**
		 * The five categories and answers are paired by position; roundId, rematchId and
		 * playGamesMatchId stay null until they are set.
		 */
		public RequestData(String matchId
				, String opponentStopId
				, char letter
				, float time
				, String answer0, String answer1, String answer2, String answer3, String answer4
				, String category0, String category1, String category2, String category3, String category4
				, String cultureId
				, String mode) {
			// Starts empty so prepare can read its size without a null check.
			playGamesParticipantPlayersId = new ArrayList<String>();
			
			this.matchId = matchId;
			this.opponentStopId = opponentStopId;
			this.letter = letter;
			this.time = time;

			matchAnswers = new MatchAnswers();
			matchAnswers.add(category0, answer0);
			matchAnswers.add(category1, answer1);
			matchAnswers.add(category2, answer2);
			matchAnswers.add(category3, answer3);
			matchAnswers.add(category4, answer4);
			
			this.cultureId = cultureId;
			this.mode = mode;
		}
		
		public void setOpponentStopId(String opponentStopId) {
			this.opponentStopId = opponentStopId;
		}
		
		public void setRoundId(String roundId) {
			this.roundId = roundId;
		}
		
		public void setRematchId(String rematchId) {
			this.rematchId = rematchId;
		}
	}

	/**
	 * MatchPlay constructor
	 * @param application
	 */
	public MatchPlay(Application application) {
		super(application);
	}

	/**
	 * Prepares request data
	 * @param requestData
	 */
	public void prepare(RequestData requestData) {
		// Starts a fresh map, so no keys from an earlier round are carried over.
		mRequestData = new HashMap<String,String>();

		if (requestData.matchId != null) {
			mRequestData.put("MatchId", requestData.matchId);
		}

		// An empty opponent id is treated the same as null and is left out.
		if (requestData.opponentStopId != null && !requestData.opponentStopId.isEmpty()) {
			mRequestData.put("OpponentStopUserId", String.valueOf(requestData.opponentStopId));
		}

		if (requestData.roundId != null) {
			mRequestData.put("RoundId", requestData.roundId);
		}
		
		if (requestData.rematchId != null) {
			mRequestData.put("RematchId", requestData.rematchId);
		}

		mRequestData.put("Letter", String.valueOf(requestData.letter));
		// Time is capped at 120 seconds: 135.5 is sent as "120.0" and 42.3 as "42.3".
		mRequestData.put("Time", String.valueOf(Math.min(requestData.time, 120.0f)));
        // cultureId and mode are put even when null, which HashMap allows.
        mRequestData.put("CultureId", requestData.cultureId);
        mRequestData.put("Mode", requestData.mode);

		// Produces CategoryId[0..4] and Answer[0..4], with null entries sent as "".
		for (int i = 0; i < requestData.matchAnswers.size(); i++) {
			mRequestData.put("CategoryId[" + i + "]", requestData.matchAnswers.getCategory(i));
			mRequestData.put("Answer[" + i + "]", requestData.matchAnswers.getAnswer(i));
		}
		
		// Participant ids are sent only together with a Play Games match id.
		if (requestData.playGamesMatchId != null) {
			mRequestData.put("PlayGamesMatchId", requestData.playGamesMatchId);
			for(int i = 0; i < requestData.playGamesParticipantPlayersId.size(); i++) {
				mRequestData.put("PlayGamesParticipantPlayerId["+i+"]", requestData.playGamesParticipantPlayersId.get(i));
			}
		}
		
	}
	
	/**
	 * Get url
	 */
	@Override
	protected String getUrl() {
		return StopApplication.BASE_URL + "match/play";
	}

	/**
	 * Get last play request response as response data objects
	 * @return
	 */
	public MatchList.ResponseJson getResponse() {
		// Missing content returns this empty object, and a parse failure is logged and also leaves
		// it, so callers get null records, never a null response.
		MatchList.ResponseJson rj = new MatchList.ResponseJson();

		try {
			GsonBuilder gsonBuilder = new GsonBuilder();
			gsonBuilder.registerTypeAdapter(MatchList.RecordJson.class, new MatchList.RecordDeserializer());
			Gson gson = gsonBuilder.create();

			byte[] response = getContent();

			if (response != null) {
				rj = gson.fromJson(new String(response), MatchList.ResponseJson.class);
			}
		}
		catch (Exception ex) {
			CCLog.logError(this.getClass().getName(), "response", ex.toString());
		}

		return rj;
	}

	/**
	 * Produce events
	 */
	@Produce
	@Override
	public Event produceEvent() {
		// The event carries this model and its current status for the Otto bus.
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
