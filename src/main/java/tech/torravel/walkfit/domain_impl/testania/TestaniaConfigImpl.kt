package tech.torravel.walkfit.domain_impl.testania

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_testania.data.model.ScreenDataApiModel
import tech.torravel.walkfit.domain.testania.TestaniaConfig
import tech.torravel.walkfit.models.testania.InnerProductId

@Bound
class TestaniaConfigImpl @Inject constructor() : TestaniaConfig {

    /**
     * Both boolean fields are always false and the last field null; null product ids stay null
     * rather than an empty list.
     */
    fun createScreenApiModel(
        id: String,
        groupId: Int = 0,
        paymentSubscriptionOptionsIntroductions: List<InnerProductId>? = null,
    ): ScreenDataApiModel = ScreenDataApiModel(
        id,
        groupId,
        false,
        false,
        paymentSubscriptionOptionsIntroductions?.map(InnerProductId::id),
        null,
    )

    companion object
}
