package tech.torravel.walkfit.domain_impl.awards.repository

/**
 * Declares no members, so code typed to it can call nothing.
 */
interface AwardsRepository
