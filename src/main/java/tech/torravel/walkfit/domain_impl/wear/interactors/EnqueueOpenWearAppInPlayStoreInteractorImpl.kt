package tech.torravel.walkfit.domain_impl.wear.interactors

import android.content.Context
import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.walkfit.domain.wear.interactors.EnqueueOpenWearAppInPlayStoreInteractor

/**
 * Declares no members beyond the injected context.
 */
@Bound
class EnqueueOpenWearAppInPlayStoreInteractorImpl(
    val context: Context,
) : EnqueueOpenWearAppInPlayStoreInteractor
