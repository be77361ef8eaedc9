package tech.torravel.walkfit.domain.awards.interactors.animations

/**
 * Declares no members; it is only a type for binding.
 */
interface GetAwardAnimationFileInteractor
