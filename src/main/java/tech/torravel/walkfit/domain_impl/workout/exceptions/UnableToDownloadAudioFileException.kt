/*
 * An IOException raised when an audio file cannot be downloaded, keeping the underlying cause.
 */
package tech.torravel.walkfit.domain_impl.workout.exceptions

import java.io.IOException

class UnableToDownloadAudioFileException(message: String, cause: Throwable) : IOException(message, cause)
