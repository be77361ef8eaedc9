package tech.torravel.walkfit.domain.reminder.providers

interface ReminderScheduler
