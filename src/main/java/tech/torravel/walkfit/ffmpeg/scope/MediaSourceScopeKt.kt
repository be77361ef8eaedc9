/*
 * Helpers that register, look up and advance the stream labels kept in a MediaSourceScope's map.
 */
package tech.torravel.walkfit.ffmpeg.scope

import tech.torravel.walkfit.ffmpeg.models.MediaSource

internal fun  <K> MediaSourceScope<K>.addSource(key: K, plain: Boolean): MediaSource {
    val source = MediaSource(
        name = "$key".lowercase(),
        index = getSources().size,
        plain = plain
    )
    getSources()[key] = source
    return source
}

internal fun  <K> MediaSourceScope<K>.getSource(key: K): MediaSource {
    // getValue throws NoSuchElementException for a key that was never registered.
    return getSources().getValue(key)
}

internal fun <K> MediaSourceScope<K>.getSourceList(vararg keys: K): List<MediaSource> {
    return buildList<MediaSource>(keys.size) {
        keys.forEach { key -> add(getSource(key)) }
    }
}

/**
 * A known key gets the next index and a named label, so key VIDEO at [0] becomes [video_1]; an
 * unknown key is added at the map's size.
 */
internal fun <K> MediaSourceScope<K>.incrementSource(key: K): MediaSource {
    val source = getSources()[key]
    return if (source != null) {
        MediaSource(
            name = source.name,
            index = source.index + 1,
            plain = false,
        ).also { getSources()[key] = it }
    } else addSource(key, plain = false)
}
