package shared.core.app.domain.interactors.fitbit

import tech.torravel.fitapps_watch.interactors.base.property.PropertyInteractor

/**
 * Reads and writes whether the Fitbit integration dialog was shown.
 */
interface IsFitbitIntegrationDialogWasShownPropertyInteractor : PropertyInteractor<Boolean>
