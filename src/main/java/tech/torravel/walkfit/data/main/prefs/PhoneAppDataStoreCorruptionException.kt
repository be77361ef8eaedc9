/*
 * DataStoreCorruptionHandler logs this with kind 0, carrying the corruption as cause.
 */
package tech.torravel.walkfit.data.main.prefs

internal class PhoneAppDataStoreCorruptionException(
    message: String,
    cause: Throwable?,
) : RuntimeException(message, cause)
