package tech.torravel.fitapps_analytics.events

/**
 * Base of the library's product and marketing events.
 */
abstract class Event
