/*
 * Drives the profile dialog whose views already sit in ProfileCreationActivity's layout. The
 * constructor fills the nickname, the country label and flag, and a picture pager, then wires the
 * buttons. showCompleteVersion or showCountrySelectionVersion chooses which parts are visible and
 * fades the dialog in. confirm sends the trimmed nickname, mCountryCode and the picture id of the
 * pager's current page to updatePlayerProfile; the activity may then call showErrorMessage or
 * hide. mPictureIds is shared by the adapter and confirm, so page positions and ids match.
 */
package com.lanrolix.stop.activity.profilecreation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lanrolix.stop.R;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.serverapi.social.CountryList;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.util.ButtonShaderUtil;
import com.lanrolix.stop.util.ImageUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Controls the create-profile dialog that sits in the activity layout: nickname, country and
 * picture. The country-selection version, for Facebook players, asks for the country only.
 */
public class ProfileCreationDialog {

    private final ProfileCreationActivity mActivity;
    /**
     * Keyed by country code; setCountry looks up names and flags here.
     */
    private final HashMap<String, CountryList.CountryJson> mCountries;
    /**
     * Built once from the picture map's key set and not changed afterwards. Pager page i shows,
     * and confirm selects, the id at index i.
     */
    private final List<String> mPictureIds;
    private final View mDialogContainer;
    private final EditText mNickname;
    private final TextView mErrorMessage;
    private final TextView mCountry;
    private final ImageView mCountryFlag;
    private final ViewPager mPager;
    /**
     * The code last set. It may be null or a code missing from mCountries; confirm sends it as it
     * is.
     */
    private String mCountryCode;

    public ProfileCreationDialog(ProfileCreationActivity activity,
                                 HashMap<String, String> profilePictures,
                                 HashMap<String, CountryList.CountryJson> countries,
                                 String countryCode, String username, boolean editMode) {
        mActivity = activity;
        mCountries = countries != null ? countries : new HashMap<>();
        // A null picture map leaves this list empty. The adapter, which keeps the raw map, then
        // reports no pages and never reads it.
        mPictureIds = profilePictures != null ? new ArrayList<>(profilePictures.keySet()) : new ArrayList<>();

        mDialogContainer = activity.findViewById(R.id.dialog_create_profile);
        mNickname = activity.findViewById(R.id.profile_creation_nickname_input);
        mErrorMessage = activity.findViewById(R.id.profile_creation_error_message);
        mCountry = activity.findViewById(R.id.profile_creator_country);
        mCountryFlag = activity.findViewById(R.id.profile_creator_country_btn_image);
        mPager = ((PagerContainer) activity.findViewById(R.id.pager_container)).getViewPager();

        mNickname.setText(username);
        mErrorMessage.setVisibility(View.GONE);
        setCountry(countryCode);

        mPager.setAdapter(new PictureAdapter(profilePictures));
        // indexOf gives -1 when the session's picture is not in the list, and the pager then stays
        // on page 0.
        int current = mPictureIds.indexOf(Session.getInstance().getProfilePictureId());
        if (current >= 0) {
            mPager.setCurrentItem(current, false);
        }

        View close = activity.findViewById(R.id.create_profile_close);
        close.setOnClickListener(v -> {
            SoundManager.getInstance().playBackClick();
            mActivity.dismiss();
        });
        close.setOnTouchListener(new ButtonShaderUtil(activity, (ImageView) close));

        activity.findViewById(R.id.profile_creator_country_btn).setOnClickListener(v -> pickCountry());

        TextView confirm = activity.findViewById(R.id.profile_creation_login);
        confirm.setOnClickListener(v -> confirm());
        confirm.setOnTouchListener(new ButtonShaderUtil(activity, confirm));
    }

    private void setCountry(String countryCode) {
        mCountryCode = countryCode;
        // A null or unknown code shows the raw code as the label and leaves the flag image as it
        // was.
        CountryList.CountryJson country = countryCode != null ? mCountries.get(countryCode) : null;
        if (country != null) {
            mCountry.setText(country.name);
            ImageUtil.loadFriendListFlag(mCountryFlag, country.flagUrl);
        } else {
            mCountry.setText(countryCode);
        }
    }

