/*
 * Fragment helpers for reading typed screen arguments stored under a fixed bundle key, showing a
 * short toast, building subscription terms text with two clickable links, and making a blinking
 * alpha animation. The links in setupSubscriptionTerms open their URLs through showUrlInfo.
 */
@file:JvmName("FragmentExtensionsKt")

package skin.editor.minecraft.app.main.presentation.core.fragment

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import skin.editor.minecraft.R

/**
 * Extension function for Fragment
 *
 * Fragment args extension
 */

const val FRAGMENT_BASE_SCREEN_ARGS = "fragment_base_screen_args"

/**
 * Reads the Parcelable stored under FRAGMENT_BASE_SCREEN_ARGS. On API 33 and up it uses the typed
 * lookup; below that it uses an untyped read with a safe cast. A missing value or a value of the
 * wrong type throws IllegalStateException, and requireArguments throws if the fragment has no
 * bundle at all.
 */
inline fun <reified T : BaseScreenArgs> Fragment.args(): T {
    val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        requireArguments()
            .getParcelable(FRAGMENT_BASE_SCREEN_ARGS, T::class.java)
    } else {
        requireArguments()
            .getParcelable<Parcelable>(FRAGMENT_BASE_SCREEN_ARGS) as? T
    }

    return args ?: throw IllegalStateException("Screen args don't exist")
}

fun Fragment.showToast(message: String) {
   val toast = Toast.makeText(
        context,
        message,
        Toast.LENGTH_SHORT
    )
    toast.show()
}

fun Fragment.setupSubscriptionTerms(
    textView: TextView,
    price: String?
) {
    // A null price falls back to a placeholder price string resource.
    val actualPrice = price ?: getString(R.string.subscription_fake_price_week)
    val termsTextHtml = getString(R.string.subscription_terms, actualPrice)
    // On N and later, fromHtml is called with an explicit mode flag; older APIs use the
    // one-argument overload.
    val descriptionTermsOfAgreement: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(termsTextHtml, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(termsTextHtml)
    }

    val tos = getString(R.string.subscription_eula)
    val privacyPolicy = getString(R.string.subscription_privacy_policy)

    val spannable = SpannableStringBuilder(descriptionTermsOfAgreement)
    spannable.append(" ")
    spannable.append(tos)
    // The span starts just after the appended space and ends at the current length, so it covers
    // only the terms text. For example, a 40-char description and a 5-char terms label give the
    // range 41 to 46.
    spannable.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            showUrlInfo(getString(R.string.subscription_eula_link))
        }
    }, descriptionTermsOfAgreement.length + 1, spannable.length, 0)
    spannable.append(" & ")
    spannable.append(privacyPolicy)
    // The range is measured back from the end, so it covers only the privacy policy text and
    // leaves " & " out. The "." appended next also stays outside the link.
    spannable.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            showUrlInfo(getString(R.string.subscription_privacy_policy_link))
        }
    }, spannable.length - privacyPolicy.length, spannable.length, 0)
    spannable.append(".")

    // Without LinkMovementMethod, the ClickableSpans would not receive taps.
    textView.movementMethod = LinkMovementMethod.getInstance()
    textView.setText(spannable, TextView.BufferType.SPANNABLE)
}
fun Fragment.showUrlInfo(url: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        startActivity(intent)
    } catch (e: Exception) {
        Log.d("ShowUrlInfo", "Can not show url info: ${e.message}")
    }
}

fun Fragment.getBlinkedAnimation(): AlphaAnimation {
    // Fades from 0.1 to 1.0 alpha over 1500 ms and then reverses, forever, so one full blink lasts
    // 3000 ms. The caller must start it on a view.
    return AlphaAnimation(0.1f, 1.0f).apply {
        duration = 1500
        repeatMode = Animation.REVERSE
        repeatCount = Animation.INFINITE
    }
}
