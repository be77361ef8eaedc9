package tech.torravel.walkfit.common.models.health

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class HealthSource(override val key: String) : EnumWithKey {

    PEDOMETER("pedometer"),
    GOOGLE_FIT("google_fit"),
    FITBIT("fitbit"),
    HEALTH_SERVICE("health_service"),
    HEALTH_KIT("health_kit");

    companion object {

        /**
         * Builds a fresh mutable list in declaration order on every call, so callers can modify
         * the result without affecting later calls.
         */
        fun getSourcesExceptHealthKit(): ArrayList<HealthSource> {
            val list = ArrayList<HealthSource>()
            for (value in entries) {
                if (value != HEALTH_KIT) {
                    list.add(value)
                }
            }
            return list
        }

    }

}

/**
 * True for sources whose data reaches the app through the backend (Fitbit and HealthKit are
 * connected via the server's integrations list), false for on-device sources.
 */
fun HealthSource.isRemoteSource(): Boolean = this == HealthSource.FITBIT || this == HealthSource.HEALTH_KIT
