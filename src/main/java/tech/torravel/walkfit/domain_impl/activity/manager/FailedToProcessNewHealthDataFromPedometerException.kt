/*
 * Wraps any exception raised while processing one pedometer point, keeping it as the cause.
 */
package tech.torravel.walkfit.domain_impl.activity.manager

import androidx.annotation.VisibleForTesting

@VisibleForTesting
class FailedToProcessNewHealthDataFromPedometerException(
    message: String,
    cause: Throwable
) : RuntimeException(message, cause)
