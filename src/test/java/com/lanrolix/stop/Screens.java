package com.lanrolix.stop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app as Android would under Robolectric: starts the launcher activity of the manifest,
 * runs the main looper while the stand-in server answers, starts each activity the app starts
 * (delivering results back), and tells what is on the screen.
 */
public class Screens {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    public Screens() {
        // frames come at a device's 60 Hz, not at every millisecond of the looper's clock
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // the device plays the app's sounds (each a short tone)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /**
     * Starts the activity of the manifest's launcher intent filter, as a tap on the app icon does,
     * after the content providers of the manifest, which Android creates with the process.
     */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public Activity start(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            stack.add(controller);
            if (requestCodes.size() < stack.size()) {
                requestCodes.add(-1);
            }
            controller.setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The player leaves the app and comes back to the screen on top, as the home button and the app's icon do. */
    public void leaveAndComeBack() {
        stack.get(stack.size() - 1).pause().stop().restart().resume();
    }

    /** Destroys the activities still open, as the end of the process does. */
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isDestroyed()) {
                try {
                    stack.get(i).pause().stop().destroy();
                } catch (RuntimeException alreadyStopped) {
                    stack.get(i).destroy();
                }
            }
        }
        stack.clear();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Runs the main looper (with its clock) and lets the server's answers arrive for about the
     * given time, following the activities the app starts and finishes. Returns the activity on top.
     */
    public Activity run(Duration time) {
        long end = System.currentTimeMillis() + time.toMillis();
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            follow();
            draw();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        follow();
        return current();
    }

