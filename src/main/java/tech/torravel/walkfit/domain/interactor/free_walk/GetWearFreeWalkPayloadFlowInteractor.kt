/*
 * Injectable class that stores the watch-side FreeWalkPayloadDataClient privately and defines no
 * methods of its own.
 */
package tech.torravel.walkfit.domain.interactor.free_walk

import javax.inject.Inject
import tech.torravel.walkfit.shared.data.client.base.FreeWalkPayloadDataClient

class GetWearFreeWalkPayloadFlowInteractor @Inject constructor(private val watchClient: FreeWalkPayloadDataClient.Watch)
