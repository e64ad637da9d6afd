/*
 * Tracks the player's lives from server responses and counts down to the next life, posting
 * LiveUpdateEvent and LifeClockEvent on the EventBus. updateLives stores the lives, measures the
 * offset between the local and server clocks, and turns the server's next-life date into local
 * time. checkTime then ticks through a Handler about once a second, adds a life locally when the
 * countdown runs out, and stops once lives reach max. A count of 99 or more is shown as the
 * locale's infinity symbol.
 */
package com.lanrolix.stop.core;

import android.os.Handler;
import android.os.Message;

import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.R;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.data.BaseResponseJson;
import com.squareup.otto.Produce;

import java.text.DecimalFormatSymbols;

public class LivesManager {
    private final StopApplication mApplication;
    private StringBuilder mStringBuilder;
    /**
     * Counts at or above this value are treated as unlimited.
     */
    private static final int INFINITE_LIVES = 99;

    /** offset between local time and servertime **/
    private Long mOffset;
    /**
     * Local-clock milliseconds at which the next life arrives.
     */
    private long mNextLifeTime;
    private BaseResponseJson.Lives mLives;
    private final Handler mTimeHandler;
    private static LivesManager mInstance;

    /**
     * The no-argument Handler binds to the constructing thread's looper, and each message it
     * receives runs checkTime, so posting message 0 schedules a tick. The newest instance replaces
     * the static one.
     */
    public LivesManager(StopApplication application) {
        this.mApplication = application;
        mInstance = this;
        mTimeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                checkTime();
            }
        };
        mStringBuilder = new StringBuilder();
    }

    public static LivesManager getInstance() {
        return mInstance;
    }

    public boolean hasInfiniteLives() {
        return mLives != null && mLives.available >= INFINITE_LIVES;
    }

    public int getAvailableLives() {
        return getLives() != null ? getLives().available : 0;
    }

    /**
     * For example, a local time of 1,000,500 with a responseDate of 1,000,000 gives an offset of
     * 500, so a nextLifeDate of 1,060,000 becomes 1,060,500 locally. The response must carry
     * lives. Below max, the countdown starts; at max, the full or infinity label is posted.
     */
    public void updateLives(BaseResponseJson response) {
        BaseResponseJson.Lives lives = response.lives;

        CCLog.logDebug("[LivesManager] update lives.");

        mOffset = System.currentTimeMillis() - Utils.parseStopDateTimemillis(response.responseDate);

        if(mLives != null && lives != null && (mLives.available > lives.available)) {
            CCLog.logDebug("[LivesManager] spent live, from " + mLives.available + " to " + lives.available);
        } else if(mLives != null && lives != null && (mLives.available < lives.available)) {
            CCLog.logDebug("[LivesManager] won live, from " + mLives.available + " to " + lives.available);
        }

        mLives = lives;

        if( lives.available == 0 ) {
            Analytics.logOneTimeEvent(AnalyticsEvent.First_Lives_Empty);
        }


        produceUpdateEvent(mLives);

        mNextLifeTime = Utils.parseStopDateTimemillis(mLives.nextLifeDate) + mOffset;

        CCLog.logDebug("[LivesManager] updateLives() mNextLifeTime "+mNextLifeTime+" mOffset "+mOffset+ "ResponseData "+Utils.parseStopDateTimemillis(response.responseDate));


        if(mLives.max != mLives.available) {
            checkTime();
        }
        else if (mLives.available >= INFINITE_LIVES){
            produceTimeUpdateEvent(DecimalFormatSymbols.getInstance().getInfinity());
        }
        else {
            produceTimeUpdateEvent(mApplication.getString(R.string.full));
        }
    }

    /**
     * Zero-pads each part to two digits, for example 3 and 7 give "03:07"; minutes above 99 print
     * in full. All calls share one builder.
     */
    private String createTimeString(long min, long sec) {
        mStringBuilder.setLength(0);
        if(min < 10)
            mStringBuilder.append("0");
        mStringBuilder.append(min);
        mStringBuilder.append(":");
        if(sec < 10)
            mStringBuilder.append("0");
        mStringBuilder.append(sec);
        return mStringBuilder.toString();
    }

    /**
     * For example, 125,400 ms left gives min 2 and sec 5, so "02:05" is posted and a tick is
     * scheduled one second later. With 1000 ms or less left, a life is added locally. If lives are
     * still below max, the next life is set nextLifeInterval seconds ahead and another tick
     * follows after 100 ms. At max, pending ticks are removed.
     */
    private void checkTime() {
        if(mLives == null) return;

        if(mLives.available < mLives.max) {
            long msToNextLife = mNextLifeTime - System.currentTimeMillis();
            if(msToNextLife > 1000) {
                long min = msToNextLife / 60000;
                long sec = (msToNextLife - (min * 60000)) / 1000;
                String time = createTimeString(min, sec);
                produceTimeUpdateEvent(time);
                mTimeHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                mLives.available++;

                if(mLives.available >= mLives.max) {
                    produceTimeUpdateEvent(mApplication.getString(R.string.full));
                } else {
                    mNextLifeTime = System.currentTimeMillis() + mLives.nextLifeInterval * 1000;
                    mTimeHandler.sendEmptyMessageDelayed(0, 100);
                }

                produceUpdateEvent(mLives);
            }
        } else {
            mTimeHandler.removeMessages(0);
            if (mLives.available >= INFINITE_LIVES){
                produceTimeUpdateEvent(DecimalFormatSymbols.getInstance().getInfinity());
            } else {
                produceTimeUpdateEvent(mApplication.getString(R.string.full));
            }
            produceUpdateEvent(mLives);
        }
    }

    @Produce
    public void produceUpdateEvent(BaseResponseJson.Lives lives) {
        EventBus.getInstance().post(new LiveUpdateEvent(lives));
    }

    @Produce
    public void produceTimeUpdateEvent(String time) {
        EventBus.getInstance().post(new LifeClockEvent(time));
    }

    /**
     * Refreshes subscribers. checkTime may post a time event and schedule a tick, and then the
     * current lives are posted again; this is null if no response has arrived yet.
     */
    public void produceEvents() {
        checkTime();
        produceUpdateEvent(mLives);
    }

    public BaseResponseJson.Lives getLives() {
        return mLives;
    }

    public class LifeClockEvent {
        private final String mTime;

        public LifeClockEvent(String time) {
            this.mTime = time;
        }

        public String getTime() {
            return mTime;
        }
    }

    /**
     * Holds the same Lives object that checkTime later increments, not a copy.
     */
    public class LiveUpdateEvent {
        private final BaseResponseJson.Lives mLives;

        public LiveUpdateEvent(BaseResponseJson.Lives lives) {
            this.mLives = lives;
        }

        public BaseResponseJson.Lives getLives() {
            return mLives;
        }
    }

}
