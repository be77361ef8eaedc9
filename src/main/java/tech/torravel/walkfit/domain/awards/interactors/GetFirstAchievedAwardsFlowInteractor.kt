/*
 * Declares a marker interface without members; only its type is usable.
 */
package tech.torravel.walkfit.domain.awards.interactors

interface GetFirstAchievedAwardsFlowInteractor
