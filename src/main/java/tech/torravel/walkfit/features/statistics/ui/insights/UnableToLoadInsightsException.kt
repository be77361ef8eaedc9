/*
 * Wraps a lower-level failure with a fixed message and keeps the original cause.
 */
package tech.torravel.walkfit.features.statistics.ui.insights

import androidx.annotation.VisibleForTesting

@VisibleForTesting
class UnableToLoadInsightsException(
    cause: Throwable,
) : RuntimeException(
    "Failed to load insights data from the server",
    cause,
)
