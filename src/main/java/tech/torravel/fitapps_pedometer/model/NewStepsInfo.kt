/*
 * Immutable value pairing a step count with a Long timestamp.
 */
package tech.torravel.fitapps_pedometer.model

data class NewStepsInfo(
    val steps: Int,
    val timestamp: Long,
)
