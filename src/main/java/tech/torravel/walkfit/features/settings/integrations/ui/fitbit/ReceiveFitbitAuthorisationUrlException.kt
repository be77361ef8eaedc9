/*
 * RuntimeException subclass that requires both a message and a non-null cause.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.fitbit

import androidx.annotation.VisibleForTesting

@VisibleForTesting
internal class ReceiveFitbitAuthorisationUrlException(
    message: String,
    cause: Throwable,
) : RuntimeException(message, cause)
