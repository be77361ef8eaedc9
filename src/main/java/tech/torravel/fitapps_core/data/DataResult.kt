package tech.torravel.fitapps_core.data

/**
 * The outcome of a data call: the value on success, or the exception that stopped it.
 */
sealed class DataResult<out T> {
    data class Success<out T>(val data: T) : DataResult<T>()
    data class Failure(val exception: Throwable) : DataResult<Nothing>()
}
