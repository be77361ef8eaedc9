/*
 * Marker interface with no members, implemented by WorkoutStepsProviderImpl.
 */
package tech.torravel.fitapps_watch.provider.workout_activity

interface WorkoutStepsProvider
