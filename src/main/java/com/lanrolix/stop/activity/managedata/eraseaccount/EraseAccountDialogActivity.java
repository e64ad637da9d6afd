/*
 * Confirmation modal backed by EraseAccountDialogViewModel. Yes asks the view model to erase the
 * data, and the activity reacts to two LiveData streams it observes: a loading flag and one-off
 * actions. On OnAccountErased it restarts the app at IntroActivity in a fresh task; on OnError it
 * shows a connection error dialog and stays open. Cancel, the close button and Back only finish.
 */
package com.lanrolix.stop.activity.managedata.eraseaccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.velbevel.cclib.util.CCFontHelper;
import com.lanrolix.stop.R;
import com.lanrolix.stop.activity.intro.IntroActivity;
import com.lanrolix.stop.core.DialogHelper;

/**
 * Asks to confirm, then erases the player's account. Once erased, the app starts over from the
 * splash screen with a new session.
 */
public class EraseAccountDialogActivity extends AppCompatActivity {

    private EraseAccountDialogViewModel viewModel;

    private OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
        }
    };

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, EraseAccountDialogActivity.class));
        activity.overridePendingTransition(R.anim.no_change, R.anim.no_change);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, callback);

        setContentView(R.layout.activity_erase_account_dialog);
        CCFontHelper.overrideFonts(this, findViewById(R.id.main), "fonts/Gotham-Medium.otf");

        // ViewModelProvider hands back the same view model instance across configuration changes,
        // and the observers below attach to it again.
        viewModel = new ViewModelProvider(this).get(EraseAccountDialogViewModel.class);

        View yes = findViewById(R.id.btn_yes);
        View cancel = findViewById(R.id.btn_cancel);
        View loading = findViewById(R.id.loading);

        yes.setOnClickListener(v -> viewModel.eraseData());
        cancel.setOnClickListener(v -> finish());
        findViewById(R.id.btn_close).setOnClickListener(v -> finish());

        viewModel.isLoading().observe(this, isLoading -> {
            loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            // Disabling Yes while loading keeps a second erase from starting during the first; the
            // close button is left enabled.
            yes.setEnabled(!isLoading);
            cancel.setEnabled(!isLoading);
        });

        viewModel.getActions().observe(this, action -> {
            if (action instanceof EraseAccountDialogActions.OnAccountErased) {
                Intent intent = new Intent(this, IntroActivity.class);
                // CLEAR_TASK together with NEW_TASK drops every activity of the current task, so
                // Back cannot return to screens of the erased account.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else if (action instanceof EraseAccountDialogActions.OnError) {
                // The modal stays open behind this error, so the player can tap Yes again.
                DialogHelper.createOkDialog(this,
                        getString(R.string.error_title),
                        getString(R.string.error_connection_failed),
                        getString(R.string.ok_button),
                        null);
            }
        });
    }
}
