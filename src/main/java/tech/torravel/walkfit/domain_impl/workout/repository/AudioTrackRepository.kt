package tech.torravel.walkfit.domain_impl.workout.repository

/**
 * Marker interface with no members, visible only inside this module.
 */
internal interface AudioTrackRepository
