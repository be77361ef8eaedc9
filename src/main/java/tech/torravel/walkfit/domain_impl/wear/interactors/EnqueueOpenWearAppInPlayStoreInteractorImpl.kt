/*
 * Binds the Play Store wear-app interactor interface to a class that holds the application context
 * and declares no other members of its own.
 */
package tech.torravel.walkfit.domain_impl.wear.interactors

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.walkfit.domain.wear.interactors.EnqueueOpenWearAppInPlayStoreInteractor
import javax.inject.Inject

@Bound
class EnqueueOpenWearAppInPlayStoreInteractorImpl @Inject constructor(
    @ApplicationContext val context: Context,
) : EnqueueOpenWearAppInPlayStoreInteractor
