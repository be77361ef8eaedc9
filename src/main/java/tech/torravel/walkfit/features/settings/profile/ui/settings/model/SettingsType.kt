/*
 * Lists the kinds of settings entries and turns any of them into a Button row, with every flag
 * false unless the caller passes true.
 */
package tech.torravel.walkfit.features.settings.profile.ui.settings.model

import tech.torravel.walkfit.components_compose.ButtonState

enum class SettingsType {
    PersonalDetails,
    AccountSettings,
    Integrations,
    Widgets,
    Reminders,
    Guides,
    Blog,
    ContactUs,
    Legal,
    FAQ,
    CancelSubscription,
    PlanSettings;
}

fun SettingsType.createButton(
    showIndicator: Boolean = false,
    showNewLabel: Boolean = false,
    roundedTop: Boolean = false,
    roundedBottom: Boolean = false,
): SettingsItem.Button {
    // buttonState is always Enabled here, so a caller that needs another state has to copy the
    // returned Button.
    return SettingsItem.Button(
        type = this,
        showIndicator = showIndicator,
        showNewLabel = showNewLabel,
        buttonState = ButtonState.Enabled,
        roundedTop = roundedTop,
        roundedBottom = roundedBottom,
    )
}
