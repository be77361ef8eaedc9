/*
 * Names one ffmpeg stream and prints it as a filter label, such as [0] or [video_1].
 */
package tech.torravel.walkfit.ffmpeg.models

data class MediaSource(
    val name: String,
    val index: Int,
    val plain: Boolean,
) {

    override fun toString(): String {
        val streamName = if (plain) "$index" else "${name}_$index"
        return "[$streamName]"
    }

}
