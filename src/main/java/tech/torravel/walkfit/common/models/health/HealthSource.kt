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
