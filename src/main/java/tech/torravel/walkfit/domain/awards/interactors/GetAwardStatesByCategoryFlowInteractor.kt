package tech.torravel.walkfit.domain.awards.interactors

/**
 * No functions declared, so this is a type marker only.
 */
interface GetAwardStatesByCategoryFlowInteractor
