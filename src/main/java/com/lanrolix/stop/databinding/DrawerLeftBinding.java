/*
 * Wraps the inflated drawer_left layout and keeps a typed reference to each required child view,
 * so callers use fields instead of repeated ID lookups. Either inflate overload builds the tree
 * from R.layout.drawer_left, attaches it to a parent if asked, and passes the root to bind. bind
 * can also be called alone on a tree inflated elsewhere. It resolves every child ID under the root
 * in a fixed order and hands the results to the private constructor. The outcome is either a
 * binding with every field set or an exception naming an ID that was not found.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;
import com.lanrolix.stop.widget.DrawerIconLinkWidget;

/**
 * Instances come only from inflate or bind, because the constructor is private. Every field is
 * final, so a binding holds the same view references for its whole life.
 */
public final class DrawerLeftBinding implements ViewBinding {
  /**
   * This is the layout's top view, returned by getRoot. bind casts the passed view to ScrollView,
   * so the layout's root must be one.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Found by R.id.community_container. Like every public field here, it is set once in the
   * constructor and is never null after a successful bind.
   */
  @NonNull
  public final LinearLayout communityContainer;

  /**
   * bind assigns the lookup result to this widget type. If the view under R.id.discord_link is of
   * another class, bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final DrawerIconLinkWidget discordLink;

  /**
   * This RelativeLayout and the image, label and shadow fields after it come from four separate
   * IDs. Each ID is checked on its own, so any one of them being absent is enough to make bind
   * throw.
   */
  @NonNull
  public final RelativeLayout drawerLeftAchievements;

  @NonNull
  public final ImageView drawerLeftAchievementsImage;

  @NonNull
  public final TextView drawerLeftAchievementsLabel;

  @NonNull
  public final ImageView drawerLeftAchievementsShadow;

  /**
   * Bound from R.id.drawer_left_avatar and checked right after the four achievements IDs.
   */
  @NonNull
  public final ImageView drawerLeftAvatar;

  /**
   * Same four-field pattern as achievements, bound from the drawer_left_chat IDs.
   */
  @NonNull
  public final RelativeLayout drawerLeftChat;

  @NonNull
  public final ImageView drawerLeftChatImage;

  @NonNull
  public final TextView drawerLeftChatLabel;

  @NonNull
  public final ImageView drawerLeftChatShadow;

  /**
   * Same four-field pattern, bound from the drawer_left_help IDs.
   */
  @NonNull
  public final RelativeLayout drawerLeftHelp;

  @NonNull
  public final ImageView drawerLeftHelpImage;

  @NonNull
  public final TextView drawerLeftHelpLabel;

  @NonNull
  public final ImageView drawerLeftHelpShadow;

  /**
   * Same four-field pattern, bound from the drawer_left_lifecontrol IDs.
   */
  @NonNull
  public final RelativeLayout drawerLeftLifecontrol;

  @NonNull
  public final ImageView drawerLeftLifecontrolImage;

  @NonNull
  public final TextView drawerLeftLifecontrolLabel;

  @NonNull
  public final ImageView drawerLeftLifecontrolShadow;

  /**
   * TextView under R.id.drawer_left_name. bind only locates it and sets no text.
   */
  @NonNull
  public final TextView drawerLeftName;

  /**
   * LinearLayout under R.id.drawer_left_otherapps_containers. bind adds no children to it and
   * holds it as found.
   */
  @NonNull
  public final LinearLayout drawerLeftOtherappsContainers;

  /**
   * ProgressBar under R.id.drawer_left_otherapps_loading. bind leaves its visibility as the layout
   * sets it.
   */
  @NonNull
  public final ProgressBar drawerLeftOtherappsLoading;

  /**
   * Same four-field pattern, bound from the drawer_left_profile IDs.
   */
  @NonNull
  public final RelativeLayout drawerLeftProfile;

  @NonNull
  public final ImageView drawerLeftProfileImage;

