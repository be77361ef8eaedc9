/*
 * Wraps a failed images-config JSON decode and keeps the original cause.
 */
package tech.torravel.walkfit.remote_config.mappers

internal class UnableToDecodeNewImagesJsonException(message: String, cause: Throwable) :
    RuntimeException(message, cause)
