/*
 * Contract for one free-walk goal kind: its target and enabled state, lifecycle-bound flows and
 * view setup, and suspend queries that compute progress, display texts and whether the goal is
 * met.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk.strategy

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.flow.Flow

import tech.torravel.walkfit.ui.widgets.property.PropertyView

interface FreeWalkGoalStrategy {

    val isEnabled: Boolean

    val goal: Number

    val titleResId: Int

    fun getFlows(lifecycleOwner: LifecycleOwner): List<Flow<*>>

    /**
     * Returns a lambda with a PropertyView receiver, so the caller applies it to its own view.
     */
    fun getViewInitializer(lifecycleOwner: LifecycleOwner): PropertyView.() -> Unit

    suspend fun getProgress(): Number

    suspend fun getProgressText(context: Context): String

    suspend fun getValueText(context: Context): String

    suspend fun getTargetText(context: Context): String

    suspend fun getDescription(context: Context): String

    suspend fun isGoalAchieved(): Boolean
}