    private void pickCountry() {
        SoundManager.getInstance().playButtonClick();
        List<CountryList.CountryJson> list = new ArrayList<>(mCountries.values());
        // String.valueOf turns a null name into "null", so the comparison cannot throw. Case is
        // ignored, so "brazil" sorts before "Chile".
        Collections.sort(list, (a, b) -> String.valueOf(a.name).compareToIgnoreCase(String.valueOf(b.name)));
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).name;
        }
        // which indexes names, and names was built from the same sorted list, so it picks the
        // matching entry's code.
        new AlertDialog.Builder(mActivity)
                .setItems(names, (dialog, which) -> setCountry(list.get(which).code))
                .show();
    }

    private void confirm() {
        SoundManager.getInstance().playButtonClick();
        String name = mNickname.getText().toString().trim();
        // A blank name blocks confirm only when the nickname field is shown. In the
        // country-selection version, the field's text, possibly empty, is sent anyway.
        if (mNickname.getVisibility() == View.VISIBLE && name.isEmpty()) {
            return;
        }
        String pictureId = null;
        // The picture id stays null when the picture part is hidden or there are no pictures.
        if (isPictureSelectionVisible() && !mPictureIds.isEmpty()) {
            pictureId = mPictureIds.get(mPager.getCurrentItem());
        }
        // The error line is cleared before each attempt; showErrorMessage shows it again if the
        // name is reported as taken.
        mErrorMessage.setVisibility(View.GONE);
        mActivity.updatePlayerProfile(name, mCountryCode, pictureId);
    }

    private boolean isPictureSelectionVisible() {
        return mActivity.findViewById(R.id.picture_selection_container).getVisibility() == View.VISIBLE;
    }

    public boolean isVisible() {
        return mDialogContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * The name was taken: the server's suggestion replaces it in the field, under the error line.
     */
    public void showErrorMessage(String suggestion) {
        mErrorMessage.setVisibility(View.VISIBLE);
        mNickname.setText(suggestion);
    }

    public void showCountrySelectionVersion() {
        // Hides the nickname label, the field and the picture part together; confirm and
        // isPictureSelectionVisible read these visibilities.
        setPartsVisibility(View.GONE);
        show();
    }

    public void showCompleteVersion() {
        setPartsVisibility(View.VISIBLE);
        show();
    }

    private void setPartsVisibility(int visibility) {
        mActivity.findViewById(R.id.nickname_label).setVisibility(visibility);
        mNickname.setVisibility(visibility);
        mActivity.findViewById(R.id.picture_selection_container).setVisibility(visibility);
    }

    private void show() {
        mDialogContainer.setVisibility(View.VISIBLE);
        mDialogContainer.setAlpha(0f);
        // setListener(null) removes the listener that hide leaves on this view's animator. Without
        // it, the end of the fade-in would set the view GONE.
        mDialogContainer.animate().alpha(1f).setDuration(500).setListener(null).start();
    }

    public void hide() {
        mDialogContainer.animate().alpha(0f).setDuration(500).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Setting GONE only at the end lets the 500 ms fade play out.
                mDialogContainer.setVisibility(View.GONE);
            }
        }).start();
    }

    /**
     * One round picture per page, in the order the server listed them.
     */
    private class PictureAdapter extends PagerAdapter {
        private final HashMap<String, String> mUrls;

        PictureAdapter(HashMap<String, String> urls) {
            mUrls = urls;
        }

        @Override
        public int getCount() {
            return mPictureIds.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView picture = new ImageView(container.getContext());
            picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageUtil.loadRoundAvatar(picture, mUrls.get(mPictureIds.get(position)));
            // Tapping a side page scrolls the pager to it.
            picture.setOnClickListener(v -> mPager.setCurrentItem(position));
            container.addView(picture);
            return picture;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is the view itself, as instantiateItem returns it.
            return view == object;
        }
    }
}
