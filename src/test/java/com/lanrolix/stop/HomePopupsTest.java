package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lanrolix.stop.activity.intro.IntroActivity;
import com.lanrolix.stop.activity.matches.CommunityDialogActivity;
import com.lanrolix.stop.activity.matches.MatchesActivity;
import com.lanrolix.stop.activity.matchresult.MatchResultActivity;
import com.lanrolix.stop.activity.roundresult.RoundResultActivity;
import com.lanrolix.stop.activity.tiktok.TikTokDialogActivity;
import com.lanrolix.stop.activity.usersurvey.UserSurveyActivity;

import org.junit.After;
import org.junit.Test;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * With the TikTok, community and survey pop-ups on in remote config, home shows one pop-up
 * per return: TikTok, then community, then, after a match ends, the survey; each opens its link.
 */
public class HomePopupsTest extends MatchAppTest {

    @After
    public void clearConfig() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(new HashMap<>());
    }

    /** Taps this button of the pop-up and returns what it opened. */
    private Intent opens(int button) {
        screens.current().findViewById(button).performClick();
        return shadowOf(screens.current()).getNextStartedActivity();
    }

    private void seeResult(String match) {
        pullToRefresh();
        tap(match);
        screens.waitFor(RoundResultActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(3));
        screens.click(R.id.round_result_continue);
        tapBalloon();
        screens.waitFor(MatchResultActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(3));
    }

    @Test
    public void onePopupPerReturnHome() {
        Map<String, Object> config = new HashMap<>();
        config.put("tiktok_config", "{\"disabled\":false,\"user_min_install_date\":\"2000-01-01\",\"min_level\":1,"
                + "\"countries\":[\"US\"],\"display_interval_days\":7,\"languages\":{\"en\":{\"enabled\":true}}}");
        config.put("community_config", "{\"disabled\":false,\"min_level\":1,\"display_interval_days\":7,"
                + "\"languages\":{\"en\":{\"enabled\":true}}}");
        config.put("user_survey_config", "{\"disabled\":false,\"min_level\":1,\"countries\":[\"US\"],\"display_interval_days\":7,"
                + "\"version\":1,\"languages\":{\"en\":{\"enabled\":true,\"url\":\"https://survey.example/en\"}}}");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        homeAlone();
        // none while the first-run guide shows; the player starts a game and comes back
        startAndComeBack();
        screens.waitFor(TikTokDialogActivity.class, Duration.ofSeconds(10));
        Intent chooser = opens(R.id.btn_join);
        assertEquals("Stop: partnership", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_SUBJECT));

        screens.waitFor(CommunityDialogActivity.class, Duration.ofSeconds(10));
        assertEquals("https://chat.example/invite/community", opens(R.id.btn_discord).getDataString());
        screens.waitFor(MatchesActivity.class, Duration.ofSeconds(10));
        screens.run(Duration.ofSeconds(2));
        assertTrue(screens.describe(), screens.current() instanceof MatchesActivity);
        // the drawer keeps the community links
        assertEquals(View.VISIBLE, screens.current().findViewById(R.id.community_container).getVisibility());

        // the player sees a match's result while it runs, then again once it ends: back home the
        // survey asks for an answer
        String match = rival.play(null, me.id, "C", "CAT");
        me.play(match, rival.id, "C", "COW");
        seeResult(match);
        // the player leaves the next round for later and opens the app again from its icon
        screens.start(new Intent(screens.current(), IntroActivity.class));
        screens.waitFor(MatchesActivity.class, Duration.ofSeconds(20));
        screens.run(Duration.ofSeconds(2));
        me.play(match, rival.id, "D", "DOG");
        rival.play(match, me.id, "D", "DUCK");
        rival.play(match, me.id, "E", "EEL");
        me.play(match, rival.id, "E", "EMU");
        seeResult(match);
        screens.click(R.id.newroundresult_backhome2);
        screens.waitFor(UserSurveyActivity.class, Duration.ofSeconds(10));
        assertEquals("https://survey.example/en", opens(R.id.btn_respond).getDataString());
        screens.waitFor(MatchesActivity.class, Duration.ofSeconds(10));
        screens.run(Duration.ofSeconds(2));
        assertTrue(screens.describe(), screens.current() instanceof MatchesActivity);
    }
}
