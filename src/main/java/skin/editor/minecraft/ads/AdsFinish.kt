/*
 * Declares a single callback for code to run after an ad flow ends.
 */
package skin.editor.minecraft.ads

interface AdsFinish {
    fun onAdsFinish()
}
