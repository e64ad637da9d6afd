/*
 * Drives Facebook sign-in against the stub server and the Facebook SDK classes on the test
 * classpath, whose session lives in static fields cleared before each test. facebookFriend
 * registers a second player with a Facebook token and adds her to GraphRequest.friends, so screens
 * that load Facebook friends see her. The tests connect from settings, the friends screen, the
 * home row and profile creation, settle an account held by another player, and check the drawer
 * and the life control. Results are read from server requests, Session state and views.
 */
package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.google.gson.JsonObject;
import com.lanrolix.stop.activity.friends.FriendsActivity;
import com.lanrolix.stop.activity.matches.MatchesActivity;
import com.lanrolix.stop.activity.matches.lifecontrol.LifeControlDialogActivity;
import com.lanrolix.stop.activity.newgame.NewGameActivity;
import com.lanrolix.stop.activity.profile.ProfileActivity;
import com.lanrolix.stop.activity.profilecreation.ProfileCreationActivity;
import com.lanrolix.stop.activity.settings.SettingsActivity;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.facebook.FacebookManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Map;

/**
 * Connect Facebook from Settings (then disconnect, which logs in again as the guest), from the
 * home row, the friends screen and profile creation (which wins the connect coins), and the question
 * when another player holds the account. Then a Facebook friend who plays on the screens that list
 * her: the friends screen and her profile, the right drawer, and the life control, which
 * sends her a life.
 */
public class FacebookTest extends AppTest {

