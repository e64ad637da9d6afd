/*
 * Shows and dismisses the app's dialogs: one-button and two-button alerts, and a single
 * full-screen loading overlay held in a static field. The alerts report the user's choice by
 * sending an empty message (what 0) to a Handler the caller supplies. Every dialog goes through
 * showImmersiveDialog, so it appears with the system bars hidden. The loading overlay can be shown
 * at once, or after a delay through ShowLoadingHandler, and each show adds its task name to
 * LongLoadHandler. LongLoadHandler sends the joined names to analytics if loading is still going
 * seven seconds after the first task. hideLoading cancels pending delayed shows and, by default,
 * that report.
 */
package com.lanrolix.stop.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.velbevel.cclib.util.CCFontHelper;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class DialogHelper
{
    /**
     * Bundle key under which showLoadingDelayed stores the task name, so that ShowLoadingHandler
     * can read it back.
     */
    private final static String BUNDLE_KEY__TASKNAME = "task";
    /**
     * Seconds before a long-load report is sent; addTaskName multiplies this by 1000, so the delay
     * is 7000 ms.
     */
    private final static int LONG_LOAD_DURATION_SECONDS = 7;

    /**
     * Shared by every loading call, so its task list and pending report outlive individual
     * overlays.
     */
    private static LongLoadHandler longLoadHandler = new LongLoadHandler();
    /**
     * Holds delayed-show messages, all sent with what 0, so hideLoading can drop them with
     * removeMessages(0).
     */
    private static ShowLoadingHandler delayedLoadingHandler = new ShowLoadingHandler();

    /**
     * Callers must pass a dialog that is already created and has a window. A
     * WindowManager.BadTokenException thrown by show() is not caught here and reaches the caller.
     */
    public static void showImmersiveDialog(final Dialog dialog)
    {
        // The window is made non-focusable before show() and regains focusability only after the
        // immersive flags below are set on its decor view.
        dialog.getWindow ( ).setFlags ( WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE );

        dialog.show();
        // Sticky immersive mode with the navigation and status bars hidden; the LAYOUT_ flags keep
        // the content laid out as if the bars were absent.
        dialog.getWindow ( ).getDecorView ( ).setSystemUiVisibility ( View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY );

		// If clearing FLAG_NOT_FOCUSABLE fails, log the window state and carry on.
		try {
			dialog.getWindow ( ).clearFlags ( WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE );
		}
		catch (IllegalArgumentException e) {
			Analytics.crashlyticsLog("[IMM] Something went wrong when clearing the FLAG_NOT_FOCUSABLE flag. Logging...");
			int currentFlags = dialog.getWindow().getAttributes().flags;
			Analytics.crashlyticsLog("CurrentFlags: " + currentFlags + " is FLAG_NOT_FOCUSABLE set? " + ((WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE & currentFlags) != 0));
			if (dialog == null)
				Analytics.crashlyticsLog("dialog is null.");
			else if (dialog.getWindow() == null)
				Analytics.crashlyticsLog("dialog.getWindow() is null.");

			// The exception is recorded as non-fatal, and the method returns normally with the
			// dialog already showing.
			FirebaseCrashlytics.getInstance().recordException(e);
			Analytics.crashlyticsLog("Something went wrong when clearing the FLAG_NOT_FOCUSABLE flag. Continuing from crash");
		}
    }

    /**
     * Returns the shown dialog, or null when the context's window token is not valid, so callers
     * must allow for null. The OK button and cancellation (back key, since the dialog is
     * cancelable) both send message 0 to the same handler, so the handler cannot tell them apart.
     * With a null handler, both only close the dialog.
     */
    public static Dialog createOkDialog(Context context, String title, String text, String okButton, final Handler handler)
    {
        Dialog dialog = new AlertDialog.Builder ( context )
            .setCancelable( true )
            .setTitle ( title )
            .setMessage ( text )
            .setPositiveButton ( okButton, new DialogInterface.OnClickListener() 
            {
                public void onClick(DialogInterface dialog, int which) 
                {
                    if (handler != null)
                        handler.sendEmptyMessage(0);
                }
            })
            .setOnCancelListener ( new DialogInterface.OnCancelListener()
            {
                @Override
                public void onCancel(DialogInterface dialog)
                {
                    if (handler != null)
                        handler.sendEmptyMessage(0);
                }
            })
            .create();

        try
        {
            showImmersiveDialog(dialog);
        }
        catch(WindowManager.BadTokenException e)
        {
            CCLog.logError("Could not display Ok dialog!");
            dialog = null;
        }
        return dialog;
    }

    /**
     * Works like createOkDialog, but the negative button and cancellation both go to
     * handlerCancel, so the back key and Cancel behave the same. Returns null if the window cannot
     * be shown.
     */
    public static Dialog createOkCancelDialog(Context context, String title, String text, String okButton, String cancelButton, final Handler handlerOk, final Handler handlerCancel)
    {
        Dialog dialog = new AlertDialog.Builder ( context )
            .setCancelable( true )
            .setTitle ( title )
            .setMessage ( text )
            .setPositiveButton ( okButton, new DialogInterface.OnClickListener() 
            {
                public void onClick(DialogInterface dialog, int which) 
                {
                    if (handlerOk != null)
                        handlerOk.sendEmptyMessage(0);
                }
            })
            .setNegativeButton ( cancelButton, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    if (handlerCancel != null)
                        handlerCancel.sendEmptyMessage(0);
                }
            })
            .setOnCancelListener ( new DialogInterface.OnCancelListener()
            {
                @Override
                public void onCancel(DialogInterface dialog)
                {
                    if (handlerCancel != null)
                        handlerCancel.sendEmptyMessage(0);
                }
            }).create();

        try
        {
            // Set before showing, so a touch outside never cancels this dialog; the back key still
            // does through setCancelable(true). This is the only difference from
            // createCancellableOkCancelDialog.
            dialog.setCanceledOnTouchOutside(false);
            showImmersiveDialog(dialog);
        }
        catch(WindowManager.BadTokenException e)
        {
            CCLog.logError("Could not display OkCancel dialog!");
            dialog = null;
        }
        return dialog;
    }

    /**
     * Same as createOkCancelDialog, except that cancelling by touching outside is left at the
     * dialog's default instead of being turned off.
     */
    public static Dialog createCancellableOkCancelDialog(Context context, String title, String text, String okButton, String cancelButton, final Handler handlerOk, final Handler handlerCancel)
    {
        Dialog dialog = new AlertDialog.Builder ( context )
            .setCancelable( true )
            .setTitle ( title )
            .setMessage ( text )
            .setPositiveButton ( okButton, new DialogInterface.OnClickListener() 
            {
                public void onClick(DialogInterface dialog, int which) 
                {
                    if (handlerOk != null)
                        handlerOk.sendEmptyMessage(0);
                }
            })
            .setNegativeButton ( cancelButton, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    if (handlerCancel != null)
                        handlerCancel.sendEmptyMessage(0);
                }
            })
            .setOnCancelListener ( new DialogInterface.OnCancelListener()
            {
                @Override
                public void onCancel(DialogInterface dialog)
                {
                    if (handlerCancel != null)
                        handlerCancel.sendEmptyMessage(0);
                }
            }).create();

        try
        {
            showImmersiveDialog(dialog);
        }
        catch(WindowManager.BadTokenException e)
        {
            CCLog.logError("Could not display cancellableOkCancel dialog!");
            dialog = null;
        }
        return dialog;
    }

    /**
     * The one loading overlay; null when none is held. Only showLoading, showLoadingWithNoProgress
     * and hideLoading assign it.
     */
    private static Dialog mLoadingDialog = null;

    /**
     * Replaces any current overlay with a new non-cancelable one, so only hideLoading can close
     * it.
     */
    public static void showLoading(Context context, String taskName)
    {
        // Passing false keeps the long-load task list and its timer, so back-to-back loads are
        // reported together. For example, showLoading("a") starts the 7000 ms timer, and
        // showLoading("b") two seconds later joins the list without rescheduling. If neither is
        // hidden, the report at seven seconds reads "a,b".
        if (mLoadingDialog != null)
            hideLoading(false);

        longLoadHandler.addTaskName(taskName);

        mLoadingDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar );
        mLoadingDialog.setContentView(R.layout.dialog_loading);
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        CCLog.logDebug("[DIALOG] showLoading for '" + taskName + "'");

        try
        {          
            showImmersiveDialog(mLoadingDialog);
        }
        catch(Exception e)
        {
            CCLog.logError("[DIALOG] Could not showLoading of context " + context.toString() + "!");
            CCLog.logError(e.getMessage());
            e.printStackTrace();

            FirebaseCrashlytics.getInstance().recordException(e);
        }

        CCFontHelper.overrideFonts(context, mLoadingDialog.findViewById(R.id.main), "fonts/Gotham-Medium.otf");
    }

    /**
     * Same flow as showLoading, but with the progress bar hidden. It does not set FLAG_FULLSCREEN
     * itself; showImmersiveDialog does.
     */
    public static void showLoadingWithNoProgress(Context context, String taskName)
    {
        if (mLoadingDialog != null)
            hideLoading(false);

        longLoadHandler.addTaskName(taskName);

        mLoadingDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar );
        mLoadingDialog.setContentView(R.layout.dialog_loading);
        mLoadingDialog.setCancelable(false);
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so the rest of the
        // overlay stays in place.
        mLoadingDialog.findViewById ( R.id.progress_bar ).setVisibility ( View.INVISIBLE );
        CCLog.logDebug("[DIALOG] showLoadingWithNoProgress for '" + taskName + "'");

        try
        {
            showImmersiveDialog(mLoadingDialog);
        }
        catch(Exception e)
        {
            CCLog.logError("[DIALOG] Could not showLoadingWithNoProgress of context " + context.toString() + "!");

            FirebaseCrashlytics.getInstance().recordException(e);
        }

        CCFontHelper.overrideFonts(context, mLoadingDialog.findViewById(R.id.main), "fonts/Gotham-Medium.otf");
    }

    /**
     * Schedules showLoading after millisDelay; a hideLoading before then cancels it. The context
     * is held weakly and shared by all pending delayed shows, so each call replaces the context
     * that earlier pending shows will use.
     */
    public static void showLoadingDelayed(Context context, long millisDelay, String task)
    {
        delayedLoadingHandler.setContext(context);

        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY__TASKNAME, task);

        // A new Message has what 0, which is what hideLoading's removeMessages(0) matches.
        Message message = new Message();
        message.setData(args);

        CCLog.logDebug("[DIALOG] showLoadingDelayed (call) for '" + task+ "'");
        delayedLoadingHandler.sendMessageDelayed(message, millisDelay);
    }

    /**
     * Full hide: also cancels the long-load report and forgets the task names.
     */
    public static void hideLoading()
    {
        hideLoading (true);
    }
    public static void hideLoading(boolean resetLoadingTimer)
    {
        // Drops delayed shows that have not fired yet, so a load that ends before its delay never
        // shows the overlay.
        if (delayedLoadingHandler != null)
            delayedLoadingHandler.removeMessages(0);

        CCLog.logDebug("[DIALOG] hideLoading. Cancel analytics timer? " + resetLoadingTimer);
        // Only a full hide clears the tasks. The internal hide from the show methods passes false,
        // so the timer keeps running across replaced overlays.
        if (resetLoadingTimer && longLoadHandler != null)
            longLoadHandler.clearTasks();

        // With no dialog, or one not showing, there is nothing to dismiss, and mLoadingDialog is
        // simply cleared.
        if (mLoadingDialog == null || !(mLoadingDialog.isShowing()))
        {
            mLoadingDialog = null;
            return;
        }

        try
        {
            mLoadingDialog.dismiss();
        }
        catch(Exception e)
        {
            CCLog.logError("Could not hideLoading!");
            CCLog.logError(e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            // Cleared in finally, so the helper is ready for the next show even when dismiss
            // throws.
            mLoadingDialog = null;
        }
    }

    /**
     * Both OK and cancellation reach the handler, which ends the process with System.exit(0). The
     * returned dialog is not kept.
     */
    public static void showMaintenanceDialog(Context context, String maintenanceMessage)
    {
        createOkDialog(context,
                context.getString(R.string.error_title),
                maintenanceMessage,
                context.getString(R.string.ok_button),
                new Handler() {
                    @Override
                    public void handleMessage(Message message) {
                        System.exit(0);
                    }
                }
        );
    }

    public static void showConnectionErrorDialog(Context context)
    {
        // With no handler, dismissing the error only closes it.
        showConnectionErrorDialog(context, null);
    }
    public static void showConnectionErrorDialog(Context context, Handler handler)
    {
        createOkDialog(
            context,
            context.getString(R.string.error_title),
            context.getString(R.string.error_connection_failed),
            context.getString(R.string.ok_button),
            handler
        );
    }

    /**
     * Runs delayed loading requests on its looper. The message carries only the task name; the
     * context comes from the last setContext call.
     */
    private static class ShowLoadingHandler extends Handler
    {
        private WeakReference<Context> mCurrentContext;
        public void setContext(Context context)
        {
            mCurrentContext = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message message)
        {
            // If the context was collected before the delay ran out, the show is skipped.
            if (mCurrentContext.get() != null)
            {
                String taskName = message.getData().getString(BUNDLE_KEY__TASKNAME);
                CCLog.logDebug("[DIALOG] showLoadingDelayed (actual show) for '" + taskName + "'");
                showLoading(mCurrentContext.get(), taskName);
            }
        }
    }

    /**
     * Tracks the task names of loads shown since the last full hide, and sends one analytics
     * report if they are not cleared within seven seconds of the first.
     */
    private static class LongLoadHandler extends Handler
    {
        /**
         * Static, so all instances share it; the constructor replaces the list.
         */
        private static ArrayList<String> taskNames;

        public LongLoadHandler()
        {
            taskNames = new ArrayList<String>();
        }

        @Override
        public void handleMessage(Message message){
            // Joins every task added since the last clear, in order, with commas. The list is not
            // cleared here, so until clearTasks runs, later tasks are added without scheduling a
            // new report.
            Analytics.logLongLoad(TextUtils.join(",", taskNames));
        }

        public void addTaskName(String taskName)
        {
            // Only the first task of a run schedules the report, so the seven seconds count from
            // the first task, not the last.
            if (taskNames.size() == 0) {
                sendEmptyMessageDelayed(0, LONG_LOAD_DURATION_SECONDS * 1000);
            }
            taskNames.add(taskName);
        }

        public void clearTasks()
        {
            // Cancels the pending report before emptying the list, so the next addTaskName starts
            // a fresh seven-second timer.
            removeMessages(0);
            taskNames.clear();
        }
    }
}
