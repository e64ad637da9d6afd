/*
 * Drives the friend flows on two screens and checks both the requests the test server records and
 * the player state it keeps. In the drawer the test searches for a player, opens her profile, adds
 * her, sees her in the friends list, removes her, and unblocks her after a block set on the server
 * side. On the friends screen it cancels a search with the field's clear icon, then searches
 * again. The helpers `type` and `openProfileFromDrawer` advance the clock after each step so that
 * scheduled work finishes before the next assertion.
 */
package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.widget.EditText;

import com.lanrolix.stop.activity.friends.FriendsActivity;
import com.lanrolix.stop.activity.matches.MatchesActivity;
import com.lanrolix.stop.activity.newgame.NewGameActivity;
import com.lanrolix.stop.activity.profile.ProfileActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** Find a player and manage friends. */
public class FriendsTest extends AppTest {

    /**
     * Sets the text and then advances the clock two seconds, so the work the text change
     * schedules, such as a search request, has run before the caller counts requests.
     */
    private void type(int field, String text) {
        ((EditText) screens.current().findViewById(field)).setText(text);
        screens.run(Duration.ofSeconds(2));
    }

    /**
     * Taps the player's picture in the list, waits for `ProfileActivity` and gives the profile two
     * more seconds to load.
     */
    private void openProfileFromDrawer() {
        screens.click(R.id.friend_picture);
        screens.waitFor(ProfileActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(2));
    }

    @Test
    public void searchInTheDrawerThenAddRemoveAndUnblockFromTheProfile() {
        // A second device's player named Annabel, whose id is matched against the `StopUserId` of
        // each request below.
        Opponent anna = Opponent.named("device-2", "Annabel");
        home();
        screens.click(R.id.menu_chat);
        ((EditText) screens.current().findViewById(R.id.friend_list_search)).setText("Anna");
        type(R.id.friend_list_search, "An"); // shortened before the search went out
        // With "An" left in the field after the run, no search was sent, so the earlier "Anna"
        // never reached the server.
        assertEquals(0, count("player/search"));
        type(R.id.friend_list_search, "Anna");
        // The search sends the field's text under the "Text" parameter.
        assertEquals("Anna", server.last("player/search").params.get("Text"));
        assertTrue(screens.describe(), screens.describe().contains("Annabel"));

        openProfileFromDrawer();
        screens.click(R.id.profile_btn_add_remove);
        screens.run(Duration.ofSeconds(1));
        assertEquals(anna.id, server.last("player/addfriend").params.get("StopUserId"));
        assertTrue(server.playerByDevice("device-1").friends.contains(anna.id));
        // Once she is a friend, the add label is gone from the profile.
        assertFalse(screens.describe().contains(screens.current().getString(R.string.add)));

        // back home, the friends list from player/social holds her
        int social = count("player/social");
        screens.click(R.id.header_back_click_area);
        screens.waitFor(MatchesActivity.class, Duration.ofSeconds(5));
        type(R.id.friend_list_search, "");
        screens.run(Duration.ofSeconds(2));
        assertTrue(count("player/social") > social);
        assertTrue(screens.describe(), screens.describe().contains("Annabel"));

        openProfileFromDrawer();
        screens.click(R.id.profile_btn_more);
        // Here the first item of the more-menu removes the friend, as the player/removefriend
        // check below shows.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        screens.run(Duration.ofSeconds(1));
        assertEquals(anna.id, server.last("player/removefriend").params.get("StopUserId"));
        assertFalse(server.playerByDevice("device-1").friends.contains(anna.id));
        assertTrue(screens.describe().contains(screens.current().getString(R.string.add)));

        // The block is made on the server only, so the app must learn it from there before the
        // menu can offer unblock.
        server.playerByDevice("device-1").blocked.add(anna.id);
        screens.click(R.id.header_back_click_area);
        screens.waitFor(MatchesActivity.class, Duration.ofSeconds(5));
        type(R.id.friend_list_search, "Anna");
        openProfileFromDrawer();
        screens.click(R.id.profile_btn_more);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // While she is blocked, the menu's first item is the unblock entry.
        assertEquals(screens.current().getString(R.string.unblock_user), menu.getListView().getAdapter().getItem(0));
        menu.getListView().performItemClick(null, 0, 0);
        screens.run(Duration.ofSeconds(1));
        assertEquals(anna.id, server.last("player/Unblock").params.get("StopUserId"));
        assertFalse(server.playerByDevice("device-1").blocked.contains(anna.id));
    }

    @Test
    public void searchInTheFriendsScreen() {
        Opponent.named("device-2", "Annabel");
        home();
        screens.click(R.id.matches_start);
        screens.click(R.id.newgame_play_with_friends);
        FriendsActivity friends = screens.waitFor(FriendsActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(2));
        EditText search = friends.findViewById(R.id.friends_search);
        search.setText("Anna");
        // the clear icon, at the field's right end, before the search went out
        search.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, search.getRight() - 1, 1, 0));
        screens.run(Duration.ofSeconds(2));
        // The touch on the clear icon came before the search went out, so no request for "Anna"
        // was sent.
        assertEquals(0, count("player/search"));
        type(R.id.friends_search, "Ann");
        assertEquals("Ann", server.last("player/search").params.get("Text"));
        assertTrue(screens.describe(), screens.describe().contains("Annabel"));
        // Back from the friends screen returns to the new-game screen it was opened from.
        friends.getOnBackPressedDispatcher().onBackPressed();
        screens.waitFor(NewGameActivity.class, Duration.ofSeconds(5));
    }
}
