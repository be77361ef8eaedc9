package tech.torravel.fitapps_analytics.data

class DefaultAnalyticsEvents
