/*
 * An empty interface that declares no members, so implementing it requires nothing.
 */
package tech.torravel.walkfit.features.workout.providers

interface WorkoutControllerProvider
