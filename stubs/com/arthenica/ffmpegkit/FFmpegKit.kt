// Stand-in for com.arthenica:ffmpeg-kit (not served; its native FFmpeg is not rebuilt): FFmpegKit
// runs a command through an `ffmpeg` program on the PATH when there is one, and otherwise answers
// with a failed session (return code 1), as a failed FFmpeg run would.
package com.arthenica.ffmpegkit

import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

object FFmpegKit {
    private val running = CopyOnWriteArrayList<Process>()
    private val cancelled = CopyOnWriteArrayList<Process>()

    @JvmStatic
    fun execute(command: String): FFmpegSession {
        val arguments = parseArguments(command)
        val output = StringBuilder()
        val code = try {
            val process = ProcessBuilder(listOf("ffmpeg", "-y") + arguments).redirectErrorStream(true).start()
            running += process
            try {
                process.inputStream.bufferedReader().forEachLine { output.appendLine(it) }
                val exitCode = process.waitFor()
                if (process in cancelled) ReturnCode.CANCEL else exitCode
            } finally {
                running -= process
                cancelled -= process
            }
        } catch (e: IOException) {
            output.append("ffmpeg is not available: ").append(e.message)
            1
        }
        return FFmpegSession(arguments, ReturnCode(code), output.toString())
    }

    /** Cancels every running command; a cancelled command ends with return code 255. */
    @JvmStatic
    fun cancel() {
        running.forEach {
            cancelled += it
            it.destroy()
        }
    }

    /** Splits a command line on spaces, keeping text in single or double quotes together. */
    @JvmStatic
    fun parseArguments(command: String): List<String> {
        val arguments = mutableListOf<String>()
        val current = StringBuilder()
        var quote: Char? = null
        var inArgument = false
        for (c in command) {
            when {
                quote != null && c == quote -> quote = null
                quote == null && (c == '"' || c == '\'') -> { quote = c; inArgument = true }
                quote == null && c == ' ' -> {
                    if (inArgument) arguments += current.toString()
                    current.clear()
                    inArgument = false
                }
                else -> { current.append(c); inArgument = true }
            }
        }
        if (inArgument) arguments += current.toString()
        return arguments
    }
}

class FFmpegSession(val arguments: List<String>, val returnCode: ReturnCode, val output: String) {
    override fun toString(): String = "FFmpegSession{arguments=$arguments, returnCode=$returnCode, output=$output}"
}

class ReturnCode(val value: Int) {
    val isValueSuccess: Boolean get() = value == SUCCESS
    val isValueCancel: Boolean get() = value == CANCEL

    override fun toString(): String = value.toString()

    companion object {
        const val SUCCESS = 0
        const val CANCEL = 255
    }
}
