package tech.torravel.walkfit.domain.reminder.providers

interface ReminderConditionProvider {
    /**
     * Whether this condition lets the reminder be shown now.
     */
    suspend fun canShow(): Boolean
}
