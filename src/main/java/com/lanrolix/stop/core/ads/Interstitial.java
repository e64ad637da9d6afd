/*
 * Defines the shared base for interstitial ads and picks the concrete one for an ad unit.
 * Subclasses do the loading and showing, and the base holds the listener, context and a one-shot
 * load timeout. That timeout runs on a separate Timer thread and calls back through the subclass's
 * timeout hook.
 */
package com.lanrolix.stop.core.ads;

import android.app.Activity;
import android.content.Context;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class Interstitial {
    protected AdUnit adUnit;
    protected Context context;
    protected InterstitialListener listener;
    protected long timeoutInterval;
    protected boolean used;
    protected Timer timeoutTimer;
    protected Boolean timedOut;

    abstract protected void timeout();

    /**
     * The interval is in seconds: 10 schedules the task 10000 ms after the call. A value of -1
     * means no timeout is ever scheduled.
     */
    protected void startTimeoutTimer(final TimerTask task) {
        if (timeoutInterval == -1L) return;

        // Cancels any pending timeout first, so a new load does not leave an older one still
        // armed.
        cancelTimeoutTimer();
        // The local timer is captured so the finally block stops this timer's thread after one
        // run, even if timeoutTimer has since been replaced.
        final Timer timer = new Timer();
        timeoutTimer = timer;
        timeoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    timer.cancel();
                }
            }
        }, timeoutInterval * 1000L);
    }

    protected void cancelTimeoutTimer() {
        if (timeoutTimer == null) return;
        timeoutTimer.cancel();
    }

    public Boolean isTimedOut() {
        return timedOut;
    }

    public abstract void load();

    public abstract void show(Context context);

    public abstract boolean isReady();

    public abstract boolean isLoading();

    public AdUnit getAdUnit() {
        return adUnit;
    }

    protected Interstitial(AdUnit adUnit, InterstitialListener listener, Context context, long timeoutInterval) {
        this.adUnit = adUnit;
        this.listener = listener;
        this.context = context;

        used = false;
        timedOut = false;
        this.timeoutInterval = timeoutInterval;
    }

    /**
     * Returns null unless the unit's server is "max", so callers must check for null.
     */
    public static Interstitial create(AdUnit adUnit, InterstitialListener listener, Activity context, long timeoutInterval, List<Integer> retryIntervals) {
        Interstitial interstitial = null;

        if(adUnit.getServer().equals("max") ) {
            interstitial = new InterstitialMax(adUnit, listener, context, timeoutInterval, retryIntervals);
        }

        return interstitial;
    }
}
