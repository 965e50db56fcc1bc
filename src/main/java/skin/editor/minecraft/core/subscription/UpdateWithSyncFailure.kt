/*
 * When a synced update fails, falls back to updateFromPreference and logs the throwable. It
 * releases updateSemaphore last, after the fallback has run.
 */
package skin.editor.minecraft.core.subscription

import skin.editor.minecraft.core.extensions.releaseQuietly

import timber.log.Timber

internal class UpdateWithSyncFailure(private val manager: SubscriptionManager) {
    operator fun invoke(e: Throwable) {
        manager.updateFromPreference()

        Timber.tag("SubscriptionLogTag").d(e)

        manager.updateSemaphore.releaseQuietly()
    }
}