    /**
     * Draws the top window as the display does, which moves what scrolls and slides (drawers); as
     * on a device, a pending layout comes first (a list whose data changed lays out its rows), and
     * the frame carries the display's time, by which the views' animations run.
     */
    private void draw() {
        if (current() == null) {
            return;
        }
        View root = current().getWindow().getDecorView();
        if (root.getWidth() > 0 && root.getHeight() > 0 && root.isLayoutRequested()) {
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getWidth(), root.getHeight());
        }
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
                frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            }
            stampFrameTime(root);
            root.draw(new Canvas(frame));
        }
    }

    private Bitmap frame;

    private static void stampFrameTime(View root) {
        try {
            Field attachInfo = View.class.getDeclaredField("mAttachInfo");
            attachInfo.setAccessible(true);
            Object info = attachInfo.get(root);
            if (info != null) {
                Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
                drawingTime.setAccessible(true);
                drawingTime.setLong(info, android.os.SystemClock.uptimeMillis());
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Whether the last frame shows this view where it is laid out, inside the window: its plain
     * background colour just inside its top left corner (a hidden view, or one slid away, is not
     * seen). The frame is drawn for real only in the native graphics mode.
     */
    public boolean drawn(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int x = at[0] + 2, y = at[1] + 2;
        return frame != null && x >= 0 && y >= 0 && x < frame.getWidth() && y < frame.getHeight()
                && frame.getPixel(x, y) == ((android.graphics.drawable.ColorDrawable) view.getBackground()).getColor();
    }

    /** Runs until the last frame shows this view, or fails after the given time. */
    public void waitUntilDrawn(View view, Duration time) {
        long end = System.currentTimeMillis() + time.toMillis();
        while (!drawn(view) && System.currentTimeMillis() < end) {
            run(Duration.ofMillis(1));
        }
        if (!drawn(view)) {
            throw new AssertionError(view.getResources().getResourceEntryName(view.getId()) + " is not seen on " + describe());
        }
    }

    /** Runs until an activity of this type is on top, or fails after the given time. */
    public <T extends Activity> T waitFor(Class<T> type, Duration time) {
        long end = System.currentTimeMillis() + time.toMillis();
        while (!type.isInstance(current()) && System.currentTimeMillis() < end) {
            run(Duration.ofMillis(200));
        }
        if (!type.isInstance(current())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but on " + describe());
        }
        return type.cast(current());
    }

    private void follow() {
        boolean changed = true;
        while (changed && current() != null) {
            changed = false;
            ShadowActivity.PermissionsRequest asked = shadowOf(current()).getLastRequestedPermission();
            if (asked != null && asked != answered) {
                // the person taps "Allow" on the system's permission dialog
                answered = asked;
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                int[] results = new int[asked.requestedPermissions.length];
                current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
                changed = true;
            }
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null) {
                startService(service);
                changed = true;
            }
            ShadowActivity.IntentForResult next = shadowOf(current()).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null) {
                requestCodes.add(next.requestCode);
                start(next.intent);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (!stack.get(i).get().isFinishing()) {
                    continue;
                }
                ActivityController<? extends Activity> finished = stack.remove(i);
                int requestCode = requestCodes.remove(i);
                ShadowActivity shadow = shadowOf(finished.get());
                if (i == stack.size()) {
                    boolean resumed = ((androidx.lifecycle.LifecycleOwner) finished.get()).getLifecycle().getCurrentState() == androidx.lifecycle.Lifecycle.State.RESUMED;
                    (resumed ? finished.pause() : finished).stop();
                }
                finished.destroy();
                if (i == stack.size() && current() != null) {
                    if (requestCode >= 0) {
                        shadowOf(current()).receiveResult(finished.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
                    }
                    // as on Android, an activity that finishes on the result starts but is not resumed
                    stack.get(i - 1).start();
                    if (!current().isFinishing()) {
                        stack.get(i - 1).resume();
                    }
                }
                changed = true;
            }
        }
    }

    private final List<Integer> requestCodes = new ArrayList<>();
    private ShadowActivity.PermissionsRequest answered;

    /**
     * Clicks the first shown view with this id on the top activity once it is on the display (its
     * window attached at the first frame) and answers taps (as a person waits for a screen to be
     * ready), then runs the looper a little.
     */
    public void click(int id) {
        long end = System.currentTimeMillis() + 10000;
        View view = shown(current().getWindow().getDecorView(), id);
        while ((view == null || !view.isShown() || !view.isAttachedToWindow() || !view.hasOnClickListeners())
                && System.currentTimeMillis() < end) {
            run(Duration.ofMillis(200));
            view = shown(current().getWindow().getDecorView(), id);
        }
        if (view == null || !view.isShown()) {
            throw new AssertionError("no view " + current().getResources().getResourceEntryName(id) + " on " + describe());
        }
        view.performClick();
        run(Duration.ofMillis(300));
    }

    /** The first view with this id that is shown, in the order of the screen's views. */
    private static View shown(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Taps the row or button showing exactly this text on the top window, as soon as it is on
     * the display: the view that answers taps and holds that text, or the row of a list holding it;
     * then runs the looper a little.
     */
    public void tap(String text) {
        long end = System.currentTimeMillis() + 10000;
        View row = tappable(topWindow(), text);
        while ((row == null || !row.isAttachedToWindow()) && System.currentTimeMillis() < end) {
            run(Duration.ofMillis(200));
            row = tappable(topWindow(), text);
        }
        if (row == null) {
            throw new AssertionError("nothing to tap showing " + text + " on " + describe());
        }
        if (row.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            row.performClick();
        }
        run(Duration.ofMillis(300));
    }

    /** The window on top: a dialog that shows, else the top activity's. */
    private View topWindow() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return (dialog != null && dialog.isShowing() ? dialog.getWindow() : current().getWindow()).getDecorView();
    }

    /** The first shown text equal to this one with a view that answers its tap, nearest first. */
    private static View tappable(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
                if (at.hasOnClickListeners() || at.getParent() instanceof android.widget.AdapterView) {
                    return at;
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tappable(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The screen as a person reads it: the activity, then its visible texts (and those a running
     * animation shows), buttons marked.
     */
    public String describe() {
        Activity top = current();
        if (top == null) {
            return "(no screen)";
        }
        StringBuilder out = new StringBuilder(top.getClass().getSimpleName());
        collect(top.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("\n  (dialog)");
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE && !(view.getVisibility() == View.INVISIBLE && animating(view))) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String kind = view instanceof EditText ? "field" : view instanceof CompoundButton ? "switch"
                    : view instanceof Button || view.hasOnClickListeners() ? "button" : null;
            out.append("\n  ").append(kind == null ? "" : "[" + kind + "] ").append(((TextView) view).getText());
        } else if (view.hasOnClickListeners() && !(view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0)) {
            String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                    : view.getResources().getResourceEntryName(view.getId());
            out.append("\n  [button] ").append(name);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Whether a running animation draws this view now, as the display does: started and past its start offset. */
    private static boolean animating(View view) {
        android.view.animation.Animation animation = view.getAnimation();
        return animation != null && animation.hasStarted() && !animation.hasEnded() && begun(animation);
    }

    private static boolean begun(android.view.animation.Animation animation) {
        if (animation instanceof android.view.animation.AnimationSet) {
            for (android.view.animation.Animation part : ((android.view.animation.AnimationSet) animation).getAnimations()) {
                if (begun(part)) {
                    return true;
                }
            }
            return false;
        }
        return animation.getStartTime() >= 0 && android.view.animation.AnimationUtils.currentAnimationTimeMillis()
                >= animation.getStartTime() + animation.getStartOffset();
    }

    /**
     * Saves a picture of the top activity's window as a PNG file; a window not laid out yet (the
     * first screen) is laid out first, at the display's size, as the display would.
     */
    public void savePng(String file) throws IOException {
        View root = current().getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            android.util.DisplayMetrics display = root.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, display.widthPixels, display.heightPixels);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        stampFrameTime(root);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Drags a finger from (x, y) in the view with this id by (dx, dy) pixels in ten moves, then
     * lifts it, as a person swipes a wheel or drags a slider; then runs the looper a little.
     */
    public void swipe(int id, int fromX, int fromY, int dx, int dy) {
        View view = current().findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + fromX, y = at[1] + fromY;
        long down = android.os.SystemClock.uptimeMillis();
        current().dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            current().dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 16 * i, android.view.MotionEvent.ACTION_MOVE, x + dx * i / 10f, y + dy * i / 10f, 0));
        }
        current().dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 176, android.view.MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        run(Duration.ofMillis(300));
    }

    /** Types text into the field with this id, or into the first field inside that view. */
    public void type(int id, String text) {
        View view = current().findViewById(id);
        EditText field = view instanceof EditText ? (EditText) view : firstField(view);
        field.requestFocus();
        field.setText(text);
        run(Duration.ofMillis(200));
    }

    private static EditText firstField(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText field = firstField(((ViewGroup) view).getChildAt(i));
            if (field != null) {
                return field;
            }
        }
        return null;
    }

    /** Runs a service the app started, as Android does, when the manifest declares it. */
    private void startService(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
        if (info == null) {
            return;
        }
        try {
            Class<? extends android.app.Service> type = Class.forName(info.serviceInfo.name).asSubclass(android.app.Service.class);
            Robolectric.buildService(type, intent).create().startCommand(0, ++services);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private int services;

    /**
     * Hands a push with this data to the app's messaging service (the one of the manifest's
     * MESSAGING_EVENT filter) as Firebase does, then runs the looper a little.
     */
    public void push(Bundle data) {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo info = app.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        try {
            Class<? extends FirebaseMessagingService> type = Class.forName(info.serviceInfo.name).asSubclass(FirebaseMessagingService.class);
            Robolectric.buildService(type).create().get().onMessageReceived(new RemoteMessage(data));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        run(Duration.ofMillis(300));
    }
}
