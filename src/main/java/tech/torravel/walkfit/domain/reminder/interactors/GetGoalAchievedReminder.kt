/*
 * Declares a suspending operator that returns a nullable Reminder, so every caller must handle a
 * null result.
 */
package tech.torravel.walkfit.domain.reminder.interactors

import tech.torravel.walkfit.models.reminder.Reminder

interface GetGoalAchievedReminder {
    suspend operator fun invoke(): Reminder?
}
