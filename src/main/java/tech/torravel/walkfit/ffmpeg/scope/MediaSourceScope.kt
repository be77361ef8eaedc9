/*
 * Gives scope classes shared access to the key-to-source map that labels streams.
 */
package tech.torravel.walkfit.ffmpeg.scope

import tech.torravel.walkfit.ffmpeg.models.MediaSource

interface MediaSourceScope<K> {

    fun getSources(): MutableMap<K, MediaSource>

}
