/*
 * Holds one category cell's views: its name, a new badge, and a shuffle button and a pick button,
 * each with a price label, plus two dividers. Button clicks play the click sound and are forwarded
 * to an OnItemClick listener, which CategoryAdapter sets to the owning CategoryRow. showButtons
 * and hideButtons fade those six views in or out with one shared Animation and report completion
 * through the show and hide listener interfaces. hideButtonsInstant reaches the hidden state
 * without animating.
 */
package com.lanrolix.stop.activity.categoryselection.slotmachine;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrolix.stop.R;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.util.ButtonShaderUtil;

public class CategoryItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Both durations override whatever duration the fade anim resources declare.
     */
    public static final int mFadeInDuration = 300;
    private static final int mFadeOutDuration = 300;
    public TextView categoryName;
    public View shuffleRowBtn, newBadge, pickCategoryBtn, leftDivider, rightDivider;
    public TextView shuffleRowLabel, pickCategoryLabel;
    /**
     * Flipped when a fade starts, not when it ends, so it records the target state and not what is
     * currently on screen.
     */
    boolean isButtonsVisible;
    private Animation fadeAnim;
    private OnItemClick mOnItemClickListener;
    private boolean isAnimating = false;

    public CategoryItemViewHolder(View itemView, @Nullable OnItemClick listener) {
        super(itemView);
        categoryName = itemView.findViewById(R.id.category_cell_name);
        shuffleRowBtn = itemView.findViewById(R.id.category_cell_shuffle);
        newBadge = itemView.findViewById(R.id.category_cell_new_badge);
        shuffleRowLabel = itemView.findViewById(R.id.category_cell_shuffle_price);
        pickCategoryLabel = itemView.findViewById(R.id.category_cell_pick_price);
        pickCategoryBtn = itemView.findViewById(R.id.category_cell_pick);
        leftDivider = itemView.findViewById(R.id.category_cell_left_divider);
        rightDivider = itemView.findViewById(R.id.category_cell_right_divider);
        shuffleRowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAnimating) {
                    onShuffleRowClick();
                }
            }
        });
        // Both button views must be ImageViews in category_cell, or this cast throws.
        shuffleRowBtn.setOnTouchListener(new ButtonShaderUtil(itemView.getContext(), (ImageView) shuffleRowBtn));
        pickCategoryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAnimating) {
                    onPickCategoryClick();
                }
            }
        });
        pickCategoryBtn.setOnTouchListener(new ButtonShaderUtil(itemView.getContext(), (ImageView) pickCategoryBtn));
        // The listener may be null; clicks then still play the sound and do nothing else.
        this.mOnItemClickListener = listener;
    }

    private void onShuffleRowClick() {
        SoundManager.getInstance().playButtonClick();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onShuffleRowClick();
        }
    }

    private void onPickCategoryClick() {
        SoundManager.getInstance().playButtonClick();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onPickCategoryClick();
        }
    }

    /**
     * If the buttons are already marked visible, they are restored at once with no fade and the
     * listener is never called, so callers waiting on onButtonsShown get no callback in that case.
     */
    public void showButtons(@Nullable final CategoryItemShowButtonListener listener) {
        if (isButtonsVisible) {
            shuffleRowBtn.setAlpha(1.0f);
            shuffleRowLabel.setAlpha(1.0f);
            pickCategoryLabel.setAlpha(1.0f);
            pickCategoryBtn.setAlpha(1.0f);
            leftDivider.setAlpha(1);
            rightDivider.setAlpha(1);
            shuffleRowBtn.setVisibility(View.VISIBLE);
            shuffleRowLabel.setVisibility(View.VISIBLE);
            pickCategoryLabel.setVisibility(View.VISIBLE);
            pickCategoryBtn.setVisibility(View.VISIBLE);
            leftDivider.setVisibility(View.VISIBLE);
            rightDivider.setVisibility(View.VISIBLE);
        } else {
            isButtonsVisible = true;
            // A fresh Animation is loaded on every call and started on all six views, so they fade
            // in step.
            fadeAnim = AnimationUtils.loadAnimation(categoryName.getContext(), R.anim.category_cell_fade_in);
            fadeAnim.setDuration(mFadeInDuration);
            final CategoryItemViewHolder item = this;
            fadeAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Visibility becomes VISIBLE only after the fade ends, and only then is the
                    // listener told the buttons are shown.
                    shuffleRowBtn.setVisibility(View.VISIBLE);
                    shuffleRowLabel.setVisibility(View.VISIBLE);
                    pickCategoryLabel.setVisibility(View.VISIBLE);
                    pickCategoryBtn.setVisibility(View.VISIBLE);
                    leftDivider.setVisibility(View.VISIBLE);
                    rightDivider.setVisibility(View.VISIBLE);
                    if (listener != null) {
                        listener.onButtonsShown(item);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            shuffleRowBtn.startAnimation(fadeAnim);
            shuffleRowLabel.startAnimation(fadeAnim);
            pickCategoryLabel.startAnimation(fadeAnim);
            pickCategoryBtn.startAnimation(fadeAnim);
            leftDivider.startAnimation(fadeAnim);
            rightDivider.startAnimation(fadeAnim);
        }
    }

    public void hideButtons(@Nullable final CategoryItemHideButtonListener listener) {
        // The flag is cleared before the fade starts, so a showButtons call made during the
        // fade-out takes the animated path.
        isButtonsVisible = false;
        fadeAnim = AnimationUtils.loadAnimation(categoryName.getContext(), R.anim.category_cell_fade_out);
        fadeAnim.setDuration(mFadeOutDuration);
        final CategoryItemViewHolder item = this;
        fadeAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The end of the fade reuses the instant path so both ways of hiding leave the
                // same state. Then the listener is called; CategoryRow uses this to start its
                // pending scroll.
                hideButtonsInstant();
                if (listener != null) {
                    listener.onButtonsHidden(item);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        shuffleRowBtn.startAnimation(fadeAnim);
        shuffleRowLabel.startAnimation(fadeAnim);
        pickCategoryLabel.startAnimation(fadeAnim);
        pickCategoryBtn.startAnimation(fadeAnim);
        leftDivider.startAnimation(fadeAnim);
        rightDivider.startAnimation(fadeAnim);
    }

    public void hideButtonsInstant() {
        isButtonsVisible = false;
        // INVISIBLE keeps the views' layout space, so the cell width stays the same.
        // CategoryRow.shuffleTo relies on that width to work out scroll distance.
        shuffleRowBtn.setVisibility(View.INVISIBLE);
        shuffleRowLabel.setVisibility(View.INVISIBLE);
        pickCategoryLabel.setVisibility(View.INVISIBLE);
        pickCategoryBtn.setVisibility(View.INVISIBLE);
        leftDivider.setVisibility(View.INVISIBLE);
        rightDivider.setVisibility(View.INVISIBLE);
    }

    /**
     * Prices are shown as plain integers, for example 25 becomes "25".
     */
    public void setPriceLabels(int shufflePrice, int pickPrice) {
        shuffleRowLabel.setText(String.valueOf(shufflePrice));
        pickCategoryLabel.setText(String.valueOf(pickPrice));
    }

    /**
     * Called once a fade-in has finished and the buttons are visible.
     */
    public interface CategoryItemShowButtonListener {
        void onButtonsShown(CategoryItemViewHolder item);
    }

    /**
     * Called once a fade-out has finished and the buttons are invisible.
     */
    public interface CategoryItemHideButtonListener {
        void onButtonsHidden(CategoryItemViewHolder item);
    }

    /**
     * Receives the cell's two button taps; the implementation decides what shuffling or picking
     * means.
     */
    public interface OnItemClick {
        void onShuffleRowClick();

        void onPickCategoryClick();
    }

}
