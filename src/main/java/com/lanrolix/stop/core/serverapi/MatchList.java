/*
 * Lists the player's matches, either all of them or only those in a bracketed id list, and parses
 * the reply with RecordDeserializer. That deserializer turns the textual status into a numeric
 * code and reads absent or null fields as null or false. The nested JSON classes describe scores,
 * rounds, answers, levels and hints, and RecordSerializer writes a record back with the same keys.
 * findMatchById parses the stored response again on each call, and orderAnswers rearranges a
 * round's answers to follow a given category order.
 */
package com.lanrolix.stop.core.serverapi;

import android.app.Application;

import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.Utils;
import com.lanrolix.stop.core.data.BaseResponseJson;
import com.lanrolix.stop.model.GameMode;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;
import com.squareup.otto.Produce;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * Server list matchs request.
 *
 */
public class MatchList extends BaseStopRestrictedRequest {

	/**
	 * These values are compared case-insensitively with the server's Status string in
	 * RecordDeserializer and are written back by RecordSerializer.
	 */
	public static final String MATCH_STATUS_COMPLETED = "completed";
	public static final String MATCH_STATUS_OPPONENT_TURN = "opponent_turn";
	public static final String MATCH_STATUS_PLAYER_TURN = "player_turn";

	public static final String ROUND_OUTCOME_DRAW = "draw";
	public static final String ROUND_OUTCOME_LOST = "lost";
	public static final String ROUND_OUTCOME_UNKOWN = "unknown";
	public static final String ROUND_OUTCOME_WON = "won";


	/**
	 * Has no SerializedName keys because RecordDeserializer fills every field by hand; compareTo
	 * takes a raw Object and casts it.
	 */
	public static class RecordJson implements Comparable {

		public String cultureId;
		public String mode;
		public String matchId;
		public String opponentFacebookId;
		public String opponentId;
		public String opponentName;
		public String opponentProfilePictureId;
		/**
		 * 0 when Status is absent or not recognised, 1 for the player's turn, 2 for the opponent's
		 * turn, 6 for completed and 7 for completed past expirationDate.
		 */
		public int status;
		public String expirationDate;
		public boolean canNudge;
		public ScoreJson[] scores;
		public ScoreJson visibleScore;
		public String shareURL;
		public boolean canRematch;
		public String matchMessage; 
		public boolean waitingRandomOpponent;
		public RoundJson round;
		public boolean hideProfile;
		
		/**
		 * Get zen mode
		 * (the RecordJson instance must be full to return correct value)
		 * @return
		 */
		public boolean isZen() {
			// Enum.valueOf throws when mode is null or names no constant.
			return GameMode.valueOf(mode) == GameMode.zen;
		}
		
		/**
		 * Check if there are any worng anwsers with an hint
		 * @return
		 */
		public boolean hasWorngAnswersWithHint() {
			// Reads the first five entries (the player's answers) and needs round and at least
			// five roundResults; an answer under 1 point with a suggested answer counts.
			for (int i = 0; i < 5; i++) {
				String hint = round.getHint(round.roundResults[i].categoryId);
				
				if (round.roundResults[i].points < 1.0f && hint != null) {
					return true;
				}
			}
			
			return false;
		}

		/**
		 * Compare matchs by expiration date
		 * @param another
		 * @return
		 */
		@Override
		public int compareTo(Object another) throws ClassCastException {
			if (!(another instanceof RecordJson))
				throw new ClassCastException("RecordJson expected.");
			
			// Compares the date strings character by character, so the order is chronological only
			// if the server format sorts that way; a null expirationDate throws.
			return expirationDate.compareTo(((RecordJson)another).expirationDate);
		}
	}

	public static class ScoreJson {
		
		@SerializedName("RoundNumber")
		public int roundNumber;
		
		@SerializedName("PlayerScore")
		public int playerScore;
		
		@SerializedName("OpponentScore")
		public int opponentScore;
		
