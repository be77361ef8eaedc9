/*
 * Unchecked exception that wraps a failed FFmpeg run with a message and a required cause.
 */
package tech.torravel.walkfit.ffmpeg

class FFmpegExecutionException(
    message: String,
    cause: Throwable,
) : RuntimeException(message, cause)
