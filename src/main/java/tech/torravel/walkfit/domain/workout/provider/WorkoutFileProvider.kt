/*
 * Declares no members, so it serves only as a shared type.
 */
package tech.torravel.walkfit.domain.workout.provider

interface WorkoutFileProvider
