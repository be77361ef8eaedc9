package tech.torravel.walkfit.domain.tools.interactors

/**
 * Declares no members, so it serves only as a type.
 */
interface LoadCancelSubscriptionUrlInteractor
