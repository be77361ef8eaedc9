package tech.torravel.fitapps_debugmenu.interactor

/**
 * Returns the result of "or" operation between [isNeedToEnableServerDev] and [isNeedToShowDebugMenu].
 */
internal val combineAllowedFlags: suspend (Boolean, Boolean) -> Boolean = { isNeedToEnableServerDev, isNeedToShowDebugMenu ->
    isNeedToEnableServerDev || isNeedToShowDebugMenu
}
