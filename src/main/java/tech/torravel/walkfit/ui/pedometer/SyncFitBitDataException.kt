/*
 * Unchecked exception that always carries a message and an underlying cause.
 */
package tech.torravel.walkfit.ui.pedometer

internal class SyncFitBitDataException(
    message: String,
    cause: Throwable,
)
    : RuntimeException(message, cause)
