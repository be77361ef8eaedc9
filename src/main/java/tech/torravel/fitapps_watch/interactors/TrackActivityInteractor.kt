/*
 * Keeps a private DataRepository reference and declares no members or operations.
 */
package tech.torravel.fitapps_watch.interactors

import tech.torravel.fitapps_watch.data.repository.DataRepository

class TrackActivityInteractor(
    val repository: DataRepository,
)
