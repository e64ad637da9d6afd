/*
 * Wraps an AdMob interstitial in the app's Interstitial contract. The constructor configures the
 * ad unit and listener and starts the first load. Each load clears timedOut and starts a timeout
 * task. Whichever comes first, the SDK's load result or the timeout, is reported to the listener,
 * and a load result that arrives later is dropped. After show sets used, isReady returns false.
 */
package com.lanrolix.stop.core.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.safedk.android.internal.special.SpecialsBridge;

public class InterstitialAdMob extends Interstitial
{
    protected InterstitialAd interstitial;
    protected AdRequest request;

    public InterstitialAdMob(AdUnit adUnit, InterstitialListener listener, Context context, long delay)
    {
        super(adUnit, listener, context, delay);

        this.interstitial = new InterstitialAd(context);
        this.interstitial.setAdUnitId(adUnit.getAdUnit());
        this.interstitial.setAdListener(new InterstitialAdMobListener(this));
        this.request = new AdRequest.Builder().build();

        this.load();
    }

    @Override
    public void load()
    {
        // Reset before loading so callbacks for this new request are not discarded as late.
        this.timedOut = false;
        this.interstitial.loadAd(this.request);

        startTimeoutTimer(new TimeoutTimer(this, context));
    }

    @Override
    public void show(Context context)
    {
        SpecialsBridge.interstitialAdShow(this.interstitial);
        this.used = true;
    }

    @Override
    public boolean isReady()
    {
        // A shown ad is not offered again, even if the SDK still reports it loaded.
        if (this.used) return false;
        return this.interstitial.isLoaded();
    }

    class InterstitialAdMobListener extends AdListener
    {
        private InterstitialAdMob interstitial;

        InterstitialAdMobListener(InterstitialAdMob interstitial)
        {
            this.interstitial = interstitial;
        }

        @Override
        public void onAdLoaded()
        {
            // A result arriving after the timeout was already reported as a failure, so it is
            // dropped.
            if (this.interstitial.timedOut) return;

            cancelTimeoutTimer();
            this.interstitial.listener.onAdLoaded(this.interstitial);
        }

        @Override
        public void onAdFailedToLoad(int errorCode)
        {
            if (this.interstitial.timedOut) return;

            cancelTimeoutTimer();
            this.interstitial.listener.onAdFailedToLoad(context, this.interstitial);
        }

        @Override
        public void onAdClosed()
        {
            this.interstitial.listener.onAdClosed(this.interstitial);
        }

        @Override
        public void onAdLeftApplication()
        {
            // Leaving the app is what gets reported to the listener as a click.
            this.interstitial.listener.onAdClick(this.interstitial);
        }

        @Override
        public void onAdOpened()
        {
            this.interstitial.listener.onAdOpened(this.interstitial);
        }
    }

    @Override
    protected void timeout()
    {
        // If the SDK has finished loading, its own callback reported the outcome, so the timeout
        // does nothing.
        if (!interstitial.isLoading()) {
            return;
        }

        this.timedOut = true;
        this.listener.onAdFailedToLoad(context, this);
    }

    @Override
    public boolean isLoading()
    {
        return interstitial.isLoading();
    }

    class TimeoutTimer extends java.util.TimerTask
    {
        private Interstitial interstitial;
        private Context context;

        TimeoutTimer(Interstitial interstitial, Context context)
        {
            super();
            this.interstitial = interstitial;
            this.context = context;
        }

        @Override
        public void run()
        {
            try
            {
                // The TimerTask runs on a timer thread; posting to the main looper runs timeout
                // there, and any exception while posting is swallowed.
                android.os.Handler handler = new android.os.Handler(context.getMainLooper());
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        TimeoutTimer.this.interstitial.timeout();
                    }
                });
            } catch (Exception ignored)
            {
            }
        }
    }
}
