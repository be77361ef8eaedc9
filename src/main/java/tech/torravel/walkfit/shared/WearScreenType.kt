/*
 * Lists watch screen types, each carrying a string key through EnumWithKey.
 */
package tech.torravel.walkfit.shared

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class WearScreenType(override val key: String) : EnumWithKey {
    StartScreen(""),

    ReviveApp("revive_app"),

    AwaitWorkout("await_workout")
}
