/*
 * Declares a marker interface that has no members to implement.
 */
package tech.torravel.walkfit.features.workout.tracker.providers

interface WorkoutControllerProvider
