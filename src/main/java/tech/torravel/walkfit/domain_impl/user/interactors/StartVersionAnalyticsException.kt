/*
 * Wraps a failure to parse a start app version name, keeping the cause.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

internal class StartVersionAnalyticsException(
    startVersionName: String,
    override val cause: Exception,
) : IllegalArgumentException(
    "Could not parse app version name: $startVersionName",
    cause
)
