/*
 * Binds the matches_header_hamburger layout, whose ConstraintLayout root holds one required
 * ImageView, header_menu. bind returns a binding holding that view or throws a
 * NullPointerException naming the id, and both inflate overloads end in bind.
 * MatchesHeaderNewBinding calls this bind on the view it finds under menu_hamburger.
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
 * View binding for the matches_header_hamburger layout.
 */
public final class MatchesHeaderHamburgerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView headerMenu;

    private MatchesHeaderHamburgerBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ImageView headerMenu) {
        this.rootView = rootView;
        this.headerMenu = headerMenu;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MatchesHeaderHamburgerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MatchesHeaderHamburgerBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflates without attaching so the result is the layout's own root, then adds it to
        // parent only on request; a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.matches_header_hamburger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MatchesHeaderHamburgerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Assigned before the lookup so that, if header_menu is missing, the error path still
            // knows which id failed.
            id = R.id.header_menu;
            // required ImageView
            ImageView headerMenu = ViewBindings.findChildViewById(rootView, id);
            if (headerMenu == null) {
                break missingId;
            }

            // Casting requires the bound view to be a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new MatchesHeaderHamburgerBinding((ConstraintLayout) rootView, headerMenu);
        }
        // Turns the id into its resource name so the exception message identifies header_menu.
        String missingResourceId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }
}
