/*
 * Opens the FAQ from the drawer and checks the web page it loads. The contact button hands the
 * system an email chooser addressed to support, and the close button returns home.
 */
package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.lanrolix.stop.activity.faq.FaqActivity;
import com.lanrolix.stop.activity.matches.MatchesActivity;

import org.junit.Test;

import java.time.Duration;

/** Help: the FAQ page from the drawer, its contact button and close. */
public class HelpTest extends AppTest {

    @Test
    public void faqFromTheDrawerShowsThePageAndContactsSupport() {
        home();
        screens.click(R.id.menu_hamburger);
        screens.click(R.id.drawer_left_help);
        FaqActivity faq = screens.waitFor(FaqActivity.class, Duration.ofSeconds(5));
        // The web view's last loaded address must be the `faq_url` string.
        assertEquals(faq.getString(R.string.faq_url), shadowOf((WebView) faq.findViewById(R.id.webview)).getLastLoadedUrl());

        screens.click(R.id.llTitle);
        Intent chooser = shadowOf(faq).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the email intent, so the test reads the wrapped intent to see the
        // recipients.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("contact@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Closing the FAQ must land on the matches screen.
        screens.click(R.id.bt_close);
        screens.waitFor(MatchesActivity.class, Duration.ofSeconds(5));
    }
}
