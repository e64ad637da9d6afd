/*
 * Gives views a pressed look through a touch listener: on ACTION_DOWN it multiplies a colour read
 * from integer resources over one or two views or their backgrounds, or shows an overlay image,
 * and on ACTION_UP, ACTION_CANCEL or ACTION_OUTSIDE it clears those filters or hides the overlay
 * again. Each constructor stores weak references to the views it will change and sets mType, and
 * onTouch branches on mType to decide which views to touch. The listener returns false on every
 * path, so it only decorates and leaves the event to the view. Exceptions while tinting are logged
 * and sent to Crashlytics instead of propagating.
 */
package com.lanrolix.stop.util

import android.content.Context
import android.graphics.PorterDuff
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.velbevel.cclib.util.CCLog
import com.lanrolix.stop.R
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.lang.ref.WeakReference

/**
 * Views are held only through WeakReference, so attaching this listener does not keep them
 * reachable; once one is collected, onTouch returns early for any type that needs it. The view
 * passed to onTouch is never itself tinted, only the stored views are, so the touched view and the
 * tinted views may differ.
 */
class ButtonShaderUtil : View.OnTouchListener {
    private var mLabel: WeakReference<TextView>? = null
    private var mButton: View? = null
    private var mContext: WeakReference<Context>? = null
    private var mImage: WeakReference<ImageView>? = null
    private var mImage2: WeakReference<ImageView>? = null
    private var mLayout: WeakReference<FrameLayout>? = null
    private var mLabel2: WeakReference<TextView>? = null
    private var mLinearLayout: WeakReference<LinearLayout>? = null
    private var mLinearLayout2: WeakReference<LinearLayout>? = null
    /**
     * Selects the branch in onTouch; every constructor overwrites this default, and mType is not
     * changed after construction.
     */
    private var mType = TYPE_IMAGETEXT
    private var mRelativeLayout: WeakReference<RelativeLayout>? = null

    /**
     * Text plus image, tinting the text's background and the image with filter_color_text. The
     * ImageView-then-TextView constructor below picks TYPE_IMAGE_TEXT instead, which tints the
     * same two things with the same colour.
     */
    constructor(context: Context, textview: TextView, imageview: ImageView) {
        mContext = WeakReference(context)
        mImage = WeakReference(imageview)
        mLabel = WeakReference(textview)
        mType = TYPE_IMAGETEXT
    }

    /**
     * Both the text background and the RelativeLayout background get filter_color_text.
     */
    constructor(context: Context, textview: TextView, relLayout: RelativeLayout) {
        mContext = WeakReference(context)
        mRelativeLayout = WeakReference(relLayout)
        mLabel = WeakReference(textview)
        mType = TYPE_TEXT_RELATIVELAYOUT
    }

    /**
     * Tints the image's own drawable through ImageView.setColorFilter, with filter_color_button,
     * not its background.
     */
    constructor(context: Context, imageview: ImageView) {
        mContext = WeakReference(context)
        mImage = WeakReference(imageview)
        mType = TYPE_IMAGE
    }

    /**
     * The only constructor without a context; TYPE_OVERLAY needs no resources because it just
     * toggles the image between VISIBLE on press and INVISIBLE on release.
     */
    constructor(imageview: ImageView) {
        mContext = null
        mImage = WeakReference(imageview)
        mType = TYPE_OVERLAY
    }

    /**
     * Both images get filter_color_text.
     */
    constructor(context: Context, imageview: ImageView, imageview2: ImageView) {
        mContext = WeakReference(context)
        mImage = WeakReference(imageview)
        mImage2 = WeakReference(imageview2)
        mType = TYPE_DOUBLE_IMAGE
    }

    /**
     * A Button is also a TextView, so it is kept in mLabel; Kotlin resolves a Button argument to
     * this more specific overload, giving TYPE_BUTTON, which tints the background exactly as
     * TYPE_TEXT does.
     */
    constructor(context: Context, button: Button) {
        mContext = WeakReference(context)
        mLabel = WeakReference(button)
        mType = TYPE_BUTTON
    }

    /**
     * Plain TextView: only its background is tinted, with filter_color_text; a text without a
     * background drawable shows no press effect.
     */
    constructor(context: Context, text: TextView) {
        mContext = WeakReference(context)
        mLabel = WeakReference(text)
        mType = TYPE_TEXT
    }

    /**
     * Two labels, both backgrounds tinted with filter_color_text.
     */
    constructor(context: Context, text1: TextView, text2: TextView) {
        mContext = WeakReference(context)
        mLabel = WeakReference(text1)
        mLabel2 = WeakReference(text2)
        mType = TYPE_DOUBLE_TEXT
    }

