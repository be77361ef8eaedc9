/*
 * Converts a set of award types to and from a JSON object that maps each category key to the list
 * of award keys in that category, for a String data store field.
 */
package tech.torravel.walkfit.data.main.mapper

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import tech.torravel.fitapps_core_android.data_store.DataStoreMapper
import tech.torravel.walkfit.models.awards.AwardType
import tech.torravel.walkfit.serialization.appJson

class AwardTypeListMapper : DataStoreMapper<String, Set<AwardType>> {

    override fun fromStore(store: String): Set<AwardType> {
        val typeCategoryToAwardsKey = appJson.decodeFromString<Map<String, List<String>>>(store)

        // Pairs that fromKeyAndCategoryKey cannot resolve give null and are dropped silently, so
        // unknown stored keys vanish on the next save.
        return typeCategoryToAwardsKey
            .flatMap { (categoryKey, awardKeys) ->
                awardKeys.mapNotNull { key -> AwardType.fromKeyAndCategoryKey(key, categoryKey) }
            }
            .toSet()
    }

    override fun toStore(read: Set<AwardType>): String {
        // An empty set encodes to {}, and groupBy keeps the order in which categories are first
        // met.
        val typeCategoryToAwardsKey = read
            .groupBy { it.category.key }
            .mapValues { entry -> entry.value.map { it.key } }

        return appJson.encodeToString(typeCategoryToAwardsKey)
    }
}
