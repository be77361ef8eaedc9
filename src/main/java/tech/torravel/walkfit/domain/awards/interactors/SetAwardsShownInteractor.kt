package tech.torravel.walkfit.domain.awards.interactors

/**
 * Declares no members, so it works only as a type marker.
 */
interface SetAwardsShownInteractor
