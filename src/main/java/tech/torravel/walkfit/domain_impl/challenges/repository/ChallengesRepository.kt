package tech.torravel.walkfit.domain_impl.challenges.repository

/**
 * Declares no members of its own.
 */
interface ChallengesRepository
