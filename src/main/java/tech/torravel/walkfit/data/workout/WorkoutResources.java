/*
 * Declares an empty final class in the workout data package, with no members.
 */
package tech.torravel.walkfit.data.workout;

public final class WorkoutResources {
}
