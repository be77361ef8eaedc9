/*
 * Names which integrations screen to open first: the default one or Fitbit connect.
 */
package tech.torravel.walkfit.features.settings.integrations.navigations

enum class IntegrationStartScreen {
    Default,
    FitbitConnect
}
