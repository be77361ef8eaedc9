package tech.torravel.walkfit.domain.integrations.interactors.pedometer

/**
 * Declares no members, so implementing it requires no methods.
 */
interface IsAllPedometerRequiredPermissionsGranted
