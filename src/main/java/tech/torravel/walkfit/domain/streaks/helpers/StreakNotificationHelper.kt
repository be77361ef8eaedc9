/*
 * Declares an empty interface with no members, so it can only be used as a type.
 */
package tech.torravel.walkfit.domain.streaks.helpers

interface StreakNotificationHelper
