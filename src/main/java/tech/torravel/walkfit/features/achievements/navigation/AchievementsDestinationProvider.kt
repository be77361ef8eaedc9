package tech.torravel.walkfit.features.achievements.navigation

import tech.torravel.walkfit.common.navigation.DestinationProvider

/**
 * Feature-level destination provider; this class declares no members of its own.
 */
class AchievementsDestinationProvider : DestinationProvider