  @NonNull
  public final TextView drawerLeftProfileLabel;

  @NonNull
  public final ImageView drawerLeftProfileShadow;

  /**
   * Same four-field pattern, bound from the drawer_left_settings IDs.
   */
  @NonNull
  public final RelativeLayout drawerLeftSettings;

  @NonNull
  public final ImageView drawerLeftSettingsImage;

  @NonNull
  public final TextView drawerLeftSettingsLabel;

  @NonNull
  public final ImageView drawerLeftSettingsShadow;

  /**
   * Same four-field pattern, bound from the drawer_left_shop IDs.
   */
  @NonNull
  public final RelativeLayout drawerLeftShop;

  @NonNull
  public final ImageView drawerLeftShopImage;

  @NonNull
  public final TextView drawerLeftShopLabel;

  @NonNull
  public final ImageView drawerLeftShopShadow;

  /**
   * Its ID starts with drawer_profile rather than drawer_left, so in the alphabetical check order
   * it comes after every shop field.
   */
  @NonNull
  public final RelativeLayout drawerProfileContainer;

  @NonNull
  public final ImageView drawerProfileContainerShadow;

  /**
   * The second DrawerIconLinkWidget, under R.id.facebook_link. The same type rule as discordLink
   * applies.
   */
  @NonNull
  public final DrawerIconLinkWidget facebookLink;

  /**
   * LinearLayout found by R.id.main. It is a view below the root, not the root itself, which bind
   * casts to ScrollView and stores in rootView.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * This is the last ID bind checks, so it is reported as missing only when every earlier ID was
   * found.
   */
  @NonNull
  public final TextView tvCommunitySeparator;

