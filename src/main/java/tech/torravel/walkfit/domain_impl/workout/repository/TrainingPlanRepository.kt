package tech.torravel.walkfit.domain_impl.workout.repository

/**
 * Internal marker interface; it declares no members for implementers to provide.
 */
internal interface TrainingPlanRepository
