/*
 * Keeps the OAuth access and refresh tokens in a separate encrypted settings store built by the
 * injected factory. Each token is a property delegated to a nullable string key. The same store is
 * also exposed as a coroutine-based FlowSettings, so callers can observe or clear it.
 */
package tech.torravel.fitapps_watch.data.prefs

import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.Settings
import com.russhwolf.settings.coroutines.FlowSettings
import com.russhwolf.settings.coroutines.toFlowSettings
import com.russhwolf.settings.nullableString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlin.properties.ReadWriteProperty

/**
 * Менеджер шифрованнных настроек. Создает отдельный файл с настройками. Используется для хранения
 * данных пользователя: токены.
 */
class EncryptedPrefsManager(createSettings: (name: String, encryptionKey: String) -> Settings) {

    /**
     * The first argument names the store file and the second is passed as the factory's
     * encryptionKey.
     */
    private val settings: Settings = createSettings("prefs_encrypt_watch_fit_bit", "prefs_watch_fit_bit")

    /**
     * The factory must return an ObservableSettings, or this cast throws when the class is
     * constructed.
     */
    val flowSettings: FlowSettings = (settings as ObservableSettings).toFlowSettings(Dispatchers.Main)

    /**
     * Reading gives null when the key is absent, and assigning null removes the key.
     */
    private val accessTokenProperty: ReadWriteProperty<Any?, String?> = settings.nullableString(KEY_ACCESS_TOKEN)
    private val refreshTokenProperty: ReadWriteProperty<Any?, String?> = settings.nullableString(KEY_REFRESH_TOKEN)

    var accessToken: String? by accessTokenProperty

    var refreshToken: String? by refreshTokenProperty

    /**
     * The access token, emitted again each time it changes.
     */
    val accessTokenFlow: Flow<String?> = flowSettings.getStringOrNullFlow(KEY_ACCESS_TOKEN)

    companion object {
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
    }
}
