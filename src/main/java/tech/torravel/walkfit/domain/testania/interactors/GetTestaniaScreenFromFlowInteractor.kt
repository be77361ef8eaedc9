package tech.torravel.walkfit.domain.testania.interactors

/**
 * Declares no members, so it serves only as a type.
 */
interface GetTestaniaScreenFromFlowInteractor
