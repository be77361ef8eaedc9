package tech.torravel.walkfit.domain.user.interactors

/**
 * Declares no members, so implementations can only be used through this type.
 */
interface GetUserEmailInteractor
