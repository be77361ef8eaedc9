/*
 * Wraps an IO failure met while preparing a workout video.
 */
package tech.torravel.walkfit.domain_impl.workout.builder

import java.io.IOException

internal class VideoBuilderPreparationException(message: String, cause: Throwable) : IOException(message, cause)
