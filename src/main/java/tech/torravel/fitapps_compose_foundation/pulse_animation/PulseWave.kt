package tech.torravel.fitapps_compose_foundation.pulse_animation

// Represents a wave that starts with [startProgress] of animation duration
// and completes at [endProgress] of animation duration
internal data class PulseWave(
    val startProgress: Float,
    val endProgress: Float,
)
