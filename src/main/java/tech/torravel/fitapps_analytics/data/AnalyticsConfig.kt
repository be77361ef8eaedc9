package tech.torravel.fitapps_analytics.data

/**
 * Settings of one analytics service.
 */
interface AnalyticsConfig
