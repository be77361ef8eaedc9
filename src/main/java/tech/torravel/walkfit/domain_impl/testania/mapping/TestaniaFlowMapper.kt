/*
 * Converts each screen of the flow; null screens give an empty list, and one unmappable screen
 * makes the whole call throw.
 */
package tech.torravel.walkfit.domain_impl.testania.mapping

import tech.torravel.fitapps_testania.data.model.TestaniaFlowApiModel
import tech.torravel.walkfit.models.testania.TestaniaFlow

internal fun TestaniaFlowApiModel.toTestaniaFlow(): TestaniaFlow {
    return TestaniaFlow(
        flowName = name,
        data = screens?.map { it.toScreenData() }.orEmpty(),
    )
}
