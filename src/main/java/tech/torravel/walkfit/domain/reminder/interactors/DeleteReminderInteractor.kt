package tech.torravel.walkfit.domain.reminder.interactors

interface DeleteReminderInteractor