  /**
   * Takes the root and the found children in the same order bind looks them up. It does no checks
   * of its own and relies on bind having already rejected any null.
   */
  private DrawerLeftBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout communityContainer, @NonNull DrawerIconLinkWidget discordLink,
      @NonNull RelativeLayout drawerLeftAchievements,
      @NonNull ImageView drawerLeftAchievementsImage,
      @NonNull TextView drawerLeftAchievementsLabel,
      @NonNull ImageView drawerLeftAchievementsShadow, @NonNull ImageView drawerLeftAvatar,
      @NonNull RelativeLayout drawerLeftChat, @NonNull ImageView drawerLeftChatImage,
      @NonNull TextView drawerLeftChatLabel, @NonNull ImageView drawerLeftChatShadow,
      @NonNull RelativeLayout drawerLeftHelp, @NonNull ImageView drawerLeftHelpImage,
      @NonNull TextView drawerLeftHelpLabel, @NonNull ImageView drawerLeftHelpShadow,
      @NonNull RelativeLayout drawerLeftLifecontrol,
      @NonNull ImageView drawerLeftLifecontrolImage, @NonNull TextView drawerLeftLifecontrolLabel,
      @NonNull ImageView drawerLeftLifecontrolShadow, @NonNull TextView drawerLeftName,
      @NonNull LinearLayout drawerLeftOtherappsContainers,
      @NonNull ProgressBar drawerLeftOtherappsLoading, @NonNull RelativeLayout drawerLeftProfile,
      @NonNull ImageView drawerLeftProfileImage, @NonNull TextView drawerLeftProfileLabel,
      @NonNull ImageView drawerLeftProfileShadow, @NonNull RelativeLayout drawerLeftSettings,
      @NonNull ImageView drawerLeftSettingsImage, @NonNull TextView drawerLeftSettingsLabel,
      @NonNull ImageView drawerLeftSettingsShadow, @NonNull RelativeLayout drawerLeftShop,
      @NonNull ImageView drawerLeftShopImage, @NonNull TextView drawerLeftShopLabel,
      @NonNull ImageView drawerLeftShopShadow, @NonNull RelativeLayout drawerProfileContainer,
      @NonNull ImageView drawerProfileContainerShadow, @NonNull DrawerIconLinkWidget facebookLink,
      @NonNull LinearLayout main, @NonNull TextView tvCommunitySeparator) {
    this.rootView = rootView;
    this.communityContainer = communityContainer;
    this.discordLink = discordLink;
    this.drawerLeftAchievements = drawerLeftAchievements;
    this.drawerLeftAchievementsImage = drawerLeftAchievementsImage;
    this.drawerLeftAchievementsLabel = drawerLeftAchievementsLabel;
    this.drawerLeftAchievementsShadow = drawerLeftAchievementsShadow;
    this.drawerLeftAvatar = drawerLeftAvatar;
    this.drawerLeftChat = drawerLeftChat;
    this.drawerLeftChatImage = drawerLeftChatImage;
    this.drawerLeftChatLabel = drawerLeftChatLabel;
    this.drawerLeftChatShadow = drawerLeftChatShadow;
    this.drawerLeftHelp = drawerLeftHelp;
    this.drawerLeftHelpImage = drawerLeftHelpImage;
    this.drawerLeftHelpLabel = drawerLeftHelpLabel;
    this.drawerLeftHelpShadow = drawerLeftHelpShadow;
    this.drawerLeftLifecontrol = drawerLeftLifecontrol;
    this.drawerLeftLifecontrolImage = drawerLeftLifecontrolImage;
    this.drawerLeftLifecontrolLabel = drawerLeftLifecontrolLabel;
    this.drawerLeftLifecontrolShadow = drawerLeftLifecontrolShadow;
    this.drawerLeftName = drawerLeftName;
    this.drawerLeftOtherappsContainers = drawerLeftOtherappsContainers;
    this.drawerLeftOtherappsLoading = drawerLeftOtherappsLoading;
    this.drawerLeftProfile = drawerLeftProfile;
    this.drawerLeftProfileImage = drawerLeftProfileImage;
    this.drawerLeftProfileLabel = drawerLeftProfileLabel;
    this.drawerLeftProfileShadow = drawerLeftProfileShadow;
    this.drawerLeftSettings = drawerLeftSettings;
    this.drawerLeftSettingsImage = drawerLeftSettingsImage;
    this.drawerLeftSettingsLabel = drawerLeftSettingsLabel;
    this.drawerLeftSettingsShadow = drawerLeftSettingsShadow;
    this.drawerLeftShop = drawerLeftShop;
    this.drawerLeftShopImage = drawerLeftShopImage;
    this.drawerLeftShopLabel = drawerLeftShopLabel;
    this.drawerLeftShopShadow = drawerLeftShopShadow;
    this.drawerProfileContainer = drawerProfileContainer;
    this.drawerProfileContainerShadow = drawerProfileContainerShadow;
    this.facebookLink = facebookLink;
    this.main = main;
    this.tvCommunitySeparator = tvCommunitySeparator;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to ScrollView, so callers get the concrete root
   * without a cast. This is the view to add to a parent when inflate was not asked to attach it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With no parent, the root's layout_* attributes
   * produce no LayoutParams, so the caller must supply them when adding the view.
   */
  @NonNull
  public static DrawerLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for LayoutParams and never lets the inflater attach the view; attaching, if
   * requested, is a separate addView call. If attachToParent is true, parent must be non-null,
   * because addView is called on it directly.
   */
  @NonNull
  public static DrawerLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent. bind needs
    // that root, because it casts the view to ScrollView.
    View root = inflater.inflate(R.layout.drawer_left, parent, false);
    if (attachToParent) {
      // The view is added before bind runs. If a child is then found missing, the exception is
      // thrown while the root already sits in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ScrollView holding these IDs, whether or not inflate
   * built it. Throws NullPointerException when an ID is absent, and ClassCastException when the
   * root or a found child has an unexpected type.
   */
  @NonNull
  public static DrawerLeftBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // When a check fails, break leaves this labeled block and skips the return, landing on the
    // error lines below. At that point id still holds the ID that was not found.
    missingId: {
      // IDs are tried in alphabetical order of their names. For example, if both
      // community_container and main were absent, community_container would be reported because
      // its check comes first.
      id = R.id.community_container;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null if nothing has the ID. The result is cast to the local's declared type on assignment.
      LinearLayout communityContainer = ViewBindings.findChildViewById(rootView, id);
      if (communityContainer == null) {
        break missingId;
      }

      id = R.id.discord_link;
      DrawerIconLinkWidget discordLink = ViewBindings.findChildViewById(rootView, id);
      if (discordLink == null) {
        break missingId;
      }

      id = R.id.drawer_left_achievements;
      RelativeLayout drawerLeftAchievements = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftAchievements == null) {
        break missingId;
      }

      id = R.id.drawer_left_achievements_image;
      ImageView drawerLeftAchievementsImage = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftAchievementsImage == null) {
        break missingId;
      }

      id = R.id.drawer_left_achievements_label;
      TextView drawerLeftAchievementsLabel = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftAchievementsLabel == null) {
        break missingId;
      }

      id = R.id.drawer_left_achievements_shadow;
      ImageView drawerLeftAchievementsShadow = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftAchievementsShadow == null) {
        break missingId;
      }

      id = R.id.drawer_left_avatar;
      ImageView drawerLeftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftAvatar == null) {
        break missingId;
      }

      id = R.id.drawer_left_chat;
      RelativeLayout drawerLeftChat = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftChat == null) {
        break missingId;
      }

      id = R.id.drawer_left_chat_image;
      ImageView drawerLeftChatImage = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftChatImage == null) {
        break missingId;
      }

      id = R.id.drawer_left_chat_label;
      TextView drawerLeftChatLabel = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftChatLabel == null) {
        break missingId;
      }

      id = R.id.drawer_left_chat_shadow;
      ImageView drawerLeftChatShadow = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftChatShadow == null) {
        break missingId;
      }

      id = R.id.drawer_left_help;
      RelativeLayout drawerLeftHelp = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftHelp == null) {
        break missingId;
      }

      id = R.id.drawer_left_help_image;
      ImageView drawerLeftHelpImage = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftHelpImage == null) {
        break missingId;
      }

      id = R.id.drawer_left_help_label;
      TextView drawerLeftHelpLabel = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftHelpLabel == null) {
        break missingId;
      }

      id = R.id.drawer_left_help_shadow;
      ImageView drawerLeftHelpShadow = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftHelpShadow == null) {
        break missingId;
      }

      id = R.id.drawer_left_lifecontrol;
      RelativeLayout drawerLeftLifecontrol = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftLifecontrol == null) {
        break missingId;
      }

      id = R.id.drawer_left_lifecontrol_image;
      ImageView drawerLeftLifecontrolImage = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftLifecontrolImage == null) {
        break missingId;
      }

      id = R.id.drawer_left_lifecontrol_label;
      TextView drawerLeftLifecontrolLabel = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftLifecontrolLabel == null) {
        break missingId;
      }

      id = R.id.drawer_left_lifecontrol_shadow;
      ImageView drawerLeftLifecontrolShadow = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftLifecontrolShadow == null) {
        break missingId;
      }

      id = R.id.drawer_left_name;
      TextView drawerLeftName = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftName == null) {
        break missingId;
      }

      id = R.id.drawer_left_otherapps_containers;
      LinearLayout drawerLeftOtherappsContainers = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftOtherappsContainers == null) {
        break missingId;
      }

      id = R.id.drawer_left_otherapps_loading;
      ProgressBar drawerLeftOtherappsLoading = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftOtherappsLoading == null) {
        break missingId;
      }

      id = R.id.drawer_left_profile;
      RelativeLayout drawerLeftProfile = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftProfile == null) {
        break missingId;
      }

      id = R.id.drawer_left_profile_image;
      ImageView drawerLeftProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftProfileImage == null) {
        break missingId;
      }

      id = R.id.drawer_left_profile_label;
      TextView drawerLeftProfileLabel = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftProfileLabel == null) {
        break missingId;
      }

      id = R.id.drawer_left_profile_shadow;
      ImageView drawerLeftProfileShadow = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftProfileShadow == null) {
        break missingId;
      }

      id = R.id.drawer_left_settings;
      RelativeLayout drawerLeftSettings = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftSettings == null) {
        break missingId;
      }

      id = R.id.drawer_left_settings_image;
      ImageView drawerLeftSettingsImage = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftSettingsImage == null) {
        break missingId;
      }

      id = R.id.drawer_left_settings_label;
      TextView drawerLeftSettingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftSettingsLabel == null) {
        break missingId;
      }

      id = R.id.drawer_left_settings_shadow;
      ImageView drawerLeftSettingsShadow = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftSettingsShadow == null) {
        break missingId;
      }

      id = R.id.drawer_left_shop;
      RelativeLayout drawerLeftShop = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftShop == null) {
        break missingId;
      }

      id = R.id.drawer_left_shop_image;
      ImageView drawerLeftShopImage = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftShopImage == null) {
        break missingId;
      }

      id = R.id.drawer_left_shop_label;
      TextView drawerLeftShopLabel = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftShopLabel == null) {
        break missingId;
      }

      id = R.id.drawer_left_shop_shadow;
      ImageView drawerLeftShopShadow = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftShopShadow == null) {
        break missingId;
      }

      id = R.id.drawer_profile_container;
      RelativeLayout drawerProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawerProfileContainer == null) {
        break missingId;
      }

      id = R.id.drawer_profile_container_shadow;
      ImageView drawerProfileContainerShadow = ViewBindings.findChildViewById(rootView, id);
      if (drawerProfileContainerShadow == null) {
        break missingId;
      }

      id = R.id.facebook_link;
      DrawerIconLinkWidget facebookLink = ViewBindings.findChildViewById(rootView, id);
      if (facebookLink == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.tv_community_separator;
      TextView tvCommunitySeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunitySeparator == null) {
        break missingId;
      }

      // This line is reached only after every lookup has succeeded. A root that is not a
      // ScrollView throws ClassCastException here, even though every child was found.
      return new DrawerLeftBinding((ScrollView) rootView, communityContainer, discordLink,
          drawerLeftAchievements, drawerLeftAchievementsImage, drawerLeftAchievementsLabel,
          drawerLeftAchievementsShadow, drawerLeftAvatar, drawerLeftChat, drawerLeftChatImage,
          drawerLeftChatLabel, drawerLeftChatShadow, drawerLeftHelp, drawerLeftHelpImage,
          drawerLeftHelpLabel, drawerLeftHelpShadow, drawerLeftLifecontrol,
          drawerLeftLifecontrolImage, drawerLeftLifecontrolLabel, drawerLeftLifecontrolShadow,
          drawerLeftName, drawerLeftOtherappsContainers, drawerLeftOtherappsLoading,
          drawerLeftProfile, drawerLeftProfileImage, drawerLeftProfileLabel, drawerLeftProfileShadow,
          drawerLeftSettings, drawerLeftSettingsImage, drawerLeftSettingsLabel,
          drawerLeftSettingsShadow, drawerLeftShop, drawerLeftShopImage, drawerLeftShopLabel,
          drawerLeftShopShadow, drawerProfileContainer, drawerProfileContainerShadow, facebookLink,
          main, tvCommunitySeparator);
    }
    // Turns the int ID into its full resource name in package:type/entry form. For example, a
    // missing drawer_left_chat_label gives a name ending in id/drawer_left_chat_label, so the
    // message shows the ID name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
