/*
 * Runs a round clock on its own handler thread. The constructor starts the thread, init creates a
 * handler on its looper and schedules the first tick, and each tick reposts itself every 250 ms
 * while running. Every tick sends the caller's handler a message carrying the formatted time left
 * of the minute, with a code for round events. Pause and resume shift the start time so that
 * paused time is not counted.
 */
package com.lanrolix.stop.activity.game;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class GameTimer extends HandlerThread implements Handler.Callback {

    /**
     * Tick interval in milliseconds.
     */
    private static final int THREAD_FREQUENCY = 250;

    private static final long TOTAL_TIME = 60 * 1000; //1 minute;
    private static final String THREAD_NAME = "game_timer";
    /**
     * One static formatter is shared by every timer; the pattern m:ss turns 45000 ms into 0:45.
     */
    private static SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("m:ss");

    static {
        // durations are formatted as dates; UTC keeps the local offset out of the minutes
        mSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private Handler mExternalHandler;
    private long mNow;

    private long mStart;
    private Handler mTicTacHandler;
    private boolean mRunning;
    private long mOpponentStartTime;
    private long mMaxTime;
    private long mStop;
    private long mPause;

    public GameTimer(long opponentTime, Handler externalHandler) {
        super(THREAD_NAME);
        mOpponentStartTime = opponentTime;
        mExternalHandler = externalHandler;
        // A positive opponent time caps the round at that length, so 42000 gives a 42 s round.
        // Zero or less keeps the one-minute default.
        if (opponentTime > 0) {
            mMaxTime = opponentTime;
        } else {
            mMaxTime = TOTAL_TIME;
        }
        this.start();
    }

    /**
     * Call this only after the constructor; getLooper waits until the thread has prepared its
     * looper. The optional argument lets the caller set the start time instead of using now.
     */
    public void init(long... startTime) {
        mTicTacHandler = new Handler(getLooper(), this);
        mRunning = true;
        if (startTime.length > 0) {
            mStart = startTime[0];
        } else {
            mStart = System.currentTimeMillis();
        }
        mTicTacHandler.sendEmptyMessage(0);
    }

    public void pauseTimer() {
        if (mRunning) {
            mRunning = false;
            // mStop holds the elapsed time at the pause, and mPause holds the wall time it began,
            // which resumeTimer uses.
            mStop = System.currentTimeMillis() - mStart;
            mPause = System.currentTimeMillis();
            if (mTicTacHandler.hasMessages(0)) {
                mTicTacHandler.removeMessages(0);
            }
        }
    }

    public void resumeTimer() {
        if (!mRunning) {
            long pauseTime = System.currentTimeMillis() - mPause;
            // Moving the start forward by the pause length leaves the pause out. For example,
            // start 1000, paused at 11000 and resumed at 15000 gives start 5000, so at 16000 the
            // elapsed time reads 11000, not 15000.
            mStart += pauseTime;
            mPause = 0;
            mRunning = true;
            mTicTacHandler.sendEmptyMessage(0);
        }
    }

    public void onDestroy() {
        // This does nothing if init never ran.
        if (mTicTacHandler == null) {
            return;
        }
        if (mTicTacHandler.hasMessages(0)) {
            mTicTacHandler.removeMessages(0);
        }
        this.quit();
        mTicTacHandler = null;
        mExternalHandler = null;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (mRunning) {
            if (mExternalHandler != null) {
                mNow = System.currentTimeMillis() - mStart;
                Message message = mExternalHandler.obtainMessage();
                // Opponent-timed rounds only signal their end, with what 1. Local rounds signal
                // their end with 2 and the five-second warning with 3, which begins at 55000 ms of
                // a 60000 ms round. A negative opponent time sets 0, and ticks with no event keep
                // the message's default what of 0.
                if (mOpponentStartTime > 0) {
                    //opponent started the game. Play for only what time he played
                    if (mNow >= mMaxTime) {
                        // Pausing makes the next tick do nothing, so the end message is sent only
                        // once.
                        pauseTimer();
                        message.what = 1;
                    }

                } else if (mOpponentStartTime == 0) {
                    // local start game. Play for minute regular
                    if (mNow >= mMaxTime) {
                        // stop the game
                        pauseTimer();
                        message.what = 2;
                    } else if (mNow >= mMaxTime - 5000) {
                        //alert 5 sec to end of round.
                        message.what = 3;
                    }
                } else {
                    message.what = 0;
                }
                message.obj = getFormattedTime(TOTAL_TIME - mNow);
                mExternalHandler.sendMessage(message);
            }
            if (mTicTacHandler != null) {
                mTicTacHandler.sendEmptyMessageDelayed(0, THREAD_FREQUENCY);
            }
        }
        // Returning true marks the message as handled by this callback.
        return true;
    }

    public static String getFormattedTime(long time) {
        return mSimpleDateFormat.format(new Date(time));
    }

    public String getFormattedTime() {
        // This formats the opponent's time, so 42000 gives 0:42.
        return getFormattedTime(mOpponentStartTime);
    }

    public long getOpponentStartTime() {
        return mOpponentStartTime;
    }

    public float getTimeStopped() {
        // Returns the elapsed time at the last pause in seconds, so 60000 ms gives 60.0.
        return (float) mStop / 1000;
    }

    public float getElapsedTime() {
        // Returns the elapsed time as of the last tick, so it can trail the real time by about one
        // tick interval.
        return (float) mNow / 1000;
    }

    public long getStartTime() {
        return mStart;
    }
}
