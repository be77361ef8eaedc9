package tech.torravel.walkfit.ffmpeg.scope

import tech.torravel.walkfit.ffmpeg.models.MediaSource

/**
 * Exposes the given source map for lookups by key.
 */
class OutputScope<K>(
    private val commandBuilder: StringBuilder,
    private val sources: LinkedHashMap<K, MediaSource>,
) : MediaSourceScope<K> {

    private val initialLength = commandBuilder.length

    override fun getSources(): MutableMap<K, MediaSource> = sources

}
