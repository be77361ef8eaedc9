package tech.torravel.walkfit.ffmpeg.scope

import java.io.File
import tech.torravel.walkfit.ffmpeg.models.MediaSource

/**
 * Exposes the given source map for lookups by key.
 */
class OutputScope<K>(
    val commandBuilder: StringBuilder,
    private val sources: LinkedHashMap<K, MediaSource>,
) : MediaSourceScope<K> {

    val initialLength = commandBuilder.length

    override fun getSources(): MutableMap<K, MediaSource> = sources

    /**
     * Writes the unlabelled filter outputs to file with libx264, overwriting it; without audio the
     * audio is dropped.
     */
    fun addDefaultOutput(file: File, withAudio: Boolean) {
        if (commandBuilder.length > initialLength) {
            commandBuilder.append(' ')
        }
        val args = listOfNotNull("-y", "-preset ultrafast", "-vcodec libx264", "-an".takeIf { !withAudio })
        commandBuilder.append(args.joinToString(" ", postfix = " "))
        commandBuilder.append(file.absolutePath)
    }

}
