/*
 * Describes where a video comes from: a remote link with an optional raw-resource fallback, a raw
 * resource id, or a local file path.
 */
package tech.torravel.walkfit.components_compose.video

import androidx.annotation.RawRes
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

@Stable
sealed class VideoFile {

    @Immutable
    data class Link(
        val link: String,
        val default: LocalRaw?
    ) : VideoFile()

    @Immutable
    data class LocalRaw(
        @RawRes val resId: Int
    ) : VideoFile()

    @Immutable
    data class LocalFile(
        val videoUrl: String
    ) : VideoFile()

    companion object {
        /**
         * Shared placeholder instance, a LocalFile built with an empty path.
         */
        val EMPTY = LocalFile("")
    }
}
