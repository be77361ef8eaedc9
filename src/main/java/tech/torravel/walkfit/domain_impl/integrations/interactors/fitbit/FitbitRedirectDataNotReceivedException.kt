/*
 * Signals a blank or unexpected Fitbit authorization redirect link.
 */
package tech.torravel.walkfit.domain_impl.integrations.interactors.fitbit

internal class FitbitRedirectDataNotReceivedException(message: String) :
    IllegalArgumentException(message)
