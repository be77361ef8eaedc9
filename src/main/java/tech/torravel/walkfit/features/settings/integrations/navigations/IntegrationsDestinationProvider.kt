package tech.torravel.walkfit.features.settings.integrations.navigations

import tech.torravel.walkfit.common.navigation.DestinationProvider

/**
 * Declares no members of its own; all behaviour comes from DestinationProvider.
 */
class IntegrationsDestinationProvider : DestinationProvider
