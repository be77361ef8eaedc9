package tech.torravel.walkfit.domain_impl.testania

import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.fitapps_testania.data.model.ScreenDataApiModel
import tech.torravel.walkfit.domain.testania.TestaniaConfig
import tech.torravel.walkfit.models.testania.InnerProductId

@Bound
class TestaniaConfigImpl : TestaniaConfig {

    /**
     * Both boolean fields are always false and the last field null; a null payingProductIds stays
     * null rather than an empty list.
     */
    private fun createScreenData(
        id: String,
        groupId: Int = 0,
        payingProductIds: List<InnerProductId>? = null,
    ): ScreenDataApiModel = ScreenDataApiModel(
        id,
        groupId,
        false,
        false,
        payingProductIds?.map(InnerProductId::id),
        null,
    )

    companion object
}
