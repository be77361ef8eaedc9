/*
 * An interface with no members, so it only acts as a type.
 */
package tech.torravel.walkfit.domain.history.daily_goals.interactors

interface GetDailyGoalsFlowInteractor
