/*
 * On a restore failure, reports false to onRestored, logs the throwable, and then releases the
 * manager's updateSemaphore through releaseQuietly, so the permit is returned.
 */
package skin.editor.minecraft.core.subscription

import skin.editor.minecraft.core.extensions.releaseQuietly

import timber.log.Timber

internal class RestorePurchaseFailure(
    private val manager: SubscriptionManager,
    private val onRestored: (Boolean) -> Unit
) {
    operator fun invoke(e: Throwable) {
        onRestored(false)

        Timber.tag("SubscriptionLogTag").d(e)

        manager.updateSemaphore.releaseQuietly()
    }
}
