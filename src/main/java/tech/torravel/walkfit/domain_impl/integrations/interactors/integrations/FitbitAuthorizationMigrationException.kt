/*
 * Unchecked exception for a failed Fitbit authorization migration, carrying its cause.
 */
package tech.torravel.walkfit.domain_impl.integrations.interactors.integrations

import androidx.annotation.VisibleForTesting

@VisibleForTesting
class FitbitAuthorizationMigrationException(message: String, cause: Throwable) :
    RuntimeException(message, cause)
