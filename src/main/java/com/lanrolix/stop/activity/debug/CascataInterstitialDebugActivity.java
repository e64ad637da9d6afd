/*
 * Debug screen for interstitial ads. Two buttons ask InterstitialManager to load or show an
 * interstitial, another button opens the AppLovin mediation debugger, and a text view shows
 * filtered logcat output. While the activity is resumed, a Timer fires every two seconds on its
 * own thread. Each tick posts to the main looper, which calls readLog; readLog runs logcat in an
 * AsyncTask and writes the result to mTxtLog on the UI thread.
 */
package com.lanrolix.stop.activity.debug;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.applovin.sdk.AppLovinSdk;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.StopBaseActivity;
import com.lanrolix.stop.core.ads.InterstitialManager;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.util.ButtonShaderUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class CascataInterstitialDebugActivity  extends StopBaseActivity implements View.OnClickListener {

    private Button          mBtnLoad;
    private Button          mBtnShow;
    private TextView        mTxtLog;
    /**
     * Created anew in each onResume because a cancelled Timer cannot schedule new tasks; it is
     * null until the first onResume.
     */
    private Timer           readLogTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cascata_interstitial_debug);

        CCLog.logDebug("[CASCATA_DEBUG] onCreate");

        mBtnLoad        = findViewById(R.id.cascata_load);
        mBtnShow        = findViewById(R.id.cascata_show);
        mTxtLog         = findViewById(R.id.cascata_txt_log);

        mBtnLoad.setOnClickListener(this);
        mBtnLoad.setOnTouchListener(new ButtonShaderUtil(this, mBtnLoad));
        mBtnShow.setOnClickListener(this);
        mBtnShow.setOnTouchListener(new ButtonShaderUtil(this, mBtnShow));

        findViewById(R.id.header_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance().playBackClick();
                finish();
                overridePendingTransition(R.anim.transition_slide_in_left, R.anim.transition_slide_out_right);
            }
        });

        findViewById(R.id.max_mediation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLovinSdk.getInstance(CascataInterstitialDebugActivity.this).showMediationDebugger();
            }
        });

        CCLog.logDebug("[CASCATA_DEBUG] onCreate done.");

    }

    @Override
    public void onPushReceived() {}

    @Override
    protected void onPause() {
        super.onPause();
        // Stops further ticks while paused, though a readLog already posted to the main looper can
        // still run once.
        readLogTimer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        readLogTimer = new Timer();
        // The first read comes 2000 ms after resume and then one every 2000 ms; each read replaces
        // the whole text, so the view always shows the current buffer.
        readLogTimer.scheduleAtFixedRate(new ReadLogTimerTask(this), TimeUnit.SECONDS.toMillis(2), TimeUnit.SECONDS.toMillis(2));
    }

    /**
     * Reads the matching logcat lines in the background and shows them in the log view.
     */
    private void readLog(){
        new AsyncTask<Object, Object, StringBuilder>() {
            @Override
            protected StringBuilder doInBackground(Object... params) {
                StringBuilder log=null;
                Process process = null;
                try {
                    // -d dumps the current buffer and exits, so the read loop below ends; the
                    // filter passes tags STOP and INTERSTITIAL_V2 at every level and silences all
                    // other tags.
                    process = Runtime.getRuntime().exec("logcat -d STOP:V INTERSTITIAL_V2:V *:S");
                    BufferedReader bufferedReader = new BufferedReader(
                            new InputStreamReader(process.getInputStream()));

                    log = new StringBuilder();
                    String line = "";
                    while ((line = bufferedReader.readLine()) != null) {
                        // Keeps only lines containing ANALYTICS or _V2 anywhere, so a STOP line
                        // without either word is dropped even though logcat let it through.
                        if (line.matches("^.*(ANALYTICS|_V2).*$")) {
                            log.append(line + "\r\n");
                        }
                    }
                    bufferedReader.close();
                } catch (Exception e) {
                    // If exec itself failed, log is still null; otherwise the partial text
                    // gathered so far is what onPostExecute receives.
                    CCLog.logError(e.toString());
                } finally {
                    if (process != null) {
                        process.destroy();
                    }
                }
                return log;
            }

            @Override
            protected void onPostExecute(StringBuilder log) {
                mTxtLog.setText(log);
            }
        }.execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cascata_load:
                InterstitialManager.getInstance().load(this);
                break;
            case R.id.cascata_show:
                InterstitialManager.getInstance().show(this);
                break;
        }
    }

    /**
     * Runs on the Timer's background thread, so it only posts readLog to the main looper, because
     * an AsyncTask has to be started from the UI thread.
     */
    class ReadLogTimerTask extends TimerTask {

        private Context context;

        ReadLogTimerTask(Context ctx){
            this.context = ctx;
        }

        @Override
        public void run() {
            try {
                Handler mainHandler = new Handler(context.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        readLog();
                    }
                };
                mainHandler.post(myRunnable);
            } catch (Exception ex) {
            }
        }
    }

}
