/*
 * Holds the player's achievements from Google Play Games as model content. setGoogleApiClient must
 * be called before load, which asks the Games API for achievements and, when the asynchronous
 * result arrives, stores its buffer through setContent. produceEvent wraps the model and its
 * current status in an Event for an Otto bus to deliver to new subscribers.
 */
package com.lanrolix.stop.core.googleapi;

import android.app.Application;

import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.Achievements;
import com.squareup.otto.Produce;

public class AchievementList extends Model<AchievementBuffer> {
    private GoogleApiClient mGoogleApiClient;
    private final Application mApplication;

    public AchievementList(Application application) {
        this.mApplication = application;
    }

    @Produce
    @Override
    public Event produceEvent() {
        return new Event(this, getCurrentStatus());
    }

    public void setGoogleApiClient(GoogleApiClient googleApiClient) {
        mGoogleApiClient = googleApiClient;
    }

    @Override
    public void load() {
        // The true flag forces a fresh load, and setContent runs later in the callback, not before
        // load returns.
        Games.Achievements.load(mGoogleApiClient, true).setResultCallback(new ResultCallback<Achievements.LoadAchievementsResult>() {
            @Override
            public void onResult(Achievements.LoadAchievementsResult result) {
                setContent(result.getAchievements());
            }
        });
    }

    public class Event extends ModelEvent {
        public Event(Model model, Status status) {
            super(model, status);
        }
    }
}
