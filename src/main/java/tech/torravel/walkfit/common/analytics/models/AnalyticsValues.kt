/*
 * Groups the allowed analytics values as enums implementing EnumWithKey. Each constant exposes its
 * string through key, so callers send key rather than the enum name.
 */
package tech.torravel.walkfit.common.analytics.models

import tech.torravel.fitapps_core.enums.EnumWithKey

@Suppress("KotlinConstantConditions")
object AnalyticsValues {

    enum class AppSessionSource(override val key: String) : EnumWithKey {
        Cold("cold"),
        Liner("liner"),
    }

    /**
     * Mixes the boolean strings true and false with onboarding step identifiers, so one enum
     * supplies both kinds of value.
     */
    enum class Value(override val key: String) : EnumWithKey {
        DefaultTrue("true"),
        DefaultFalse("false"),

        Gender("gender"),
        Height("height"),
        BodyWeight("body_weight"),
        TargetBodyWeight("target_body_weight"),
        ActivityLevel("activity_level"),
        DailyStepGoal("daily_step_goal"),
    }

    enum class Action(override val key: String) : EnumWithKey {
        Next("next"),
        Select("select"),
        Start("start"),
        Allow("allow"),
    }

    enum class ProgramSource(override val key: String) : EnumWithKey {
        Dashboard("dashboard"),
        Tab("tab")
    }

    enum class ScreenState(override val key: String) : EnumWithKey {
        View("view"),
        End("end")
    }

    /**
     * The key strings use underscores, while the constant names carry a Type suffix that is absent
     * from the keys.
     */
    enum class UserType(override val key: String) : EnumWithKey {
        WithoutProgramType("without_program"),
        WithProgramType("with_program"),
    }

}
