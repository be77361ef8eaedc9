/*
 * Error categories carried by the error toast effect.
 */
package tech.torravel.walkfit.ui.settings.main.model

enum class SettingsErrorType {
    NetworkError,
    UnknownError,
}
