// Stand-in for com.google.firebase:firebase-config (not served; Remote Config needs Google's
// server). It serves the app's own values: the defaults the app sets, else the static defaults
// ("", 0, false), which the app's parsers turn into their built-in defaults. A fetch reaches no
// server and activates nothing new.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    private val defaults = LinkedHashMap<String, String>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private var lastFetchStatus = LAST_FETCH_STATUS_NO_FETCH_YET
    private var fetchTimeMillis = -1L

    val info: FirebaseRemoteConfigInfo
        get() = object : FirebaseRemoteConfigInfo {
            override val fetchTimeMillis: Long = this@FirebaseRemoteConfig.fetchTimeMillis
            override val lastFetchStatus: Int = this@FirebaseRemoteConfig.lastFetchStatus
            override val configSettings: FirebaseRemoteConfigSettings = settings
        }

    val all: Map<String, FirebaseRemoteConfigValue>
        @Synchronized get() = defaults.mapValues { (_, value) -> Value(value, VALUE_SOURCE_DEFAULT) }

    /**
     * The stored settings are never consulted, so every fetch reports success at once with no
     * interval or timeout, whereas the library throttles fetches by minimumFetchIntervalInSeconds
     * and can record failure or throttling.
     */
    @Synchronized
    fun fetch(): Task<Void?> {
        lastFetchStatus = LAST_FETCH_STATUS_SUCCESS
        fetchTimeMillis = System.currentTimeMillis()
        return Tasks.forResult(null)
    }

    /** Nothing is fetched, so nothing new is activated: the task gives false. */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    fun fetchAndActivate(): Task<Boolean> {
        fetch()
        return activate()
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        synchronized(this) { this.settings = settings }
        return Tasks.forResult(null)
    }

    @Synchronized
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        this.defaults.clear()
        defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    fun getValue(key: String): FirebaseRemoteConfigValue = synchronized(this) { defaults[key] }
        ?.let { Value(it, VALUE_SOURCE_DEFAULT) }
        ?: Value(DEFAULT_VALUE_FOR_STRING, VALUE_SOURCE_STATIC)

    fun getString(key: String): String = getValue(key).asString()

    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()

    fun getLong(key: String): Long = getValue(key).asLong()

    fun getDouble(key: String): Double = getValue(key).asDouble()

    private class Value(private val value: String, override val source: Int) : FirebaseRemoteConfigValue {
        override fun asString(): String = value
        override fun asLong(): Long = if (source == VALUE_SOURCE_STATIC) DEFAULT_VALUE_FOR_LONG else value.toLong()
        override fun asDouble(): Double = if (source == VALUE_SOURCE_STATIC) DEFAULT_VALUE_FOR_DOUBLE else value.toDouble()
        override fun asBoolean(): Boolean = when {
            source == VALUE_SOURCE_STATIC -> DEFAULT_VALUE_FOR_BOOLEAN
            value.lowercase() in TRUE_VALUES -> true
            value.lowercase() in FALSE_VALUES -> false
            else -> throw IllegalArgumentException("[Value: $value] cannot be interpreted as a boolean.")
        }
    }

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_LONG = 0L
        const val DEFAULT_VALUE_FOR_DOUBLE = 0.0
        const val DEFAULT_VALUE_FOR_BOOLEAN = false
        const val LAST_FETCH_STATUS_SUCCESS = -1
        const val LAST_FETCH_STATUS_NO_FETCH_YET = 0
        const val LAST_FETCH_STATUS_FAILURE = 1
        const val LAST_FETCH_STATUS_THROTTLED = 2
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private val FALSE_VALUES = setOf("0", "false", "f", "no", "n", "off", "")

        private val sharedInstance by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = sharedInstance
    }
}

interface FirebaseRemoteConfigValue {
    val source: Int
    fun asString(): String
    fun asLong(): Long
    fun asDouble(): Double
    fun asBoolean(): Boolean
}

interface FirebaseRemoteConfigInfo {
    val fetchTimeMillis: Long
    val lastFetchStatus: Int
    val configSettings: FirebaseRemoteConfigSettings
}
