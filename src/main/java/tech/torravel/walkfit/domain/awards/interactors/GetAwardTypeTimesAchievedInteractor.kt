/*
 * Declares an empty interface that exposes no methods or properties.
 */
package tech.torravel.walkfit.domain.awards.interactors

interface GetAwardTypeTimesAchievedInteractor
