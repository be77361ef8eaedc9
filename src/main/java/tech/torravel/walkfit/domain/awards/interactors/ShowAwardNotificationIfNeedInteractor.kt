/*
 * Declares an empty interface whose body holds no members at all.
 */
package tech.torravel.walkfit.domain.awards.interactors

interface ShowAwardNotificationIfNeedInteractor
