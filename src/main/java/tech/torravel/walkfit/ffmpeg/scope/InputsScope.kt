/*
 * Appends -i input arguments to the shared command builder and registers each key as a plain
 * source, so its label is just its position, like [0].
 */
package tech.torravel.walkfit.ffmpeg.scope

import tech.torravel.walkfit.ffmpeg.models.MediaSource

class InputsScope<K>(
    private val commandBuilder: StringBuilder,
    private val sources: LinkedHashMap<K, MediaSource>,
) : MediaSourceScope<K> {

    private val initialLength = commandBuilder.length

    fun addInput(key: K, input: String, options: List<String>?) {
        if (commandBuilder.length > initialLength) {
            commandBuilder.append(' ')
        }
        if (options != null) {
            commandBuilder.append(options.joinToString(" ", postfix = " "))
        }
        commandBuilder.append("-i $input")

        // The index comes from the map size, so inputs are numbered in call order.
        this.addSource(key, plain = true)
    }


    override fun getSources(): MutableMap<K, MediaSource> = sources

}
