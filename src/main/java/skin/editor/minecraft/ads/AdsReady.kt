/*
 * Declares a single callback invoked once an ad becomes ready.
 */
package skin.editor.minecraft.ads

interface AdsReady {
    fun onAdsReady()
}
