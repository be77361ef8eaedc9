/*
 * Progress toward a goal as a fraction clamped to 0..1, or 0 when goal is zero or negative.
 */
package tech.torravel.walkfit.models.challenges

data class ChallengeProgress(
    val value: Int,
    val goal: Int,
) {
    val fraction: Float = if (goal > 0) {
        (value.toFloat() / goal).coerceIn(0f, 1f)
    } else {
        0f
    }
}
