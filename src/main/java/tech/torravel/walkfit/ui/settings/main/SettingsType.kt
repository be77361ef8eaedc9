/*
 * Enumerates the settings entries. Each constant's name doubles as its button row key.
 */
package tech.torravel.walkfit.ui.settings.main

import tech.torravel.walkfit.components_compose.ButtonState

enum class SettingsType {
    Freemium,
    PersonalDetails,
    AccountSettings,
    Integrations,
    AdvancedSettings,
    Reminders,
    Guides,
    Blog,
    ContactUs,
    Legal,
    FAQ,
    CancelSubscription,
}

/**
 * Default button: no indicator, enabled.
 */
fun SettingsType.toButtonItem(): SettingsItem.Button {
    return SettingsItem.Button(this, false, ButtonState.Enabled)
}
