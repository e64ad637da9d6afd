/*
 * Binds the matches_header_chat layout, whose ConstraintLayout root holds one required ImageView,
 * header_chat. bind either returns a binding holding that view or throws a NullPointerException
 * naming the id, and both inflate overloads go through bind. MatchesHeaderNewBinding uses this
 * bind on the view it finds under menu_chat.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

/**
 * View binding for the matches_header_chat layout.
 */
public final class MatchesHeaderChatBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView headerChat;

    private MatchesHeaderChatBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ImageView headerChat) {
        this.rootView = rootView;
        this.headerChat = headerChat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MatchesHeaderChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent; the three-argument overload is the one that can
        // attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MatchesHeaderChatBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.matches_header_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MatchesHeaderChatBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Set before the lookup so the error path below can name header_chat.
            id = R.id.header_chat;
            // required ImageView
            ImageView headerChat = ViewBindings.findChildViewById(rootView, id);
            if (headerChat == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new MatchesHeaderChatBinding((ConstraintLayout) rootView, headerChat);
        }
        // Reached only when header_chat was not found; the resource name makes the message
        // identify it.
        String missingResourceId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }
}
