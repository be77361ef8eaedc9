/*
 * Holds a unique marker object that onAction receives for workout clicks.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

internal object ChallengePreviewScreenContent1122Action {
    val Workout: Any = Any()
}
