/*
 * Maps an incoming Intent to a navigation effect: the deeplink handler resolves a destination,
 * each destination picks its MainEffect, and that effect is sent through mutableEvents.
 */
package tech.torravel.walkfit.ui.main

import android.content.Intent
import tech.torravel.walkfit.ui.main.deeplink.DeeplinkNavDestination
import tech.torravel.walkfit.ui.main.models.MainEffect

internal suspend fun MainViewModel.handleDeeplink(intent: Intent) {
    // When the handler returns null, no effect is sent.
    deeplinkHandler.handleIntent(intent)?.let { result ->
        val effect = when (result) {
            DeeplinkNavDestination.Achievements -> MainEffect.OpenAchievements
            DeeplinkNavDestination.Challenges -> MainEffect.OpenChallenges
            is DeeplinkNavDestination.Challenge -> MainEffect.OpenChallenge(result.type)
            DeeplinkNavDestination.FreeWalk -> MainEffect.OpenFreeWalk
            DeeplinkNavDestination.Reminders -> MainEffect.OpenReminders
            DeeplinkNavDestination.WorkoutProgram -> MainEffect.OpenWorkoutProgram
            DeeplinkNavDestination.RateUs -> MainEffect.OpenRateUs
            DeeplinkNavDestination.Integrations -> MainEffect.OpenIntegrations
        }
        mutableEvents.send(effect)
    }
}
