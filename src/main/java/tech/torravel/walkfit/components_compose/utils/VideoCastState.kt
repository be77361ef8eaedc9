package tech.torravel.walkfit.components_compose.utils

/** The cast button's state: no session, connecting to a device, or casting. */
sealed class VideoCastState {
    object Default : VideoCastState()
    object Connecting : VideoCastState()
    object Connected : VideoCastState()
}
