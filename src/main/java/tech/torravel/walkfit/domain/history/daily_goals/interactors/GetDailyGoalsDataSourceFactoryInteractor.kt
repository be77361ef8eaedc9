/*
 * Declares a member-less interface, usable only as a type reference.
 */
package tech.torravel.walkfit.domain.history.daily_goals.interactors

@Suppress("unused")
interface GetDailyGoalsDataSourceFactoryInteractor
