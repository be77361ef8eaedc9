/*
 * Defines the entries of the program screen's list, each carrying a string key. Info and Plan each
 * have a Skeleton variant next to their data variant, so a section can show a placeholder in its
 * place while loading. The Info, About and Plan singleton entries use constant keys. Plan.Data
 * builds its key from the plan's id, so keys stay unique only while plan ids are unique.
 */
package tech.torravel.walkfit.features.workout_plan.ui.program.models

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import tech.torravel.walkfit.common.models.user.enums.FitnessLevel
import tech.torravel.walkfit.domain.workout.model.WorkoutLimitsData
import tech.torravel.walkfit.features.workout_plan.ui.program.components.IndicatorOrientation
import tech.torravel.walkfit.features.workout_plan.ui.program.components.IndicatorState
import tech.torravel.walkfit.models.workout.TrainingPlan

@Stable
sealed interface ProgramItems {
    /**
     * Identity of the entry in the list. Every implementation below supplies a distinct literal,
     * except Plan.Data, whose key is built from its plan.
     */
    val key: String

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
            override val key: String = "params_data"
        }
    }

    data object About : ProgramItems {
        override val key: String = "about"
    }

    @Stable
    sealed class Plan : ProgramItems {
        @Immutable
        data object Skeleton : Plan() {
            override val key: String = "plan_skeleton"
        }

        @Immutable
        data object Title : Plan() {
            override val key: String = "plan_title"
        }

        @Immutable
        data class Data(
            val plan: TrainingPlan,
            val completed: Int,
            val state: IndicatorState,
            val orientation: IndicatorOrientation,
            val levelNumber: Int,
        ) : Plan() {
            /**
             * Two Plan.Data items with the same plan id get the same key, whatever their progress
             * or indicator fields.
             */
            override val key: String = "plan_${plan.id}"
        }
    }
}
