/*
 * Classifies settings errors as either network failures or any other, unknown failure.
 */
package tech.torravel.walkfit.features.settings.profile.ui.settings.model

enum class SettingsErrorType {
    NetworkError,
    UnknownError,
}
