package tech.torravel.fitapps_testania.client

import tech.torravel.fitapps_testania.data.exceptions.InvalidProductsException
import tech.torravel.fitapps_testania.data.model.ScreenDataApiModel
import tech.torravel.fitapps_testania.data.model.TestaniaFlowApiModel

/**
 * Checks a flow before it is used; validate throws when the flow cannot run.
 */
abstract class TestaniaFlowValidator {

    abstract fun isPaymentScreen(screen: ScreenDataApiModel): Boolean

    abstract fun isScreenSupported(screen: ScreenDataApiModel): Boolean

    abstract fun shouldValidateProducts(screen: ScreenDataApiModel): Boolean

    abstract suspend fun validateProducts(productIds: Set<String>): Boolean

    /**
     * Every screen must be supported, and the products of the payment screens that ask for it
     * must be valid in the store.
     */
    suspend fun validate(flow: TestaniaFlowApiModel) {
        val screens = flow.screens.orEmpty()
        screens.firstOrNull { !isScreenSupported(it) }?.let {
            throw IllegalArgumentException("Unsupported screen ${it.id} in flow ${flow.name}")
        }
        val productIds = screens
            .filter { isPaymentScreen(it) && shouldValidateProducts(it) }
            .flatMap { it.products.orEmpty() }
            .toSet()
        if (productIds.isNotEmpty() && !validateProducts(productIds)) {
            throw InvalidProductsException("Invalid products $productIds in flow ${flow.name}")
        }
    }
}
