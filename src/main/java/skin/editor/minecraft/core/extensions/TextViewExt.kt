/*
 * Extension functions that fill a TextView with a tinted left drawable, HTML subscription terms,
 * or text whose accents are marked by paired "**" markers in a string resource. The accent helpers
 * share one path. They load the string and strip every marker for display. calculateAccentRange
 * gives the start and end offsets of each marked part, measured in the stripped text. Color, bold
 * or typeface spans then cover those offsets.
 */
package skin.editor.minecraft.core.extensions

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import skin.editor.minecraft.core.R
import skin.editor.minecraft.core.utils.isAtLeastSdk24
import skin.editor.minecraft.core.utils.isAtLeastSdk28

/**
 * A res of 0 gives a null drawable, which clears the left compound drawable; otherwise the
 * drawable is set at its intrinsic size.
 */
fun TextView.setDrawableLeft(@DrawableRes res: Int, @ColorInt drawableTint: Int? = null) {
    val drawable = getDrawable(context, res, drawableTint)
    setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
}


private fun getDrawable(context: Context, @DrawableRes res: Int, @ColorInt drawableTint: Int?) = if (res != 0) {
    val drawable = ContextCompat.getDrawable(context, res)
    if (drawable != null) setDrawableTint(drawable, drawableTint)
    drawable
} else {
    null
}

/**
 * SRC_ATOP paints the tint color over the drawable's pixels while keeping their alpha, so the
 * shape stays and only the color changes; a null tint leaves the drawable untouched.
 */
private fun setDrawableTint(drawable: Drawable, @ColorInt drawableTint: Int?) {
    if (drawableTint != null) {
        val porterDuffColorFilter = BlendModeColorFilterCompat
            .createBlendModeColorFilterCompat(
                drawableTint,
                BlendModeCompat.SRC_ATOP
            )
        drawable.colorFilter = porterDuffColorFilter
    }
}


fun TextView.setupSubscriptionTerms(price: String, withTrial: Boolean) {
    val termPlanDetailsLink = if (withTrial) {
        context.getString(R.string.sub_terms_with_trial, price)
    } else {
        context.getString(R.string.sub_terms_without_trial, price)
    }

    // The two-argument fromHtml with legacy mode exists from API 24 on; older devices use the
    // single-argument form.
    val terms: Spanned = if (isAtLeastSdk24()) Html.fromHtml(termPlanDetailsLink, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(termPlanDetailsLink)
    // Without this movement method, link spans parsed from the HTML are shown but do not react to
    // taps.
    movementMethod = LinkMovementMethod.getInstance()
    setText(terms, TextView.BufferType.SPANNABLE)
}


fun TextView.setFeatureWithoutHighlightedByWildcard(textRes: Int) {
    val source = context.getString(textRes)
    setText(source.replace("**", ""))
}

fun TextView.setFeatureWithHighlightedByWildcard(
    textRes: Int,
    accentBold: Boolean,
    @ColorRes colorRes: Int? = null,
    @ColorRes accentColorRes: Int? = null
) {
    if (accentBold) {
        // The weight-taking Typeface.create and TypefaceSpan(Typeface) need API 28, so only there
        // does body text get weight 300 and accents weight 900; older versions fall back to a bold
        // StyleSpan.
        if (isAtLeastSdk28()) {
            val foregroundTypeface = Typeface.create(null, 300, false)
            val accentTypeface = Typeface.create(null, 900, false)
            setTextWithHighlightedByWildcard(textRes, foregroundTypeface, accentTypeface, colorRes, accentColorRes)
        } else {
            // fixme: for apis < 28 we are using Typeface.BOLD as a stub
            setTextWithHighlightedByWildcard(textRes, true, colorRes, accentColorRes)
        }
    } else {
        setTextWithHighlightedByWildcard(textRes, false, colorRes, accentColorRes)
    }
}

/**
 * colorRes sets the base color of the whole view, while accentColorRes and accentBold touch only
 * the marked ranges; text without any "**" is set as is, with no spans.
 */
fun TextView.setTextWithHighlightedByWildcard(
    textRes: Int,
    accentBold: Boolean,
    @ColorRes colorRes: Int? = null,
    @ColorRes accentColorRes: Int? = null
) {
    colorRes?.let { setTextColor(context.getIntColor(it)) }
    val source = context.getString(textRes)
    if (source.contains("**")) {
        val spannableString = SpannableString(source.replace("**", ""))

        val indexRanges = calculateAccentRange(source)
        indexRanges.forEach {
            if (accentColorRes != null) {
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, accentColorRes)),
                    it.first,
                    it.second,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            if (accentBold) {
                spannableString.setSpan(StyleSpan(Typeface.BOLD), it.first, it.second, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
        setText(spannableString, TextView.BufferType.SPANNABLE)
    } else {
        setText(source)
    }
}

/**
 * Same flow as the boolean variant, but the view takes typeface and each marked range gets
 * accentTypeface through a TypefaceSpan.
 */
fun TextView.setTextWithHighlightedByWildcard(
    textRes: Int,
    typeface: Typeface,
    accentTypeface: Typeface,
    @ColorRes colorRes: Int? = null,
    @ColorRes accentColorRes: Int? = null
) {
    colorRes?.let { setTextColor(context.getIntColor(it)) }
    val source = context.getString(textRes)
    setTypeface(typeface)

    if (source.contains("**")) {
        val spannableString = SpannableString(source.replace("**", ""))

        val indexRanges = calculateAccentRange(source)
        indexRanges.forEach {
            if (accentColorRes != null) {
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, accentColorRes)),
                    it.first,
                    it.second,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            spannableString.setSpan(TypefaceSpan(accentTypeface), it.first, it.second, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        setText(spannableString, TextView.BufferType.SPANNABLE)
    } else {
        setText(source)
    }
}


/**
 * Each pass finds an opening marker and removes it, then takes the next marker as the closing one
 * and removes that too, so every offset is in the coordinates of the fully stripped text. For
 * "a**bc**d", from is 1 and s becomes "abc**d". Then to is 3 and s becomes "abcd", which gives (1,
 * 3), the span over "bc".
 */
private fun calculateAccentRange(source: String): List<Pair<Int, Int>> {
    val list = mutableListOf<Pair<Int, Int>>()
    var s = source
    while (true) {
        val from = s.indexOf("**")
        s = s.replaceFirst("**", "")
        val to = s.indexOf("**")
        // An unmatched trailing marker ends the loop with no range, though callers still strip it
        // from the shown text.
        if (from < 0 || to < 0) break
        // drop the closing marker so it isn't taken as the next opening one
        s = s.replaceFirst("**", "")
        val pair = from to to
        list.add(pair)
    }
    return list.toList()
}
