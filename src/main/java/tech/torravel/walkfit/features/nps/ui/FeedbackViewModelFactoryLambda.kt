/*
 * Holds a feedback type, rating and step, and builds an NpsViewModel from them when called with an
 * NpsViewModel.AssistedFactory.
 */
package tech.torravel.walkfit.features.nps.ui

import tech.torravel.fitapps_nps.domain.model.enum_.FeedbackType

class FeedbackViewModelFactoryLambda(
    private val feedbackType: FeedbackType,
    private val rating: Int,
    private val step: Int
) : (NpsViewModel.AssistedFactory) -> NpsViewModel {
    override fun invoke(factory: NpsViewModel.AssistedFactory): NpsViewModel {
        // The step is passed as the initial rate-us score, and only the feedback type's key is
        // passed.
        return factory.create(initialRating = rating, initialRateUsScore = step, feedbackTypeKey = feedbackType.key)
    }
}
