/*
 * Declares a memberless interface that can serve only as a type.
 */
package tech.torravel.walkfit.domain.awards.interactors

interface GetNotShownAwardsFlowInteractor
