/*
 * Builds Instagram story stickers and shares player invite links. A story share shows a loading
 * dialog, then tryBuildInstagramStory posts a Runnable that inflates the sticker and renders it
 * once the player avatar has loaded. The rendered bitmap goes to Instagram's ADD_TO_STORY intent,
 * while a ten-second timeout shows an error dialog unless the avatar callback cancels it first. An
 * invite reuses a link cached in preferences when its culture and player match the current ones.
 * Otherwise the AppsFlyer link generator builds a short link, caches it and opens a share chooser,
 * sharing the long link instead if the short one fails.
 */
package com.lanrolix.stop.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.share.LinkGenerator;
import com.appsflyer.share.ShareInviteHelper;
import com.velbevel.cclib.framework.persistence.AndroidPreferencesPersistence;
import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.R;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.Session;
import com.safedk.android.utils.Logger;
import com.squareup.picasso.Callback;

public class SocialUtil {

    /**
     * Used both to check that Instagram is installed and to grant it read access to the sticker
     * image.
     */
    private static String INSTAGRAM_PACKAGE = "com.instagram.android";
    private static final int INSTAGRAM_SHARE_TIMEOUT = 10000; // 10 Seconds

    /**
     * Mutable holder that the inflating Runnable fills and buildInstagramStory later reads; the
     * anonymous Runnable cannot assign captured locals, so it writes the views into this shared
     * object.
     */
    private static class StickerData {
        ConstraintLayout stickerHolder;
        View stickerView;
    }

    /**
     * The analytics event is logged before the install check, so it is counted even when Instagram
     * is missing.
     */
    public static void shareChallengeToInstagram(Activity activity) {
        Analytics.logEvent(AnalyticsEvent.Insta_Challenge_Share);

        if (hasInstagram(activity)) {
            // This dialog is hidden by the avatar callback in buildInstagramStory or by the
            // timeout in tryBuildInstagramStory, whichever runs first.
            DialogHelper.showLoading(activity, "instagramStickerLoading_challenge");

            final StickerData stickerData = new StickerData();
            // Inflation is deferred into this Runnable so that it runs on the handler just before
            // rendering, after the loading dialog has been requested.
            tryBuildInstagramStory(activity, new Runnable() {
                @Override
                public void run() {
                    // The content view is passed as root only for layout params. The layout is not
                    // attached, so inflate returns the sticker layout itself and the holder lookup
                    // searches only it.
                    stickerData.stickerView = activity.getLayoutInflater().inflate(R.layout.layout_instagram_challenge, (ViewGroup)activity.findViewById(android.R.id.content), false);
                    stickerData.stickerHolder = stickerData.stickerView.findViewById(R.id.sticker_holder);
                }
            }, stickerData);
        } else {
            showInstagramDialog(activity);
        }
    }

    /**
     * Same flow as the challenge share, except the sticker also shows the given screenshot cut
     * through a mask image.
     */
    public static void shareMatchToInstagram(Activity activity, final Bitmap screenshotBitmap) {
        Analytics.logEvent(AnalyticsEvent.Insta_Match_Share);

        if (hasInstagram(activity)) {
            DialogHelper.showLoading(activity, "instagramStickerLoading_shareMatch");
            final StickerData stickerData = new StickerData();
            tryBuildInstagramStory(activity, new Runnable() {
                @Override
                public void run() {
                    stickerData.stickerView = activity.getLayoutInflater().inflate(R.layout.layout_instagram_share_round_result, (ViewGroup)activity.findViewById(android.R.id.content), false);
                    stickerData.stickerHolder = stickerData.stickerView.findViewById(R.id.sticker_holder);
                    // The mask is decoded from resources and applied to the screenshot, and the
                    // result fills the sticker_mask view before the sticker is drawn.
                    Bitmap mask = BitmapFactory.decodeResource(activity.getResources(), R.drawable.mask_story_resposta);
                    Bitmap maskedImg = ImageUtil.maskImage(screenshotBitmap, mask, 0f, 0.12f, 1f);
                    ((ImageView) stickerData.stickerHolder.findViewById(R.id.sticker_mask)).setImageBitmap(maskedImg);
                }
            }, stickerData);
        } else {
            showInstagramDialog(activity);
        }
    }

