/*
 * Unchecked exception with a fixed message that carries an optional cause.
 */
package tech.torravel.walkfit.domain_impl.tools.interactors

internal data class FailedToFetchWebUserAnalyticsException(
    override val cause: Exception?
) : RuntimeException("Failed to fetch web user analytics", cause)
