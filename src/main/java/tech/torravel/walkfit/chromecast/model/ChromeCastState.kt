/*
 * Enumerates the cast connection states, from no devices through connected.
 */
package tech.torravel.walkfit.chromecast.model

enum class ChromeCastState {
    NO_DEVICES_AVAILABLE,
    NOT_CONNECTED,
    CONNECTING,
    CONNECTED,
    UNKNOWN_STATE,
    UNAVAILABLE,
    ;

    /**
     * True for CONNECTED and CONNECTING only; every other state gives false.
     */
    fun isConnectedOrConnecting(): Boolean {
        return this == CONNECTED || this == CONNECTING
    }
}
