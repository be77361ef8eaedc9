/*
 * Declares a memberless interface, so implementing it requires no methods.
 */
package tech.torravel.walkfit.domain.user.interactors

interface GetUserFitnessInfoFlowInteractor
