/*
 * Holds product ids under the Gson key product_ids. Passing a LinkedHashSet keeps its insertion
 * order when the set is serialized.
 */
package tech.torravel.fitapps_billing.subs_manager.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
internal data class ProductsApiModel(
    @SerializedName("product_ids")
    val productIds: Set<String>
) {
    // Keeps the given set instance as is
    constructor(productIds: LinkedHashSet<String>) : this(productIds as Set<String>)
}
