/*
 * Callable whose `call()` always throws a `NullPointerException`.
 */
package tech.torravel.walkfit.data.workout.db.audio_track

import java.util.concurrent.Callable

internal class AudioTrackDaoCallable : Callable<Any?> {
    override fun call() {
        throw NullPointerException()
    }
}
