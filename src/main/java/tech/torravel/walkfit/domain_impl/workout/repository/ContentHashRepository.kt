package tech.torravel.walkfit.domain_impl.workout.repository

/**
 * Empty marker interface, internal to this module, declaring no operations.
 */
internal interface ContentHashRepository