    /**
     * Tints only the FrameLayout background, with filter_color_button.
     */
    constructor(context: Context, layout: FrameLayout) {
        mContext = WeakReference(context)
        mLayout = WeakReference(layout)
        mType = TYPE_LAYOUT
    }

    /**
     * A LinearLayout and a FrameLayout, both backgrounds tinted with filter_color_button.
     */
    constructor(context: Context, layout: LinearLayout, layout2: FrameLayout) {
        mContext = WeakReference(context)
        mLinearLayout = WeakReference(layout)
        mLayout = WeakReference(layout2)
        mType = TYPE_LINEAR_FRAME_LAYOUT
    }

    /**
     * Both linear layout backgrounds get filter_color_button.
     */
    constructor(context: Context, layout: LinearLayout, layout2: LinearLayout) {
        mContext = WeakReference(context)
        mLinearLayout = WeakReference(layout)
        mLinearLayout2 = WeakReference(layout2)
        mType = TYPE_DOUBLE_LAYOUT
    }

    /**
     * Mixed colours: the frame background gets filter_color_button and the text background
     * filter_color_text.
     */
    constructor(context: Context, layout: FrameLayout, text: TextView) {
        mContext = WeakReference(context)
        mLayout = WeakReference(layout)
        mLabel = WeakReference(text)
        mType = TYPE_FRAME_TEXT
    }

    constructor(context: Context, imageView: ImageView, text: TextView) {
        mContext = WeakReference(context)
        mImage = WeakReference(imageView)
        mLabel = WeakReference(text)
        mType = TYPE_IMAGE_TEXT
    }

    /**
     * The flag chooses between tinting the image background (true, TYPE_IMAGE_BACKGROUND,
     * filter_color_text) and the image drawable (false, TYPE_IMAGE, filter_color_button), so the
     * two modes also differ in colour.
     */
    constructor(context: Context, imageView: ImageView, useBackgroundInsteadOfSrc: Boolean) {
        mContext = WeakReference(context)
        mImage = WeakReference(imageView)
        mType = if (useBackgroundInsteadOfSrc) TYPE_IMAGE_BACKGROUND else TYPE_IMAGE
    }

