/*
 * Computes the width-to-height ratio used to size the onboarding video, using a fixed per-kind
 * ratio while the video size is null or UNKNOWN.
 */
package tech.torravel.walkfit.ui.onboarding.views

import androidx.media3.common.VideoSize

import tech.torravel.exoplayer_compose.DefaultExoPlayerState

internal fun VideoAspectRatio(
    exoPlayerState: DefaultExoPlayerState,
    kind: Kind = Kind.ONBOARDING_CONTENT_VIDEO
): Float = exoPlayerState.videoSize.aspectRatio(kind)

private fun VideoSize?.aspectRatio(kind: Kind): Float {
    return when (kind) {
        // For a 1920x1080 video this yields about 1.778; the constant applies only before a real
        // size is reported.
        Kind.ONBOARDING_CONTENT_VIDEO -> if (this == null || this == VideoSize.UNKNOWN) 1.2842466f else width.toFloat() / height.toFloat() // Width and height represents real video
        Kind.ONBOARDING_PLAYGROUND_VIDEO -> if (this == null || this == VideoSize.UNKNOWN) 1.5625f else width.toFloat() / height.toFloat() // Width and height represents real video
    }
}

internal enum class Kind {
    ONBOARDING_CONTENT_VIDEO,
    ONBOARDING_PLAYGROUND_VIDEO,
}
