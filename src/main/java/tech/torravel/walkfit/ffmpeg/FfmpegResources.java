/*
 * Declares an empty final class in the ffmpeg package, with no members.
 */
package tech.torravel.walkfit.ffmpeg;

public final class FfmpegResources {
}
