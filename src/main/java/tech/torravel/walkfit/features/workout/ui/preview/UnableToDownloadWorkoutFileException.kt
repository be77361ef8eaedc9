/*
 * IOException subclass that keeps both a message and the underlying cause, visible only within
 * this module.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import java.io.IOException

internal class UnableToDownloadWorkoutFileException(
    message: String,
    cause: Throwable
) : IOException(message, cause)
