// Stand-in for com.google.firebase:firebase-config (not served): the settings a fetch would use.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(builder: Builder) {
    val minimumFetchIntervalInSeconds: Long = builder.minimumFetchIntervalInSeconds
    val fetchTimeoutInSeconds: Long = builder.fetchTimeoutInSeconds

    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60L
            set(value) {
                require(value >= 0) { "Minimum interval between fetches has to be a non-negative number. $value is an invalid argument" }
                field = value
            }
        var fetchTimeoutInSeconds: Long = 60L
            set(value) {
                require(value >= 0) { "Fetch connection timeout has to be a non-negative number. $value is an invalid argument" }
                field = value
            }

        /**
         * Java sees this as setMinimumFetchIntervalInSecondsFluent, and the plain Java setter
         * returns nothing, unlike the library's setter, which returns the Builder.
         */
        @JvmName("setMinimumFetchIntervalInSecondsFluent")
        fun setMinimumFetchIntervalInSeconds(duration: Long): Builder = apply { minimumFetchIntervalInSeconds = duration }

        @JvmName("setFetchTimeoutInSecondsFluent")
        fun setFetchTimeoutInSeconds(duration: Long): Builder = apply { fetchTimeoutInSeconds = duration }

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(this)
    }
}
