/*
 * Declares a Hilt entry point that hands out the concrete navigator implementations, so code built
 * outside injection, such as composables, can fetch them through a context.
 */
package tech.torravel.walkfit.features.workout_plan.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import tech.torravel.walkfit.navigation.HistoryNavigatorImpl
import tech.torravel.walkfit.navigation.PlanDetailsNavigatorImpl
import tech.torravel.walkfit.navigation.PlansNavigatorImpl
import tech.torravel.walkfit.navigation.WorkoutProgramNavigatorImpl

@EntryPoint
@InstallIn
internal interface ToolsEntryPoint {
    fun getPlansNavigator(): PlansNavigatorImpl
    fun getWorkoutProgramNavigator(): WorkoutProgramNavigatorImpl
    fun getPlanDetailsNavigator(): PlanDetailsNavigatorImpl
    fun getHistoryNavigator(): HistoryNavigatorImpl
}
