/*
 * Appends one filter as ffmpeg filter-graph text between its input and output labels.
 */
package tech.torravel.walkfit.ffmpeg.scope

import tech.torravel.walkfit.ffmpeg.models.MediaSource

fun StringBuilder.appendFilter(
    input: List<MediaSource>,
    name: String,
    value: String?,
    args: List<Any?>?,
    output: List<MediaSource>,
) {
    // [in1][in2]name=value:arg1:arg2[out1][out2]
    append(input.joinToString(""))
    append(name)
    if (value != null) append("=$value")
    // With no value the args open with '=', otherwise with ':', so name scale with args 640 and
    // 360 gives scale=640:360.
    if (args != null) {
        append(args.joinToString(
            separator = ":",
            prefix = if (value != null) ":" else "=",
            transform = { "$it" }
        ))
    }
    append(output.joinToString(""))
}
