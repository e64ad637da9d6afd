/*
 * Wraps the inflated matches layout in an object that holds a typed reference to each named view,
 * so callers use fields instead of repeated lookups. Both inflate methods create the root and pass
 * it to bind, and bind can also be called directly on a root inflated elsewhere. bind resolves the
 * views by resource id in a fixed order and builds the binding only once every one is present. The
 * first absent view stops the process with an exception that names its id. After construction the
 * fields never change, and the binding keeps no other state.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;
import com.lanrolix.stop.activity.fanateecoinsmodals.LanrolixBannerWidget;
import com.lanrolix.stop.widget.GuideWidget;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Instances come only from bind, through the private constructor, so a caller never holds a
 * binding with an unresolved view.
 */
public final class ActivityMatchesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adViewHolder;

  @NonNull
  public final FrameLayout adViewHolderContainer;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LanrolixBannerWidget lanrolixBanner;

  @NonNull
  public final GuideWidget guideWidget;

  @NonNull
  public final FrameLayout leftDrawer;

  /**
   * Resolved by id as a child view, so it is distinct from the root, which is held in
   * matchesContainer.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout matchesBanner;

  @NonNull
  public final TextView matchesBannerText;

  /**
   * Not a separate child: bind assigns the root view itself here, so this field and getRoot()
   * refer to the same object.
   */
  @NonNull
  public final RelativeLayout matchesContainer;

  @NonNull
  public final RelativeLayout matchesListarea;

  @NonNull
  public final PullToRefreshListView matchesListview;

  @NonNull
  public final ProgressBar matchesLoading;

  @NonNull
  public final RelativeLayout matchesStart;

  @NonNull
  public final ImageView matchesStartBg;

  @NonNull
  public final ImageView matchesStartIcon;

  @NonNull
  public final RelativeLayout rewardLifeBanner;

  @NonNull
  public final ImageView rewardLifeBannerIcon;

  @NonNull
  public final TextView rewardLifeBannerText;

  @NonNull
  public final FrameLayout rightDrawer;

  /**
   * Holds the ViewStub found at bind time; an inflated stub removes itself from the hierarchy, so
   * this field never points at the inflated content.
   */
  @NonNull
  public final ViewStub stubFulanoNoMatches;

  private ActivityMatchesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adViewHolder, @NonNull FrameLayout adViewHolderContainer,
      @NonNull DrawerLayout drawerLayout, @NonNull LanrolixBannerWidget lanrolixBanner,
      @NonNull GuideWidget guideWidget, @NonNull FrameLayout leftDrawer,
      @NonNull LinearLayout main, @NonNull RelativeLayout matchesBanner,
      @NonNull TextView matchesBannerText, @NonNull RelativeLayout matchesContainer,
      @NonNull RelativeLayout matchesListarea, @NonNull PullToRefreshListView matchesListview,
      @NonNull ProgressBar matchesLoading, @NonNull RelativeLayout matchesStart,
      @NonNull ImageView matchesStartBg, @NonNull ImageView matchesStartIcon,
      @NonNull RelativeLayout rewardLifeBanner, @NonNull ImageView rewardLifeBannerIcon,
      @NonNull TextView rewardLifeBannerText, @NonNull FrameLayout rightDrawer,
      @NonNull ViewStub stubFulanoNoMatches) {
    this.rootView = rootView;
    this.adViewHolder = adViewHolder;
    this.adViewHolderContainer = adViewHolderContainer;
    this.drawerLayout = drawerLayout;
    this.lanrolixBanner = lanrolixBanner;
    this.guideWidget = guideWidget;
    this.leftDrawer = leftDrawer;
    this.main = main;
    this.matchesBanner = matchesBanner;
    this.matchesBannerText = matchesBannerText;
    this.matchesContainer = matchesContainer;
    this.matchesListarea = matchesListarea;
    this.matchesListview = matchesListview;
    this.matchesLoading = matchesLoading;
    this.matchesStart = matchesStart;
    this.matchesStartBg = matchesStartBg;
    this.matchesStartIcon = matchesStartIcon;
    this.rewardLifeBanner = rewardLifeBanner;
    this.rewardLifeBannerIcon = rewardLifeBannerIcon;
    this.rewardLifeBannerText = rewardLifeBannerText;
    this.rightDrawer = rightDrawer;
    this.stubFulanoNoMatches = stubFulanoNoMatches;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent; attaching is done by hand below, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_matches, parent, false);
    // addView is called on parent without a check, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose tree holds the ids below; the root must be a RelativeLayout, or the
   * casts for matchesContainer and the constructor fail with ClassCastException.
   */
  @NonNull
  public static ActivityMatchesBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still names the view that was missing.
    int id;
    // Any null lookup breaks out to the throw after the block; finishing the block without a break
    // means the return inside it has run, so the code after it runs only on failure.
    missingId: {
      id = R.id.adViewHolder;
      // findChildViewById is generic, so a view with the right id but another class fails on this
      // assignment with ClassCastException, not with the exception below.
      LinearLayout adViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (adViewHolder == null) {
        break missingId;
      }

      id = R.id.adViewHolderContainer;
      FrameLayout adViewHolderContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewHolderContainer == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.lanrolix_banner;
      LanrolixBannerWidget lanrolixBanner = ViewBindings.findChildViewById(rootView, id);
      if (lanrolixBanner == null) {
        break missingId;
      }

      id = R.id.guideWidget;
      GuideWidget guideWidget = ViewBindings.findChildViewById(rootView, id);
      if (guideWidget == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      FrameLayout leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.matches_banner;
      RelativeLayout matchesBanner = ViewBindings.findChildViewById(rootView, id);
      if (matchesBanner == null) {
        break missingId;
      }

      id = R.id.matches_banner_text;
      TextView matchesBannerText = ViewBindings.findChildViewById(rootView, id);
      if (matchesBannerText == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, so there is no id to set and no null
      // check to make.
      RelativeLayout matchesContainer = (RelativeLayout) rootView;

      id = R.id.matches_listarea;
      RelativeLayout matchesListarea = ViewBindings.findChildViewById(rootView, id);
      if (matchesListarea == null) {
        break missingId;
      }

      id = R.id.matches_listview;
      PullToRefreshListView matchesListview = ViewBindings.findChildViewById(rootView, id);
      if (matchesListview == null) {
        break missingId;
      }

      id = R.id.matches_loading;
      ProgressBar matchesLoading = ViewBindings.findChildViewById(rootView, id);
      if (matchesLoading == null) {
        break missingId;
      }

      id = R.id.matches_start;
      RelativeLayout matchesStart = ViewBindings.findChildViewById(rootView, id);
      if (matchesStart == null) {
        break missingId;
      }

      id = R.id.matches_start_bg;
      ImageView matchesStartBg = ViewBindings.findChildViewById(rootView, id);
      if (matchesStartBg == null) {
        break missingId;
      }

      id = R.id.matches_start_icon;
      ImageView matchesStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (matchesStartIcon == null) {
        break missingId;
      }

      id = R.id.reward_life_banner;
      RelativeLayout rewardLifeBanner = ViewBindings.findChildViewById(rootView, id);
      if (rewardLifeBanner == null) {
        break missingId;
      }

      id = R.id.reward_life_banner_icon;
      ImageView rewardLifeBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardLifeBannerIcon == null) {
        break missingId;
      }

      id = R.id.reward_life_banner_text;
      TextView rewardLifeBannerText = ViewBindings.findChildViewById(rootView, id);
      if (rewardLifeBannerText == null) {
        break missingId;
      }

      id = R.id.right_drawer;
      FrameLayout rightDrawer = ViewBindings.findChildViewById(rootView, id);
      if (rightDrawer == null) {
        break missingId;
      }

      id = R.id.stub_fulano_no_matches;
      ViewStub stubFulanoNoMatches = ViewBindings.findChildViewById(rootView, id);
      if (stubFulanoNoMatches == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null; the root is cast
      // again to match the constructor's RelativeLayout parameter.
      return new ActivityMatchesBinding((RelativeLayout) rootView, adViewHolder,
          adViewHolderContainer, drawerLayout, lanrolixBanner, guideWidget, leftDrawer, main,
          matchesBanner, matchesBannerText, matchesContainer, matchesListarea, matchesListview,
          matchesLoading, matchesStart, matchesStartBg, matchesStartIcon, rewardLifeBanner,
          rewardLifeBannerIcon, rewardLifeBannerText, rightDrawer, stubFulanoNoMatches);
    }
    // Turns the numeric id into its full resource name, e.g. a missing matches_loading view yields
    // a message ending in ":id/matches_loading", which is easier to trace than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
