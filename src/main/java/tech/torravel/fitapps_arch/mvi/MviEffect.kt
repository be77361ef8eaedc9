package tech.torravel.fitapps_arch.mvi

/** A one-off order from an [MviViewModel] to its screen, such as navigating or showing a message. */
interface MviEffect
