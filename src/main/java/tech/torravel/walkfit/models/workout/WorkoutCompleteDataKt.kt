/*
 * A workout counts as completed exactly when completedAtUTC is non-null.
 */
@file:JvmName("WorkoutCompleteDataKt")

package tech.torravel.walkfit.models.workout

val WorkoutCompleteData.isCompleted: Boolean
    get() = completedAtUTC != null