		@SerializedName("RoundCompleted")
		public boolean roundCompleted;
	}
	
	/**
	 * One category answer; Points below 1.0 is read as wrong by hasWorngAnswersWithHint.
	 */
	public static class AnswerJson {
		
		@SerializedName("CategoryId")
		public String categoryId;
		
		@SerializedName("Text")
		public String text;
		
		@SerializedName("Points")
		public float points;
	
		@SerializedName("StopUserId")
		public String stopUserId;
		
		@SerializedName("Rare")
		public boolean rare;
	}
	
	public static class LevelJson {
		@SerializedName("CurrentXP")
		public int currentXp;
		
		@SerializedName("NextLevelXP")
		public int nextXp;

		@SerializedName("Level")
		public int level;
		
		@SerializedName("GainedCoins")
		public int gainedCoins;
	}
	
	public static class RoundJson {
		
		@SerializedName("MatchId")
		public String matchId;
		
		@SerializedName("RoundId")
		public String roundId;
		
		@SerializedName("CompletedRound")
		public boolean completedRound;
		
		@SerializedName("RoundOutcome")
		public String roundOutcome;
		
		@SerializedName("PlayerGainedCoins")
		public int playerGainedCoins;
		
		@SerializedName("RoundNumber")
		public int roundNumber;
		
		@SerializedName("ShareURL")
		public String shareURL;
		
		@SerializedName("Letter")
		public char letter;
		
		@SerializedName("PlayerPoints")
		public float playerPoints;
		
		@SerializedName("OpponentPoints")
		public float opponentPoints;
		
		@SerializedName("PlayerTime")
		public float playerTime;
		
		@SerializedName("OpponentTime")
		public float opponentTime;
		
		@SerializedName("PreviousLevel")
		public LevelJson previousLevel;
		
		@SerializedName("CurrentLevel")
		public LevelJson currentLevel;
		
		/**
		 * The player's answers come first and the opponent's follow; orderAnswers pairs entry i
		 * with entry i + 5.
		 */
		@SerializedName("Answers")
		public AnswerJson[] roundResults;
		
		@SerializedName("Hints")
		public HintsList.RecordJson[] hints;
	
		/**
		 * Returns the first matching record's suggestedAnswer, or null when hints is null or no
		 * category matches; a record with a null categoryId throws.
		 */
		public String getHint(String categoryId) {
			if (hints == null)
				return null;
			
			for (HintsList.RecordJson record : hints) {
				if (record.categoryId.equals(categoryId)) {
					return record.suggestedAnswer;
				}
			}
			
			return null;
		}

	}
	
	public static class ResponseJson extends BaseResponseJson {
		@SerializedName("Records")
		public RecordJson[] records;
	}

	/**
	 * Matchs request constructor
	 * 
	 * @param application
	 * The application that request this server interaction.
	 */
	public MatchList(Application application) {
		super(application);
	}

	/**
	 * Get url
	 */
	@Override
	protected String getUrl() {
		return StopApplication.BASE_URL + "match/list";
	}

	/**
	 * Perform list all matches request.
	 */
	@Override
	public void load() {
		// Only delegates, so it sends whatever mRequestData holds at that moment.
		super.load();
	}

    /**
     * Load info for a list of matchs.
     * @param matchs
     */
    public void load(List<String> matchs) {
        // Builds an unquoted list, e.g. ["a","b"] becomes "[a,b]", and writes it into the existing
        // map without resetting it, so earlier keys stay and a null map throws.
        if (matchs != null) {
            StringBuilder sbArray = new StringBuilder("[");

            for (int i = 0; i < matchs.size(); i++) {
                if (i > 0) {
                    sbArray.append(",");
                }

                sbArray.append(matchs.get(i));
            }

            sbArray.append("]");

            mRequestData.put("MatchId", sbArray.toString());
        }

        super.load();
    }

