/*
 * A RuntimeException that wraps whatever aborted the single-source migration, keeping the original
 * cause.
 */
package tech.torravel.walkfit.domain_impl.integrations.interactors.integrations

import androidx.annotation.VisibleForTesting

@VisibleForTesting
class MigrationToSingleSourceOfHealthDataException(
    message: String,
    cause: Throwable
) : RuntimeException(message, cause)
