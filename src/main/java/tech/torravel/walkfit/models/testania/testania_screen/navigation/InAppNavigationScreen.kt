package tech.torravel.walkfit.models.testania.testania_screen.navigation

/**
 * Marker interface for in-app navigation screens.
 */
interface InAppNavigationScreen
