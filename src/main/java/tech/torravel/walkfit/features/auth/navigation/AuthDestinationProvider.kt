package tech.torravel.walkfit.features.auth.navigation

import tech.torravel.walkfit.common.navigation.DestinationProvider

/**
 * Adds no members of its own to DestinationProvider.
 */
class AuthDestinationProvider : DestinationProvider
