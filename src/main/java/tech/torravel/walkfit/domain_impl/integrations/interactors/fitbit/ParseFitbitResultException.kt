/*
 * Signals a Fitbit redirect link lacking a usable code query parameter.
 */
package tech.torravel.walkfit.domain_impl.integrations.interactors.fitbit

internal class ParseFitbitResultException(message: String) : IllegalArgumentException(message)
