/*
 * Defines the kinds of item a program list is built from: a plan title, plan rows, parameter info
 * and an about section. Plan rows and info each have a skeleton variant for when data is still
 * pending. Every item exposes a string key. The fixed keys all differ from each other, and only
 * plan rows build their key from data.
 */
package tech.torravel.walkfit.features.workout.program.ui.program.models

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import tech.torravel.walkfit.common.models.user.enums.FitnessLevel
import tech.torravel.walkfit.domain.workout.model.WorkoutLimitsData
import tech.torravel.walkfit.features.workout.program.components.IndicatorOrientation
import tech.torravel.walkfit.features.workout.program.components.IndicatorState
import tech.torravel.walkfit.models.workout.TrainingPlan

@Stable
internal sealed interface ProgramItems {
    val key: String

    @Stable
    sealed class Plan : ProgramItems {

        @Immutable
        data object Title : Plan() {
            override val key: String = "plan_title"
        }

        @Immutable
        data object Skeleton : Plan() {
            override val key: String = "plan_skeleton"
        }

        @Immutable
        data class Data(
            val plan: TrainingPlan,
            val completed: Int,
            val state: IndicatorState,
            val orientation: IndicatorOrientation,
            val isFreemium: Boolean,
            val levelNumber: Int,
        ) : Plan() {
            /**
             * The key comes from the plan title, so a plan titled "Walk 1" gives "plan_Walk 1".
             * Two plans with equal titles would produce the same key.
             */
            override val key: String = "plan_${plan.title}"
        }
    }

    @Stable
    sealed class Info : ProgramItems {

        @Immutable
        data object Skeleton : Info() {
            override val key: String = "params_skeleton"
        }

        @Immutable
        data class Data(
            val level: FitnessLevel,
            val workouts: Int,
            val limits: WorkoutLimitsData,
        ) : Info() {
            /**
             * This key is fixed, so every Info.Data instance shares it whatever its level,
             * workouts or limits.
             */
            override val key: String = "params_data"
        }
    }

    data object About : ProgramItems {
        override val key: String = "about"
    }
}
