/*
 * Selector that reads the isWorkoutProgramEnabled flag from a RemoteConfigs object and returns it
 * unchanged.
 */
package tech.torravel.walkfit.features.settings.personal_details

import tech.torravel.walkfit.remote_config.models.RemoteConfigs

private object IsWorkoutProgramEnabledSelector : (RemoteConfigs) -> Boolean {
    override fun invoke(items: RemoteConfigs): Boolean {
        return items.isWorkoutProgramEnabled
    }
}
