/*
 * DataStoreCorruptionHandler logs this for every kind other than 0.
 */
package tech.torravel.walkfit.data.main.prefs

internal class UserPermanentDataStoreCorruptionException(
    message: String,
    cause: Throwable?,
) : RuntimeException(message, cause)
