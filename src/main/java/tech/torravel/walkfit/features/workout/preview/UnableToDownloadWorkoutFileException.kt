/*
 * An IOException for a failed workout file download, carrying its message and cause.
 */
package tech.torravel.walkfit.features.workout.preview

import java.io.IOException

internal class UnableToDownloadWorkoutFileException(
    message: String?,
    cause: Throwable?
) : IOException(message, cause)