	/**
	 * Get last successfully matchs request response content as
	 * a json response object.
	 * 
	 * @return
	 * The respective response data.
	 */
	public ResponseJson getResponse() {
		// Returns null on any failure, unlike HintsList and MatchPlay, which return an empty
		// object; findMatchById checks for that null.
		ResponseJson rj = new ResponseJson();

		try {
			GsonBuilder gsonBuilder = new GsonBuilder();
			// Each RecordJson element in Records goes through RecordDeserializer instead of Gson's
			// default field mapping.
			gsonBuilder.registerTypeAdapter(RecordJson.class, new RecordDeserializer());
			Gson gson = gsonBuilder.create();
			byte[] response = getContent();
			// There is no null check, so missing content throws inside the try and ends in the
			// null return below.
			rj = gson.fromJson(new String(response), ResponseJson.class);
		}
		catch (Exception ex) {
			CCLog.logError(ex.getMessage());
			ex.printStackTrace();
			rj = null;
		}

		return rj;		
	}

	public static class RecordDeserializer implements JsonDeserializer<RecordJson>{

		@Override
		public RecordJson deserialize(JsonElement json, Type typeOfT,
				JsonDeserializationContext context) throws JsonParseException {
			
			// Throws when a Records element is not a JSON object.
			JsonObject jsonObject = json.getAsJsonObject();
			
			// Every field follows the same pattern: an absent key or JSON null becomes null for
			// objects and strings and false for booleans.
			String cultureId = (jsonObject.has("CultureId") && !jsonObject.get("CultureId").isJsonNull()) ? jsonObject.get("CultureId").getAsString() : null;
			String mode = (jsonObject.has("Mode") && !jsonObject.get("Mode").isJsonNull()) ? jsonObject.get("Mode").getAsString() : null;
			String opponentProfilePictureId = (jsonObject.has("OpponentProfilePictureId") && !jsonObject.get("OpponentProfilePictureId").isJsonNull()) ? jsonObject.get("OpponentProfilePictureId").getAsString() : null;
			String opponentId = (jsonObject.has("OpponentStopUserId") && !jsonObject.get("OpponentStopUserId").isJsonNull()) ? jsonObject.get("OpponentStopUserId").getAsString() : null;
			String opponentFacebookId = (jsonObject.has("OpponentFacebookUserId") && !jsonObject.get("OpponentFacebookUserId").isJsonNull()) ? jsonObject.get("OpponentFacebookUserId").getAsString() : null;
			String opponentName = (jsonObject.has("OpponentName") && !jsonObject.get("OpponentName").isJsonNull()) ? jsonObject.get("OpponentName").getAsString() : null;
			String matchId = (jsonObject.has("MatchId") && !jsonObject.get("MatchId").isJsonNull()) ? jsonObject.get("MatchId").getAsString() : null;
			boolean canNudge = (jsonObject.has("CanNudge") && !jsonObject.get("CanNudge").isJsonNull()) ? jsonObject.get("CanNudge").getAsBoolean() : false;
			ScoreJson[] scoreJsons = (jsonObject.has("Scores") && !jsonObject.get("Scores").isJsonNull()) ? (ScoreJson[]) context.deserialize(jsonObject.get("Scores"), ScoreJson[].class) : null;
			ScoreJson visibleScorejson = (jsonObject.has("VisibleScore") && !jsonObject.get("VisibleScore").isJsonNull()) ? (ScoreJson)context.deserialize(jsonObject.get("VisibleScore"), ScoreJson.class) : null;
			String shareUrl = (jsonObject.has("ShareURL") && !jsonObject.get("ShareURL").isJsonNull()) ? jsonObject.get("ShareURL").getAsString() : null;
			boolean canRematch = (jsonObject.has("CanRematch") && !jsonObject.get("CanRematch").isJsonNull()) ? jsonObject.get("CanRematch").getAsBoolean() : false;
			String matchMessage = (jsonObject.has("MatchMessage") && !jsonObject.get("MatchMessage").isJsonNull()) ? jsonObject.get("MatchMessage").getAsString() : null;
			boolean waitingRandomOpponent = (jsonObject.has("WaitingRandomOpponent") && !jsonObject.get("WaitingRandomOpponent").isJsonNull()) ? jsonObject.get("WaitingRandomOpponent").getAsBoolean() : false;
			boolean hideProfile = (jsonObject.has("HideProfile") && !jsonObject.get("HideProfile").isJsonNull()) ? jsonObject.get("HideProfile").getAsBoolean() : false;
			RoundJson roundJson = (jsonObject.has("Round") && !jsonObject.get("Round").isJsonNull()) ? (RoundJson)context.deserialize(jsonObject.get("Round"), RoundJson.class) : null;
			// Read before Status because a completed match needs the expiration time to choose
			// between 6 and 7.
			String expirationDateStr = (jsonObject.has("ExpirationDate") && !jsonObject.get("ExpirationDate").isJsonNull()) ? jsonObject.get("ExpirationDate").getAsString() : null;
			// 1: player turn, 2: opponent turn, 6: completed, 7: completed and expired
			int status = 0;
			// E.g. "Completed" with an expiration time already passed gives 7, a future one gives
			// 6, and "waiting" leaves 0.
			if(jsonObject.has("Status") && !jsonObject.get("Status").isJsonNull()) {
				String statusStr = jsonObject.get("Status").getAsString();
				if(statusStr.equalsIgnoreCase(MATCH_STATUS_PLAYER_TURN)) {
					status = 1;
				} else if(statusStr.equalsIgnoreCase(MATCH_STATUS_OPPONENT_TURN)) {
					status = 2;
				} else if(statusStr.equalsIgnoreCase(MATCH_STATUS_COMPLETED)) {
					long expirationDate = Utils.parseStopDateTimemillis(expirationDateStr);
					if(System.currentTimeMillis() >= expirationDate) {
						status = 7;
					} else {
						status = 6;
					}
				}
			}
			
			RecordJson recordJson = new RecordJson();
			recordJson.cultureId = cultureId;
			recordJson.mode = mode;
			recordJson.opponentId = opponentId;
			recordJson.opponentFacebookId = opponentFacebookId;
			recordJson.opponentName = opponentName;
			recordJson.matchId = matchId;
			recordJson.status = status;
			recordJson.canNudge = canNudge;
			recordJson.scores = scoreJsons;
			recordJson.visibleScore = visibleScorejson;
			recordJson.shareURL = shareUrl;
			recordJson.canRematch = canRematch;
			recordJson.matchMessage = matchMessage;
			recordJson.waitingRandomOpponent = waitingRandomOpponent;
			recordJson.round = roundJson;
			recordJson.expirationDate = expirationDateStr;
			recordJson.opponentProfilePictureId = opponentProfilePictureId;
			recordJson.hideProfile = hideProfile;
			
			return recordJson;
		}
		
	}

