/*
 * Builds the data-management screen: a back button, an erase-account button that opens a dialog
 * activity, a consent button shown only when the consent use case allows it, and a WebView. The
 * WebView's HTML is made from two assets. The nested WebViewClient hands clicked links to other
 * apps.
 */
package com.lanrolix.stop.activity.managedata

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.velbevel.cclib.framework.Injector
import com.velbevel.cclib.util.CCLog
import com.lanrolix.stop.R
import com.lanrolix.stop.activity.managedata.eraseaccount.EraseAccountDialogActivity
import com.lanrolix.stop.domain.usecases.CMPChangeConsentUseCase
import com.lanrolix.stop.util.FileUtil

class ManageDataActivity: AppCompatActivity() {
    lateinit var webview: WebView
    lateinit var changeConsentUseCase: CMPChangeConsentUseCase
    lateinit var btnEraseAccount: View
    lateinit var btnConsent: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_data)

        // Created before the consent button's visibility and click handler read it below.
        changeConsentUseCase = CMPChangeConsentUseCase(this, object: CMPChangeConsentUseCase.Callback {
            override fun onError() {
            }
        })

        Injector.mComponent.inject(this)

        btnEraseAccount = findViewById(R.id.btn_erase_Data)
        btnEraseAccount.setOnClickListener {
            EraseAccountDialogActivity.start(this)
        }

        btnConsent = findViewById(R.id.btn_consent)
        btnConsent.visibility = if (changeConsentUseCase.isPrivacySettingsButtonEnabled()) View.VISIBLE else View.GONE
        btnConsent.setOnClickListener {
            changeConsentUseCase.run()
        }

        findViewById<View>(R.id.header_back).setOnClickListener {
            finish()
        }

        webview = findViewById(R.id.wv_manage_data_terms)
        webview.webViewClient = ManageDataWebViewClient(this@ManageDataActivity)

        // Turn the asset's rich-text markup into HTML and place it in the template
        val path = getString(R.string.manage_data_url)
        // For example, `<color=blue><u><link="x">Terms</link></u></color>` becomes `<a
        // href="x">Terms</a>`, and each newline gains a `<br>` so line breaks survive HTML
        // rendering.
        val content = FileUtil.readTextFromAsset(this, path)
            .replace("\n","<br>\n")
            .replace("<color=blue><u><link","<a href")
            .replace("</link></u></color>", "</a>")
        // If the placeholder comment is missing, replace finds no match and the template is shown
        // without the content.
        val fileText = FileUtil.readTextFromAsset(this, "managedata/manage-data-template.html")
            .replace("<!-- content goes here -->",content)

        webview.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        // With a null base URL, relative links resolve against about:blank.
        webview.loadDataWithBaseURL(null, fileText, "text/html", "UTF-8", null)
    }

    class ManageDataWebViewClient(val activity: Activity): WebViewClient() {
        // Links are opened outside the web view
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            // Returning true stops the WebView from loading the URL itself. If parsing or starting
            // the activity throws, for example when no app handles the link, false lets the
            // WebView load it in place.
            return try {
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                activity.startActivity(i)
                true
            } catch (e: Throwable) {
                false
            }
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)

            // The error is only logged after the default handling.
            CCLog.logDebug("webview error")
        }
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ManageDataActivity::class.java))
            // Runs right after startActivity so the slide animation replaces the default
            // transition.
            activity.overridePendingTransition(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left)
        }

    }
}
