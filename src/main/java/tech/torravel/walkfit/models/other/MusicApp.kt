/*
 * Pairs each supported music app with a string key and its Android package name, which can be used
 * to find or open the app on the device.
 */
package tech.torravel.walkfit.models.other

enum class MusicApp(
    val key: String,
    val packageName: String
) {
    /**
     * Keys are lowercase, and all but soundcloud use underscores between words.
     */
    SPOTIFY("spotify", "com.spotify.music"),
    YOUTUBE_MUSIC("youtube_music", "com.google.android.apps.youtube.music"),
    SOUND_CLOUD("soundcloud", "com.soundcloud.android"),
    PANDORA("pandora", "com.pandora.android"),
    APPLE_MUSIC("apple_music", "com.apple.android.music"),
    AMAZON_MUSIC("amazon_music", "com.amazon.mp3"),
    SHAZAM("shazam", "com.shazam.android")
}