	/**
	 * Writes both 6 and 7 back as "completed" and omits Status for 0, so a round trip loses the
	 * expiry distinction; a null mode throws on toString.
	 */
	public static class RecordSerializer implements JsonSerializer {

		@Override
		public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
			RecordJson recordJson = (RecordJson) src;
			JsonObject jsonObject = new JsonObject();
			
			jsonObject.addProperty("CultureId", recordJson.cultureId);
			jsonObject.addProperty("Mode", recordJson.mode.toString());
			jsonObject.addProperty("OpponentStopUserId", recordJson.opponentId);
			jsonObject.addProperty("OpponentProfilePictureId", recordJson.opponentProfilePictureId);
			jsonObject.addProperty("OpponentFacebookUserId", recordJson.opponentFacebookId);
			jsonObject.addProperty("OpponentName", recordJson.opponentName);
			jsonObject.addProperty("MatchId", recordJson.matchId);
			jsonObject.addProperty("ExpirationDate", recordJson.expirationDate);
			
			int status = recordJson.status;
			if (status == 1) {
				jsonObject.addProperty("Status", MATCH_STATUS_PLAYER_TURN);
			} else if (status == 2) {
				jsonObject.addProperty("Status", MATCH_STATUS_OPPONENT_TURN);
			} else if (status == 6 || status == 7) {
				jsonObject.addProperty("Status", MATCH_STATUS_COMPLETED);
			}
			
