package tech.torravel.fitapps_core.data

/**
 * An error to show to the user, keeping the exception it came from.
 */
sealed class AppError(val throwable: Throwable)

/** The server did not answer in time. */
class TimeoutError(throwable: Throwable) : AppError(throwable)

/** The server could not be reached. */
class NoNetworkError(throwable: Throwable) : AppError(throwable)

/** Any other failure. */
class OtherError(throwable: Throwable) : AppError(throwable)
