/*
 * Wrapper logged when a rate prompt fails, keeping the original cause.
 */
package tech.torravel.walkfit.navigation

internal class UnableToOpenRateUsException(
    cause: Exception
) : RuntimeException("Unable to open rate us exception", cause)
