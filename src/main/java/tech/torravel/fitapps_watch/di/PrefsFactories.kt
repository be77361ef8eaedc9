package tech.torravel.fitapps_watch.di

import com.russhwolf.settings.Settings

/**
 * Makes the settings file of the given name.
 */
typealias PrefsFactory = (fileName: String) -> Settings

/**
 * Makes an encrypted settings file; the second name is the plain file used when encryption fails.
 */
typealias EncryptedPrefsFactory = (encFileName: String, fileName: String) -> Settings
