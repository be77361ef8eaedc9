package tech.torravel.walkfit.features.settings.account.navigation

import tech.torravel.walkfit.common.navigation.DestinationProvider

/**
 * It adds no members of its own beyond what DestinationProvider declares.
 */
class AccountSettingsDestinationProvider : DestinationProvider
