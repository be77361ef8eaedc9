package tech.torravel.walkfit.domain.integrations.interactors.integrations

/**
 * Declares no members, so it requires nothing of the classes that implement it.
 */
interface GetSelectedIntegrationSourceFlowInteractor
