/*
 * IOException thrown when an award animation download fails, keeping the cause.
 */
package tech.torravel.walkfit.domain_impl.awards.interactors.animations

import java.io.IOException

class UnableToDownloadAnimationFileException(
    message: String,
    cause: Throwable?
) : IOException(message, cause)
