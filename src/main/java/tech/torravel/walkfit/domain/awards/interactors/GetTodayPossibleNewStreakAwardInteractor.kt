package tech.torravel.walkfit.domain.awards.interactors

/**
 * Has no members; it is only a type for dependency binding.
 */
interface GetTodayPossibleNewStreakAwardInteractor
