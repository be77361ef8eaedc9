package tech.torravel.walkfit.features.settings.personal_details.navigation

import tech.torravel.walkfit.common.navigation.DestinationProvider

/**
 * Registers this feature as a DestinationProvider; it declares no members of its own.
 */
class PersonalDetailsDestinationProvider : DestinationProvider
