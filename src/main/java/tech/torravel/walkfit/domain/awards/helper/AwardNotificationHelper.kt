package tech.torravel.walkfit.domain.awards.helper

/**
 * Declares no members, so it serves only as a type for binding and lookup.
 */
interface AwardNotificationHelper
