/*
 * Declares an interface without members, leaving implementers nothing to define.
 */
package tech.torravel.walkfit.domain.workout.interactors.training_plan

interface GetSelectedTrainingPlanInteractor
