/*
 * Runtime error logged when the new images JSON cannot be decoded.
 */
package tech.torravel.walkfit.domain_impl.remote_configs.mappers

internal class UnableToDecodeNewImagesJsonException(
    message: String,
    cause: Throwable?
) : RuntimeException(message, cause)
