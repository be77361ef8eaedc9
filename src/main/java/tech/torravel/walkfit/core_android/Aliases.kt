package tech.torravel.walkfit.core_android

/** The base of the pedometer controllers (daily goal, free walk, workout). */
typealias PedometerController = tech.torravel.walkfit.shared.pedometer.PedometerController

/** Audio focus for the spoken cues of walks and workouts. */
typealias AudioFocusManager = tech.torravel.walkfit.features.workout.tracker.audio.AudioFocusManager
