/*
 * Declares an injectable class whose constructor takes an ActivityRepository; its body defines no
 * methods.
 */
package tech.torravel.fitapps_data_manager.domain.interactors

import javax.inject.Inject
import tech.torravel.fitapps_data_manager.data.repository.ActivityRepository

class GetActivitiesPerSecondInteractor @Inject constructor(
    private val repository: ActivityRepository,
) {

}
