/*
 * Fills in the shared CollectAndSendActivitiesToDataClientInteractor with phone-specific settings:
 * the RECEIVE_PHONE_ACTIVITIES capability key, the phone data client and the wearable nodes
 * manager. The class adds no behaviour of its own, so all collecting and sending comes from the
 * base class.
 */
package tech.torravel.walkfit.domain_impl.wear.interactors

import it.czerwinski.android.hilt.annotations.BoundTo
import tech.torravel.fitapps_data_manager.domain.model.ActivitySource
import tech.torravel.fitapps_data_manager.manager.FitnessDataManager
import tech.torravel.walkfit.domain.wear.interactors.CollectAndSendPhoneActivitiesToPhoneInteractor
import tech.torravel.walkfit.domain.wear.models.WearCapability
import tech.torravel.walkfit.shared.data.client.ActivitiesDataClient
import tech.torravel.walkfit.shared.domain.interactor.CollectAndSendActivitiesToDataClientInteractor
import tech.torravel.walkfit.shared.utils.WearableNodesManager
import javax.inject.Inject

/**
 * allowedSources is a one-element set holding only ActivitySource.Phone. Any change to which
 * sources are collected has to be made there.
 */
@BoundTo(supertype = CollectAndSendPhoneActivitiesToPhoneInteractor::class)
internal class CollectAndSendPhoneActivitiesToPhoneInteractorImpl @Inject constructor(
    fitnessDataManager: FitnessDataManager,
    phone: ActivitiesDataClient.Phone,
    wearableNodesManager: WearableNodesManager,
) : CollectAndSendActivitiesToDataClientInteractor(
    capability = WearCapability.RECEIVE_PHONE_ACTIVITIES.key,
    allowedSources = setOf(ActivitySource.Phone),
    fitnessDataManager = fitnessDataManager,
    dataClient = phone,
    manager = wearableNodesManager
), CollectAndSendPhoneActivitiesToPhoneInteractor