    /**
     * Shown instead of sharing when the Instagram package is not installed; no loading dialog is
     * open at this point.
     */
    private static void showInstagramDialog(Activity activity) {
        DialogHelper.createOkDialog(activity,
                activity.getString(R.string.instagram_error_dialog_title),
                activity.getString(R.string.instagram_missing_dialog), "OK",
                new Handler());
    }

    /**
     * A NameNotFoundException leaves info null, so a missing package returns false after its stack
     * trace is printed.
     */
    private static boolean hasInstagram(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        PackageInfo info = null;
        try {
            info = pm.getPackageInfo(INSTAGRAM_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info != null;
    }

    /**
     * Callback for generateInviteLink, which calls only onSuccess and onFailure; onFailure
     * receives the long link rather than an error text.
     */
    public interface LinkGenerationListener {
        void onSuccess(String shareLink);
        void onFailure(String error);
        void onCanceled();
    }

    /**
     * Joined into the campaign name "User_invite - Invite Friends".
     */
    private static final String USER_INVITE_CHANNEL = "User_invite";
    private static final String USER_INVITE_FEATURE = "Invite Friends";

    /**
     * The culture is read once at the start, so the cached culture is the one current when the
     * request began, even if the session changes before the response arrives.
     */
    public static void generateInviteLink(final Activity activity,
            final String playerID, final IPersistenceMethod persistence,final LinkGenerationListener listener) {
        final String culture = Session.getInstance().getCultureId();
        CCLog.logInfo("[Invite] started generating link");
        AppsFlyerLib.getInstance().setAppInviteOneLink("YOUR_ONELINK_ID");
        LinkGenerator linkGenerator = ShareInviteHelper.generateInviteUrl(activity.getApplicationContext());
        // For player ID 42 the deep link value is "player/42"; the raw ID is also sent as
        // deep_link_sub2 and af_sub1.
        linkGenerator.addParameter("deep_link_value", "player/"+ playerID);
        linkGenerator.addParameter("deep_link_sub2", playerID);
        linkGenerator.addParameter("af_sub1", playerID);
        linkGenerator.setCampaign(USER_INVITE_CHANNEL + " - " + USER_INVITE_FEATURE);
        linkGenerator.setBrandDomain("links.example");

        // Both outcomes end in a single listener call, so a caller that shows a loading dialog is
        // always given a branch in which to hide it.
        LinkGenerator.ResponseListener shareResponse = new LinkGenerator.ResponseListener() {
            @Override
            public void onResponse(String link) {
                CCLog.logInfo("[Invite] completed callback");
                // A null or empty link is reported through onFailure with the long link.
                if (link != null && !link.isEmpty()) {
                    CCLog.logInfo("[Invite] link shorten successful");
                    CCLog.logInfo("[Invite] link shorten:" + link);
                    // Cache the link together with the culture and user it was made for
                    persistence.saveString("invite_link_one_link", link);
                    persistence.saveString("invite_link_culture_one_link", culture);
                    persistence.saveString("invite_link_user_id_one_link", playerID);
                    listener.onSuccess(link);
                } else {
                    listener.onFailure(linkGenerator.generateLink());
                }
            }

            @Override
            public void onResponseError(String error) {
                // The error text is discarded and the caller receives the long link, so it can
                // still share something usable.
                listener.onFailure(linkGenerator.generateLink());
            }
        };

        // Runs asynchronously; the result arrives later through shareResponse.
        linkGenerator.generateLink(activity.getApplicationContext(), shareResponse);
    }

    /**
     * Shares a cached invite link at once when it is still valid, or else generates a new one
     * behind a loading dialog and shares it from the callback.
     */
    public static void InviteFriends(final Activity activity, final String unusedFirst, final String
            unusedSecond, final String playerID) {
        CCLog.logInfo("[Invite] invite friend started");
        final String invite_description = activity.getString(R.string.invite_description);
        final String invite_title = activity.getString(R.string.invite_title);
        final String subject = activity.getString(R.string.firebase_invitation_window_title);

        // Uses the same preference keys that generateInviteLink writes, so a link generated now is
        // found by later calls.
        final IPersistenceMethod persistence = new AndroidPreferencesPersistence(activity);
        String LINK = persistence.loadString("invite_link_one_link");
        String CULTURE_ONE_LINK = persistence.loadString("invite_link_culture_one_link");
        String USER_ID_ONE_LINK = persistence.loadString("invite_link_user_id_one_link");


        // The cache is reused only if the stored culture equals the current one, the link is
        // non-empty and the stored user ID equals playerID. Example: after the culture changes
        // from A to B, stored A fails the check and a new link is generated.
        if (CULTURE_ONE_LINK!= null && Session.getInstance().getCultureId().equals(CULTURE_ONE_LINK) && LINK!=null && !LINK.equals("") && USER_ID_ONE_LINK.equals(playerID)) {
            CCLog.logInfo("[Invite] link Ready");
            Analytics.logEvent(AnalyticsEvent.Invite_Firebase);
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, invite_title);
            // The shared text is the invite title, a newline, then the link.
            sendIntent.putExtra(Intent.EXTRA_TEXT, invite_title + "\n" + LINK);
            // The chooser is titled with the invitation window title string.
            safedk_Activity_startActivity(activity, Intent.createChooser(sendIntent, subject));
        }
        else
        {
            CCLog.logInfo("[Invite] link not Ready, show Loading");
            // The loading dialog appears only on the generate path, and each listener branch below
            // hides it.
            DialogHelper.showLoading(activity, "invite");
            generateInviteLink(activity,playerID,persistence, new LinkGenerationListener() {

                @Override
                public void onSuccess(String invitationLink) {
                    CCLog.logInfo("[Invite] link generated");
                    Analytics.logEvent(AnalyticsEvent.Invite_Firebase);
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, invite_title);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, invite_title + "\n" + invitationLink);
                    safedk_Activity_startActivity(activity, Intent.createChooser(sendIntent, subject));

                    CCLog.logInfo("[Invite] hideLoading");
                    DialogHelper.hideLoading();

                }

                @Override
                public void onFailure(String errorReason) {
                    // errorReason holds the long link from generateInviteLink, so this branch
                    // still shares a working invite text.
                    CCLog.logInfo("[Invite] link generation failure, using long link: "+errorReason);
                    Analytics.logEvent(AnalyticsEvent.Invite_Firebase);
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, invite_title);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, invite_title + "\n" + errorReason);
                    safedk_Activity_startActivity(activity, Intent.createChooser(sendIntent, subject));

                    CCLog.logInfo("[Invite] hideLoading");
                    DialogHelper.hideLoading();
                }

                @Override
                public void onCanceled() {
                    // Only hides the loading dialog; generateInviteLink itself never calls this
                    // method.
                    CCLog.logInfo("[Invite] OnCanceled listener");
                    CCLog.logInfo("[Invite] hideLoading");
                    DialogHelper.hideLoading();

                }
            });
        }
    }

    /**
     * Saves the sticker as an image URI named "fg.png" and passes it to Instagram as the story's
     * interactive asset, with top and bottom background colors set.
     */
    private static void SendToInstagram(final Activity a, Bitmap sticker) {
        Uri uri = ImageUtil.getImageUri(a, sticker, "fg.png");
        // Instantiate a Intent and ask instagram to share image for specifying the following parameters.
        Intent intent = new Intent("com.instagram.share.ADD_TO_STORY");
        // Read access is given both by the intent flag and by the explicit grant to the Instagram
        // package below.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("image/jpeg");
        intent.putExtra("top_background_color", "#ff5e3a");
        intent.putExtra("bottom_background_color", "#fd3725");
        intent.putExtra("interactive_asset_uri", uri);
        a.grantUriPermission(
                INSTAGRAM_PACKAGE, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Instantiate an Activity to verify and handle the intent.
        if (a.getPackageManager().resolveActivity(intent, 0) != null) {
            // Started only when some activity resolves the intent, which avoids
            // ActivityNotFoundException; request code 0 is passed.
            safedk_Activity_startActivityForResult(a, intent, 0);
        }
    }

    /**
     * Runs b and then the sticker rendering on a Handler, and races them against a timeout that
     * reports failure.
     */
    private static void tryBuildInstagramStory(final Activity activity, final Runnable b, final StickerData s) {
        // The Handler binds to the calling thread's looper, so the posted work and the timeout run
        // on that thread in posting order.
        final Handler handler = new Handler();

        final Runnable timeOutRunnable = new Runnable() {
            @Override
            public void run() {
                DialogHelper.hideLoading();
                DialogHelper.createOkDialog(activity,
                        activity.getString(R.string.instagram_error_dialog_title),
                        activity.getString(R.string.instagram_error_dialog_message),
                        activity.getString(R.string.ok_button), handler);
            }
        };

        // Success and error both remove the pending timeout, so after either outcome no error
        // dialog appears.
        final Callback cancelTimeout = new Callback() {
            @Override
            public void onSuccess() {
                handler.removeCallbacks(timeOutRunnable);
            }

            @Override
            public void onError(Exception e) {
                onSuccess();
            }
        };

        // Posting defers inflation and rendering to a later pass of the message loop, after the
        // current call returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                b.run();
                buildInstagramStory(activity, s, cancelTimeout);
            }
        });

        // Armed after the work is posted; if the avatar callback does not arrive within 10,000 ms,
        // the loading dialog is hidden and an error dialog is shown.
        handler.postDelayed(timeOutRunnable, INSTAGRAM_SHARE_TIMEOUT);
    }

    /**
     * Lays out the detached sticker at its natural size, sets the player name, and draws it into a
     * bitmap only after the avatar image has loaded.
     */
    private static void buildInstagramStory(final Activity activity, final StickerData stickerData, final Callback onInstagramFinished) {
        // Make the sticker holder measurable and bounds
        stickerData.stickerHolder.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // With UNSPECIFIED specs the holder takes its content size, and laying it out at the
        // origin gives it the bounds that draw needs; Bitmap.createBitmap throws if either size is
        // zero.
        int sW = stickerData.stickerHolder.getMeasuredWidth(), sH = stickerData.stickerHolder.getMeasuredHeight();
        stickerData.stickerHolder.layout(0, 0, sW, sH);

        final Bitmap stickerBitmap =
                Bitmap.createBitmap(sW, sH, Bitmap.Config.ARGB_8888);

        ((TextView)stickerData.stickerView.findViewById(R.id.player_name)).setText(Session.getInstance().getActiveUser().getName());

        // Both the success and the error branch go on to draw and share, so a failed avatar load
        // still produces a sticker.
        LoadPlayerAvatarAsync(activity, ((ImageView)stickerData.stickerHolder.findViewById(R.id.sticker_avatar)), new Callback() {
            @Override
            public void onSuccess() {
                DialogHelper.hideLoading();

                // Drawing waits for this callback so that the loaded avatar appears in the bitmap.
                Canvas canvas = new Canvas(stickerBitmap);
                stickerData.stickerHolder.draw(canvas);
                SendToInstagram(activity, stickerBitmap);
                // Cancels the timeout in tryBuildInstagramStory.
                onInstagramFinished.onSuccess();
            }

            @Override
            public void onError(Exception e) {
                onSuccess();
            }
        });
    }

    /**
     * Picks the avatar source in order: the Facebook picture when a Facebook ID exists, then a
     * non-empty profile picture ID, and otherwise the default avatar. An empty Facebook ID is
     * non-null, so it still takes the first branch.
     */
    private static void LoadPlayerAvatarAsync(Activity activity, ImageView view, final Callback cb) {
        if (Session.getInstance().getFacebookId() != null) {
            ImageUtil.loadAvatarWithRoundedCornersNoFade(view,
                    StopApplication.getInstance().getFbFriendPicureUrl(Session.getInstance().getFacebookId()),
                    cb);
        } else if (Session.getInstance().getProfilePictureId() != null
                && !Session.getInstance().getProfilePictureId().isEmpty()) {
            ImageUtil.loadAvatarWithRoundedCornersNoFade(view,
                    StopApplication.getInstance().getProfilePictureUrl(Session.getInstance().getProfilePictureId()),
                    cb);
        } else {
            // Fall back to the default avatar
           ImageUtil.loadFulanoAvatarNoFade(activity, view, cb);
        }
    }

    /**
     * Logs the call and then starts the activity for a result; a null intent is ignored without
     * error.
     */
    public static void safedk_Activity_startActivityForResult(Activity activity, Intent intent,
            int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the method above but with startActivity: it logs, and returns without doing anything
     * when the intent is null.
     */
    public static void safedk_Activity_startActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

}
