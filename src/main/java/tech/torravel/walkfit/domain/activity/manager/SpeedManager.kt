package tech.torravel.walkfit.domain.activity.manager

/**
 * This declares no members and is used only as a type.
 */
interface SpeedManager
