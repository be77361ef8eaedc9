package tech.torravel.walkfit.ui.onboarding.navigation.destinations

/**
 * Declares no members; everything comes from BaseOnBoardingDestinationsProvider.
 */
data object InnerOnBoardingDestinationsProvider : BaseOnBoardingDestinationsProvider()
