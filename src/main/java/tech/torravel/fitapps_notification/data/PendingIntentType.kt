package tech.torravel.fitapps_notification.data

/**
 * The component that a click on the notification starts.
 */
enum class PendingIntentType {
    Activity,
    Broadcast,
    Service,
    ForegroundService,
}
