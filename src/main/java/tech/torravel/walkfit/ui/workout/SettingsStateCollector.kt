/*
 * Mirrors a Boolean settings flow onto the settings switch and the settings button's selected
 * state; collectSettingsState feeds it the whole flow or only its first value.
 */
package tech.torravel.walkfit.ui.workout

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.take

// Collects the settings state flow, only its first value when firstOnly is set.
suspend fun collectSettingsState(
    flow: Flow<Boolean>,
    firstOnly: Boolean,
    fragment: WorkoutTrackerFragment,
) {
    val source = if (firstOnly) flow.take(1) else flow
    source.collect(SettingsStateCollector(fragment))
}

class SettingsStateCollector(
    private val fragment: WorkoutTrackerFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Cancellation check comes first, so a cancelled collector leaves both views untouched.
        currentCoroutineContext().ensureActive()
        val isEnabled = value

        // Both views always take the same value, keeping switch and button in step.
        fragment.binding.settingsContainer.settingsSwitch.isChecked = isEnabled
        fragment.binding.settingsButton.isSelected = isEnabled
    }
}
