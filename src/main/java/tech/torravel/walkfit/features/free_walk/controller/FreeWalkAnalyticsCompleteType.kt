/*
 * Ways a free walk can end for analytics, each paired with its lowercase string id.
 */
package tech.torravel.walkfit.features.free_walk.controller

enum class FreeWalkAnalyticsCompleteType(val typeId: String) {
    CLOSE("close"),
    COMPLETE("complete")
}
