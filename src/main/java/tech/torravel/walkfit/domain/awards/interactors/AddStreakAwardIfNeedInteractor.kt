package tech.torravel.walkfit.domain.awards.interactors

/**
 * Declares no members, so it is used only as a type.
 */
interface AddStreakAwardIfNeedInteractor
