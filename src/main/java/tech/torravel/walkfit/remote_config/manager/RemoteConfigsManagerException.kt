/*
 * Carries a remote config manager failure's message and cause as an IllegalArgumentException.
 */
package tech.torravel.walkfit.remote_config.manager

internal class RemoteConfigsManagerException(
    message: String?,
    cause: Throwable?,
) : IllegalArgumentException(message, cause)
