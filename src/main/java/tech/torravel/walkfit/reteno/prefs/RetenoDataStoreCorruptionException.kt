package tech.torravel.walkfit.reteno.prefs

/**
 * Signals that the Reteno module's data store is corrupted.
 */
internal class RetenoDataStoreCorruptionException(
    message: String,
    cause: Throwable,
) : RuntimeException(message, cause)
