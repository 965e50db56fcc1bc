/*
 * Models a billing call's outcome as empty, pending, success or failure, where a failure may still
 * carry partial data with its Error, and require folds any state into one value.
 */
package skin.editor.minecraft.app.main.presentation.core.billing

sealed class BillingResponseResult<out T> {

    object Empty : BillingResponseResult<Nothing>()

    object Pending : BillingResponseResult<Nothing>()

    data class Success<T>(
        val data: T,
    ) : BillingResponseResult<T>()

    data class Failure<T>(
        val data: T? = null,
        val error: Error,
    ) : BillingResponseResult<T>()
}

/**
 * The when is exhaustive over the sealed class, so exactly one lambda runs and a new state would
 * force every caller to handle it.
 */
fun <T, R> BillingResponseResult<T>.require(
    empty: () -> R,
    pending: () -> R,
    success: (T) -> R,
    failure: (T?, Error) -> R,
): R {
    return when (this) {
        is BillingResponseResult.Empty -> empty.invoke()
        is BillingResponseResult.Pending -> pending.invoke()
        is BillingResponseResult.Success -> success.invoke(data)
        is BillingResponseResult.Failure -> failure.invoke(data, error)
    }
}
