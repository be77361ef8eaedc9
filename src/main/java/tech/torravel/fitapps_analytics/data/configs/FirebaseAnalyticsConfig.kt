package tech.torravel.fitapps_analytics.data.configs

import tech.torravel.fitapps_analytics.data.AnalyticsConfig

class FirebaseAnalyticsConfig : AnalyticsConfig
