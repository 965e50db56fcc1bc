/*
 * Exception for billing failures, with a message and an optional cause.
 */
package skin.editor.minecraft.core.subscription.billing

class SubscriptionError(
    originalError: Throwable? = null,
    message: String = String()
) : Exception(message, originalError)
