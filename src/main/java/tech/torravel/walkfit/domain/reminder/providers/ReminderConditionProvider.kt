package tech.torravel.walkfit.domain.reminder.providers

interface ReminderConditionProvider {
    /**
     * It returns Unit, so any outcome of the check is a side effect rather than a returned value.
     */
    suspend fun checkReminderCondition()
}
