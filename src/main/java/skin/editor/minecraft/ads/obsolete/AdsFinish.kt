/*
 * Declares a one-method callback contract, onAdsFinish, taking no arguments and returning nothing.
 */
package skin.editor.minecraft.ads.obsolete

interface AdsFinish {
    fun onAdsFinish()
}