    /** A new device starts signed out: the Facebook stand-in keeps its session in static fields. */
    @Before
    public void signedOutOfFacebook() throws Exception {
        // Each pair names a class and one of its static fields; nulling them all drops any session
        // or context left by an earlier test.
        Object[][] fields = {{FacebookSdk.class, "sContext"}, {AccessToken.class, "sCurrent"}, {Profile.class, "sCurrent"},
                {FacebookManager.class, "sCurrentUser"}};
        for (Object[] f : fields) {
            java.lang.reflect.Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        // Friends added in an earlier test would otherwise show up in this one.
        GraphRequest.friends.clear();
    }

    /** She signs in with Facebook on her device, and the Facebook stand-in holds her as my friend. */
    private String facebookFriend(Opponent player, String name, String cover) {
        // Registering with a Facebook token gives her a Facebook user id on the server, which is
        // then read back from her profile.
        Opponent.post("player/register", "AccessToken", player.token, "FacebookAccessToken", "facebook-token-" + player.id);
        String id = Opponent.post("player/profile", "AccessToken", player.token).getAsJsonArray("Records").get(0)
                .getAsJsonObject().get("FacebookUserId").getAsString();
        // Map.of rejects null values, so when there is no cover the cover key is left out
        // entirely.
        GraphRequest.friends.add(new JSONObject(cover == null ? Map.of("id", id, "name", name)
                : Map.of("id", id, "name", name, "cover", Map.of("source", cover))));
        return id;
    }

    @Test
    public void connectFromTheFriendsScreenThenItListsAFacebookFriendWhoseProfileShowsHerCover() {
        Opponent anna = Opponent.named("device-2", "Annabel");
        String cover = "http://127.0.0.1:8089/img/cover-annabel.png";
        String annaOnFacebook = facebookFriend(anna, "Annabel", cover);
        home();
        screens.click(R.id.matches_start);
        screens.click(R.id.newgame_play_with_friends);
        FriendsActivity friends = screens.waitFor(FriendsActivity.class, Duration.ofSeconds(5));
        screens.click(R.id.friend_picker_facebook_button);
        screens.run(Duration.ofSeconds(3));
        assertConnected();
        // The connect button is removed from the layout, not just hidden, so findViewById finds
        // nothing.
        assertNull(friends.findViewById(R.id.friend_picker_facebook_button));
        // The friends request sends her Facebook id as the first indexed FriendFacebookIds
        // parameter.
        assertEquals(annaOnFacebook, server.last("player/friends").params.get("FriendFacebookIds[0]"));
        // she is no friend on Stop: the Facebook tab lists her as a Facebook friend
        screens.click(R.id.filter_facebook);
        assertEquals("Annabel", ((TextView) friends.findViewById(R.id.friend_label)).getText().toString());

        screens.click(R.id.friend_thumb);
        ProfileActivity profile = screens.waitFor(ProfileActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(2));
        assertEquals(anna.id, server.last("player/profile").params.get("StopUserId"));
        // Her profile shows the Facebook badge, and the cover URL is kept as the cover view's tag.
        assertTrue(profile.findViewById(R.id.profile_btn_add_remove_fb_logo).isShown());
        assertEquals(cover, profile.findViewById(R.id.profile_cover).getTag());
    }

    @Test
    public void theDrawerListsAFacebookFriend() {
        String annaOnFacebook = facebookFriend(Opponent.named("device-2", "Annabel"), "Annabel", null);
        home();
        screens.click(R.id.menu_chat);
        screens.click(R.id.friend_list_facebook_button);
        screens.run(Duration.ofSeconds(3));
        // home loads the Facebook friends when it next refreshes its matches: back from the shop
        backFromTheShop();
        // The social request made on return sends her Facebook id, and the drawer row shows her
        // name.
        assertEquals(annaOnFacebook, server.last("player/social").params.get("FriendFacebookIds[0]"));
        assertEquals("Annabel", ((TextView) screens.current().findViewById(R.id.friend_name)).getText().toString());
    }

    @Test
    public void theLifeControlListsAFacebookFriendAndSendsHerALife() {
        Opponent anna = Opponent.named("device-2", "Annabel");
        String annaOnFacebook = facebookFriend(anna, "Annabel", null);
        home();
        screens.click(R.id.menu_hamburger);
        // not connected: the life control signs in to Facebook, then loads the friends and the lives
        screens.click(R.id.drawer_left_lifecontrol);
        LifeControlDialogActivity lives = screens.waitFor(LifeControlDialogActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(3));
        // One avatar, because she is the only Facebook friend.
        assertEquals(1, ((ViewGroup) lives.findViewById(R.id.lives_avatars)).getChildCount());

        screens.click(R.id.lives_send);
        screens.run(Duration.ofSeconds(2));
        assertEquals("send", server.last("player/life").params.get("Action"));
        assertEquals(annaOnFacebook, server.last("player/life").params.get("FacebookUserIds[0]"));
        // Read from her side: her lives list holds an available life sent by the device-1 player.
        JsonObject received = Opponent.post("player/lives", "AccessToken", anna.token).getAsJsonArray("Records").get(0).getAsJsonObject();
        assertEquals("available", received.get("LifeType").getAsString());
        assertEquals(server.playerByDevice("device-1").id, received.get("PlayerStopUserId").getAsString());
    }

    @Test
    public void connectThenDisconnectFromSettings() {
        home();
        screens.click(R.id.menu_hamburger);
        screens.click(R.id.drawer_left_settings);
        screens.waitFor(SettingsActivity.class, Duration.ofSeconds(5));
        screens.click(R.id.settings_facebook_connect_button);
        screens.run(Duration.ofSeconds(3));
        assertNotNull(server.last("player/register").params.get("FacebookAccessToken"));
        assertNotNull(server.playerByDevice("device-1").facebookToken);
        // After connecting, the login carries the Facebook token and the player has been recovered
        // at least once.
        assertTrue(server.last("player/login").params.containsKey("FacebookAccessToken"));
        assertTrue(count("player/recover") >= 1);
        assertTrue(Session.getInstance().isFacebookAuthenticated());
        assertTrue(screens.current().findViewById(R.id.settings_facebook_disconnect).isShown());

        // Play Games has signed in the local player, so the guest comes back through player/recover
        assertTrue(Session.getInstance().isGoogleSignedIn());
        // Disconnecting must add exactly one recover, for device-1, and bring the connect button
        // back.
        int recovers = count("player/recover");
        screens.click(R.id.settings_facebook_disconnect_button);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screens.run(Duration.ofSeconds(3));
        assertEquals(recovers + 1, count("player/recover"));
        assertEquals("device-1", server.last("player/recover").params.get("DeviceId"));
        assertTrue(screens.current().findViewById(R.id.settings_facebook_connect_button).isShown());
        assertTrue(!Session.getInstance().isFacebookAuthenticated());
    }

    private void assertConnected() {
        assertNotNull(server.last("player/register").params.get("FacebookAccessToken"));
        assertNotNull(server.playerByDevice("device-1").facebookToken);
        assertTrue(Session.getInstance().isFacebookAuthenticated());
    }

    /**
     * Opening the shop from the header and finishing it at once returns to home, which rebuilds
     * its list; the run lets that settle.
     */
    private void backFromTheShop() {
        screens.click(R.id.header_store_icon);
        screens.current().finish();
        screens.run(Duration.ofSeconds(2));
    }

    @Test
    public void connectFromTheHomeRowThenTheRowGoes() {
        // the row is in the match list, which shows once there is a match
        Opponent me = new Opponent("device-1");
        // The opponent's match against device-1 gives home a match list, and the connect row is
        // part of that list.
        new Opponent("device-2").play(null, me.id, "M", "Mouse");
        MatchesActivity home = home();
        // and only in the first week after the install: back from the shop, home builds the list again
        shadowOf(home.getPackageManager()).getInternalMutablePackageInfo(home.getPackageName()).firstInstallTime = System.currentTimeMillis();
        backFromTheShop();
        screens.click(R.id.fbButton);
        screens.run(Duration.ofSeconds(3));
        assertConnected();
        backFromTheShop();
        // After connecting, the rebuilt list has no row.
        assertNull(screens.current().findViewById(R.id.fbButton));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the banner is looked for on the drawn screen
    public void connectFromProfileCreationWinsTheCoinsBanner() {
        home();
        // past the first-run guide, which holds the profile prompts back: a new game, then back home
        screens.click(R.id.matches_start);
        // Finishing the new-game screen at once returns home with the first-run guide passed.
        screens.waitFor(NewGameActivity.class, Duration.ofSeconds(5)).finish();
        screens.run(Duration.ofSeconds(2));
        screens.click(R.id.menu_hamburger);
        screens.click(R.id.drawer_left_profile);
        screens.waitFor(ProfileCreationActivity.class, Duration.ofSeconds(5));
        int recovers = count("player/recover");
        screens.click(R.id.dialog_profile_initial_facebook_login_button);
        screens.run(Duration.ofSeconds(3));
        assertConnected();
        assertTrue(server.last("player/login").params.containsKey("FacebookAccessToken"));
        // home asks to complete the profile once, then shows the coins won and reloads the player
        screens.waitFor(ProfileCreationActivity.class, Duration.ofSeconds(5));
        screens.click(R.id.profile_creation_ok);
        MatchesActivity home = screens.waitFor(MatchesActivity.class, Duration.ofSeconds(5));
        screens.waitUntilDrawn(home.findViewById(R.id.matches_banner_text), Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(2));
        // The reward count held by Session both chooses the plural form and fills it, so the
        // banner must match that exact string.
        int coins = Session.getInstance().getFacebookConnectReward();
        assertTrue(coins > 0);
        assertEquals(home.getResources().getQuantityString(R.plurals.login_with_facebook_won_reward, coins, coins),
                ((TextView) home.findViewById(R.id.matches_banner_text)).getText().toString());
        assertTrue(count("player/recover") > recovers);
    }

    @Test
    public void anAccountOfAnotherPlayerAsksThenCancelKeepsThisPlayerAndOkSwitches() {
        Opponent other = Opponent.named("device-2", "Rita");
        // Another player registers with LoginManager.LOCAL_TOKEN, so connecting on this device
        // finds the Facebook account already held.
        Opponent.post("player/register", "AccessToken", other.token, "FacebookAccessToken", LoginManager.LOCAL_TOKEN);
        home();
        String myToken = Session.getInstance().getActiveUser().getAccessToken();
        SettingsActivity settings = openSettings();
        screens.click(R.id.settings_facebook_connect_button);
        screens.run(Duration.ofSeconds(3));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(settings.getString(R.string.account_conflict_facebook_message), shadowOf(ask).getMessage().toString());
        // Cancel keeps this player's own token and leaves Facebook unconnected, with the connect
        // button still shown.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        screens.run(Duration.ofSeconds(3));
        assertNotEquals(other.token, myToken);
        assertEquals(myToken, Session.getInstance().getActiveUser().getAccessToken());
        assertTrue(!Session.getInstance().isFacebookAuthenticated());
        assertTrue(settings.findViewById(R.id.settings_facebook_connect_button).isShown());

        screens.click(R.id.settings_facebook_connect_button);
        screens.run(Duration.ofSeconds(3));
        ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(settings.getString(R.string.account_conflict_facebook_message), shadowOf(ask).getMessage().toString());
        // OK switches the session to the other player, taking over her id and token and a
        // Facebook-authenticated state.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screens.run(Duration.ofSeconds(3));
        assertEquals(other.id, Session.getInstance().getActiveUser().getUserId());
        assertEquals(other.token, Session.getInstance().getActiveUser().getAccessToken());
        assertTrue(Session.getInstance().isFacebookAuthenticated());
    }
}