			// The Boolean wrappers select the addProperty(String, Boolean) overload, so the values
			// are written as JSON booleans.
			jsonObject.addProperty("CanNudge", Boolean.valueOf(recordJson.canNudge));
			jsonObject.add("Scores", context.serialize(recordJson.scores, ScoreJson[].class));
			jsonObject.add("VisibleScore", context.serialize(recordJson.visibleScore, ScoreJson.class));
			jsonObject.addProperty("ShareURL", recordJson.shareURL);
			jsonObject.addProperty("CanRematch", Boolean.valueOf(recordJson.canRematch));
			jsonObject.addProperty("MatchMessage", recordJson.matchMessage);
			jsonObject.addProperty("WaitingRandomOpponent", Boolean.valueOf(recordJson.waitingRandomOpponent));
			jsonObject.addProperty("HideProfile", Boolean.valueOf(recordJson.hideProfile));
			jsonObject.add("Round", context.serialize(recordJson.round, RoundJson.class));
			
			return jsonObject;
		}
		
	}
	
	/**
	 * Produce events
	 */
	@Override
	@Produce
	public Event produceEvent() {
		// The event carries this model and its current status, in the same way as the other
		// request classes.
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

	/**
	 * Find a match by its id
	 * @param matchId
	 * @return
	 */
	public RecordJson findMatchById(String matchId) {
		// Parses the stored response again and returns the first record with an equal id, or null;
		// a record with a null matchId throws.
		ResponseJson response = getResponse();

		if (response != null && response.records != null) {
			for (RecordJson record : response.records) {
				if (record.matchId.equals(matchId)) {
					return record;
				}
			}
		}

		return null;
	}

    /**
     * Reorder answers to be in the correct order in which the player selected them
     * @param generatedCategories
     * @param match
     */
    public static void orderAnswers(String[] generatedCategories, RecordJson match) {
        // Any null input leaves the match untouched.
        if (generatedCategories == null || match == null || match.round == null || match.round.roundResults == null) { // invalid match data
            return;
        }

        // Requires exactly two answers per category, one for the player and one for the opponent.
        if (generatedCategories.length * 2 != match.round.roundResults.length) { // invalid match data
            return;
        }

        // Maps each category id to its position in the wanted order.
        HashMap<String, Integer> map = new HashMap<>();

        for (int i = 0; i < generatedCategories.length; i++) {
            map.put(generatedCategories[i], i);
        }

        AnswerJson[] results = new AnswerJson[match.round.roundResults.length];

        // With 10 results the bound is (10 - 1) / 2 = 4, so i runs 0 to 4 and each player answer i
        // is paired with opponent answer i + 5.
        for (int i = 0; i <= (match.round.roundResults.length - 1) / 2; i++) {
            AnswerJson playerAnswer = match.round.roundResults[i];
            AnswerJson opponentAnswer = match.round.roundResults[i + 5];

            // E.g. with order [C,A,B,D,E] and the answer at position 0 for A, the index is 1, so
            // the answers go to slots 1 and 6.
            Integer index = map.get(playerAnswer.categoryId);

            // Returning here leaves roundResults as it was, because the new array is only assigned
            // at the end.
            if (index == null) { // invalid match data
                return;
            }

            results[index] = playerAnswer;
            results[index + 5] = opponentAnswer;
        }

        // Replaces the array on the given match object, so every holder of this match sees the new
        // order.
        match.round.roundResults = results;
    }
}
