/*
 * Unchecked exception that passes its nullable message and cause straight to RuntimeException.
 */
package tech.torravel.walkfit.domain_impl.wear.interactors

internal class WearOSFailedHealthCheckException(message: String?, cause: Throwable?) : RuntimeException(
    message,
    cause,
)
