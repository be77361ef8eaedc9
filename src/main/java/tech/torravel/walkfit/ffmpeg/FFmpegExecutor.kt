/*
 * Builds one FFmpeg command line from a list of leading arguments and three builder blocks, runs
 * it through FFmpegKit and reports whether it succeeded. The text grows in a single StringBuilder
 * in a fixed order: raw inputs, the InputsScope block, then the ExecutionScope and OutputScope
 * blocks, each after a space. All three scopes share one map of media sources. A companion Mutex
 * serializes runs, and failures other than cancellation are logged.
 */
package tech.torravel.walkfit.ffmpeg

import com.arthenica.ffmpegkit.FFmpegKit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import tech.torravel.walkfit.core.utils.ErrorLogger
import tech.torravel.walkfit.ffmpeg.models.MediaSource
import tech.torravel.walkfit.ffmpeg.scope.ExecutionScope
import tech.torravel.walkfit.ffmpeg.scope.InputsScope
import tech.torravel.walkfit.ffmpeg.scope.OutputScope
import tech.torravel.walkfit.utils.AppErrorLogger

class FFmpegExecutor(
    private val errorLogger: AppErrorLogger,
) {
    suspend fun execute(
        inputs: List<String?>?,
        concatInputs: InputsScope<Any>.() -> Unit,
        filterComplex: ExecutionScope<Any>.() -> Unit,
        output: OutputScope<Any>.() -> Unit,
    ): Boolean {
        // Insertion-ordered and shared by all three scopes, so sources that one block registers
        // are visible to the blocks after it.
        val inputBuilderMap = linkedMapOf<Any, MediaSource>()
        val inputCommandSb = StringBuilder()
            .apply {
                // A null list adds nothing, but an empty list still adds a lone space, because
                // joinToString always appends the postfix.
                inputs?.joinToString(separator = " ", postfix = " ")?.let {
                    append(it)
                }
            }
            .apply {
                InputsScope(
                    commandBuilder = this,
                    sources = inputBuilderMap
                ).concatInputs()
            }

        val cmdSb = inputCommandSb
            .appendWithSpace {
                ExecutionScope(
                    commandBuilder = this,
                    sources = inputBuilderMap
                ).filterComplex()
            }
            .appendWithSpace {
                OutputScope(
                    commandBuilder = this,
                    sources = inputBuilderMap
                ).output()
            }

        val cmd = cmdSb.toString()

        // Throws if the caller was already cancelled, so no command is dispatched for a cancelled
        // call.
        currentCoroutineContext().ensureActive()
        return withContext(Dispatchers.IO) {
            // Only one FFmpeg command runs at a time across all executors
            val session = executionMutex.withLock {
                FFmpegKit.execute(cmd)
            }

            // 255 is the return code of a cancelled session, which is not reported as an error
            if (!session.returnCode.value.run { this == 0 || this == 255 }) {
                errorLogger.log(
                    exception = FFmpegExecutionException(
                        "Failed to execute, return code: ${session.returnCode}, " +
                            "FFmpegSession: $session",
                        Throwable("Failed execution command: $cmd")
                    ),
                    domain = ErrorLogger.Domain.WorkoutVideoPlayer,
                )
            }

            // Only code 0 counts as success, so a cancelled session (255) returns false without
            // being logged.
            session.returnCode.value == 0
        }
    }

    private fun StringBuilder.appendWithSpace(block: StringBuilder.() -> Unit) =
        also {
            append(' ')
            block()
        }

    companion object {
        /**
         * Kept in the companion, so one lock is shared by every executor instance.
         */
        private val executionMutex = Mutex()
    }
}
