/*
 * Empty final class with no members of its own, so Java gives it only the default public
 * constructor.
 */
package tech.torravel.walkfit.features.workout_plan;

public final class WorkoutPlanResources {
}