    /**
     * Press and release read the same stored views, so whatever a type tints on down is cleared by
     * that type's branch on up. Returning false leaves the event to the view's own onTouchEvent; a
     * view that does not consume ACTION_DOWN, for example one that is not clickable, gets no later
     * events in that gesture, so its tint would not be cleared.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Each reference is read once per event; a field the chosen constructor never set, or
        // whose view has been collected, yields null here.
        val context = mContext?.get()
        val textView = mLabel?.get()
        val imageView = mImage?.get()
        val textView2 = mLabel2?.get()
        val imageView2 = mImage2?.get()
        val frameLayout = mLayout?.get()
        val relLayout = mRelativeLayout?.get()
        val linearLayout = mLinearLayout?.get()
        val linearLayout2 = mLinearLayout2?.get()

        try {
            // event.action is compared as is; actions not listed here change nothing.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Colours are read from resources, so without a live context only TYPE_OVERLAY,
                    // which reads no colours, reacts to a press.
                    if (context == null) {
                        if (mType == TYPE_OVERLAY) imageView?.visibility = View.VISIBLE
                        return false
                    }
                    // In every type the null checks come before any filter, so a collected view
                    // ends the event before either view of a pair is tinted. A view whose
                    // background is null is skipped silently by the safe call.
                    when (mType) {
                        TYPE_IMAGETEXT -> {
                            textView ?: return false
                            imageView ?: return false
                            // MULTIPLY scales each colour channel of the drawable by the filter
                            // colour's channel over 255; for example a filter channel of 0x80
                            // turns a white channel of 255 into about 128, so the press darkens
                            // the view.
                            textView.background?.setColorFilter(
                                context.resources.getInteger(R.integer.filter_color_text),
                                PorterDuff.Mode.MULTIPLY
                            )
                            imageView.setColorFilter(
                                context.resources.getInteger(R.integer.filter_color_text),
                                PorterDuff.Mode.MULTIPLY
                            )
                        }
                        // Unlike TYPE_IMAGE_BACKGROUND below, this tints the ImageView's source
                        // drawable and uses filter_color_button.
                        TYPE_IMAGE -> {
                            imageView ?: return false
                            imageView.setColorFilter(
                                context.resources.getInteger(R.integer.filter_color_button),
                                PorterDuff.Mode.MULTIPLY
                            )
                        }
                        TYPE_BUTTON -> {
                            textView ?: return false
                            textView.background?.setColorFilter(
                                context.resources.getInteger(R.integer.filter_color_text),
                                PorterDuff.Mode.MULTIPLY
                            )
                        }
                        TYPE_TEXT -> {
                            textView ?: return false
                            textView.background?.setColorFilter(
                                context.resources.getInteger(R.integer.filter_color_text),
                                PorterDuff.Mode.MULTIPLY
                            )
                        }
                        // Layout backgrounds use filter_color_button, while text backgrounds use
                        // filter_color_text.
                        TYPE_LAYOUT -> {
                            frameLayout ?: return false
                            frameLayout.background?.setColorFilter(
                                context.resources.getInteger(R.integer.filter_color_button),
                                PorterDuff.Mode.MULTIPLY
                            )
                        }
                        TYPE_DOUBLE_TEXT -> {
                            textView ?: return false
                            textView2 ?: return false
                            textView.background?.setColorFilter(
                                context.resources.getInteger(R.integer.filter_color_text),
                                PorterDuff.Mode.MULTIPLY
                            )
                            textView2.background?.setColorFilter(
                                context.resources.getInteger(R.integer.filter_color_text),
                                PorterDuff.Mode.MULTIPLY
                            )
                        }
                        TYPE_TEXT_RELATIVELAYOUT -> {
                            textView ?: return false
                            relLayout ?: return false
                            textView.background?.setColorFilter(
                                context.resources.getInteger(R.integer.filter_color_text),
                                PorterDuff.Mode.MULTIPLY
                            )
                            relLayout.background?.setColorFilter(
                                context.resources.getInteger(R.integer.filter_color_text),
                                PorterDuff.Mode.MULTIPLY
                            )
                        }
                        TYPE_OVERLAY -> {
                            imageView ?: return false
                            imageView.visibility = View.VISIBLE
                        }
                        TYPE_DOUBLE_IMAGE -> {
                            imageView ?: return false
                            imageView2 ?: return false
                            imageView.setColorFilter(
                                context.resources.getInteger(R.integer.filter_color_text),
                                PorterDuff.Mode.MULTIPLY
                            )
                            imageView2.setColorFilter(
                                context.resources.getInteger(R.integer.filter_color_text),
                                PorterDuff.Mode.MULTIPLY
                            )
                        }
                        TYPE_LINEAR_FRAME_LAYOUT -> {
                            linearLayout ?: return false
                            frameLayout ?: return false
                            linearLayout.background?.setColorFilter(
                                context.resources.getInteger(R.integer.filter_color_button),
                                PorterDuff.Mode.MULTIPLY
                            )
                            frameLayout.background?.setColorFilter(
                                context.resources.getInteger(R.integer.filter_color_button),
                                PorterDuff.Mode.MULTIPLY
                            )
                        }
                        TYPE_DOUBLE_LAYOUT -> {
                            linearLayout ?: return false
                            linearLayout2 ?: return false
                            linearLayout.background?.setColorFilter(
                                context.resources.getInteger(R.integer.filter_color_button),
                                PorterDuff.Mode.MULTIPLY
                            )
                            linearLayout2.background?.setColorFilter(
                                context.resources.getInteger(R.integer.filter_color_button),
                                PorterDuff.Mode.MULTIPLY
                            )
                        }
                        // Colours differ per view here: the button colour on the frame, the text
                        // colour on the label.
                        TYPE_FRAME_TEXT -> {
                            frameLayout ?: return false
                            textView ?: return false
                            frameLayout.background?.setColorFilter(
                                context.resources.getInteger(R.integer.filter_color_button),
                                PorterDuff.Mode.MULTIPLY
                            )
                            textView.background?.setColorFilter(
                                context.resources.getInteger(R.integer.filter_color_text),
                                PorterDuff.Mode.MULTIPLY
                            )
                        }
                        TYPE_IMAGE_TEXT -> {
                            imageView ?: return false
                            textView ?: return false
                            imageView.setColorFilter(
                                context.resources.getInteger(R.integer.filter_color_text),
                                PorterDuff.Mode.MULTIPLY
                            )
                            textView.background?.setColorFilter(
                                context.resources.getInteger(R.integer.filter_color_text),
                                PorterDuff.Mode.MULTIPLY
                            )
                        }
                        TYPE_IMAGE_BACKGROUND -> {
                            imageView ?: return false
                            imageView.background?.setColorFilter(
                                context.resources.getInteger(R.integer.filter_color_text),
                                PorterDuff.Mode.MULTIPLY
                            )
                        }
                    }
                }
                // Moving keeps the pressed look, even when the finger leaves the view, until one
                // of the actions below ends it.
                MotionEvent.ACTION_MOVE -> {}
                // Restoring needs no context because clearColorFilter reads no resources, so
                // release still undoes a tint after the context has been collected. Clearing
                // removes any colour filter on the drawable, not only the one set on press.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                    when (mType) {
                        // Each release branch repeats its press branch's null checks, so it
                        // touches the same views that were tinted.
                        TYPE_IMAGETEXT -> {
                            textView ?: return false

                            imageView ?: return false
                            textView.background?.clearColorFilter()
                            imageView.clearColorFilter()
                        }
                        TYPE_IMAGE -> {
                            imageView ?: return false

                            imageView.clearColorFilter()
                        }
                        TYPE_BUTTON -> {
                            textView ?: return false
                            textView.background?.clearColorFilter()
                        }
                        TYPE_TEXT -> {
                            textView ?: return false
                            textView.background?.clearColorFilter()
                        }
                        TYPE_LAYOUT -> {
                            frameLayout ?: return false
                            frameLayout.background?.clearColorFilter()
                        }
                        TYPE_DOUBLE_TEXT -> {
                            textView ?: return false
                            textView2 ?: return false
                            textView.background?.clearColorFilter()
                            textView2.background?.clearColorFilter()
                        }
                        TYPE_TEXT_RELATIVELAYOUT -> {
                            textView ?: return false
                            relLayout ?: return false
                            textView.background?.clearColorFilter()
                            relLayout.background?.clearColorFilter()
                        }
                        TYPE_OVERLAY -> {
                            imageView ?: return false
                            // INVISIBLE rather than GONE keeps the overlay's layout space, so
                            // hiding it does not move neighbouring views.
                            imageView.visibility = View.INVISIBLE
                        }
                        TYPE_DOUBLE_IMAGE -> {
                            imageView ?: return false
                            imageView2 ?: return false
                            imageView.clearColorFilter()
                            imageView2.clearColorFilter()
                        }
                        TYPE_LINEAR_FRAME_LAYOUT -> {
                            linearLayout ?: return false
                            frameLayout ?: return false
                            linearLayout.background?.clearColorFilter()
                            frameLayout.background?.clearColorFilter()
                        }
                        TYPE_DOUBLE_LAYOUT -> {
                            linearLayout ?: return false
                            linearLayout2 ?: return false
                            linearLayout.background?.clearColorFilter()
                            linearLayout2.background?.clearColorFilter()
                        }
                        TYPE_FRAME_TEXT -> {
                            frameLayout ?: return false
                            textView ?: return false
                            frameLayout.background?.clearColorFilter()
                            textView.background?.clearColorFilter()
                        }
                        TYPE_IMAGE_TEXT -> {
                            imageView ?: return false
                            textView ?: return false
                            imageView.clearColorFilter()
                            textView.background?.clearColorFilter()
                        }
                        TYPE_IMAGE_BACKGROUND -> {
                            imageView ?: return false
                            imageView.background?.clearColorFilter()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from tinting or resource lookup is logged and recorded as a non-fatal
            // report, then control falls through to the final return.
            CCLog.logWarn("[TOUCH] Exception.")
            CCLog.logWarn(e.toString())
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // False here too, after a caught exception, so a failed tint never swallows a click.
        return false
    }

    /**
     * Type codes are only compared with each other, so only their distinctness matters; the
     * fourteen values are 0 through 13 with no repeats.
     */
    companion object {
        private const val TYPE_BUTTON = 2
        private const val TYPE_DOUBLE_IMAGE = 7
        private const val TYPE_DOUBLE_LAYOUT = 9
        private const val TYPE_DOUBLE_TEXT = 5
        private const val TYPE_FRAME_TEXT = 11
        private const val TYPE_IMAGE = 1
        private const val TYPE_IMAGETEXT = 0
        private const val TYPE_IMAGE_BACKGROUND = 13
        private const val TYPE_IMAGE_TEXT = 12
        private const val TYPE_LAYOUT = 4
        private const val TYPE_LINEAR_FRAME_LAYOUT = 10
        private const val TYPE_OVERLAY = 8
        private const val TYPE_TEXT = 3
        private const val TYPE_TEXT_RELATIVELAYOUT = 6
    }
}
