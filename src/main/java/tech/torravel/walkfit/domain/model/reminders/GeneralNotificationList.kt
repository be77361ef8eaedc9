package tech.torravel.walkfit.domain.model.reminders

class GeneralNotificationList(
    val notifications: List<GeneralNotification>
)
