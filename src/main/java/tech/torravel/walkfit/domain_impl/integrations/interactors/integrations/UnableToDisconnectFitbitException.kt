/*
 * Defines a runtime exception that carries a message and a cause.
 */
package tech.torravel.walkfit.domain_impl.integrations.interactors.integrations

import androidx.annotation.VisibleForTesting

@VisibleForTesting
class UnableToDisconnectFitbitException(message: String?, cause: Throwable?) :
    RuntimeException(message, cause)
