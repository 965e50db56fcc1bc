/*
 * Wraps an outcome as a value or a caught exception, then folds either case back into one result
 * type.
 */
package skin.editor.minecraft.app.main.domain

sealed class Result<out T> {
    companion object {
        inline fun <T> requireValue(block: () -> T): Result<T> {
            return try {
                Success(block())
            } catch (e: Exception) {
                Failure(e)
            }
        }
    }

    data class Success<out T>(val data: T) : Result<T>()
    data class Failure(val cause: Exception) : Result<Nothing>()
}

inline fun <T, R> Result<T>.require(success: (T) -> R, errors: (Exception) -> R): R {
    return when (this) {
        is Result.Success -> success(data)
        is Result.Failure -> errors(cause)
    }
}
