/*
 * Reports a cast session starting or ending, with an optional device name.
 */
package tech.torravel.walkfit.chromecast.model

data class ChromeCastSessionEvent(
    val type: Type,
    val deviceName: String?,
) {
    enum class Type {
        STARTED,
        ENDED,
    }
}
