package tech.torravel.walkfit.domain.workout.interactors.audio_track

interface EnqueueLoadWorkoutUniversalAudioTracksInteractor {
    /**
     * Declares a non-suspending call that takes one periodic flag and returns nothing.
     */
    fun enqueueLoad(periodic: Boolean)
}
