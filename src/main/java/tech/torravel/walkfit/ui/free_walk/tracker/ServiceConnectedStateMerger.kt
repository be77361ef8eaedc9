/*
 * Returns last when last and current are equal, otherwise null; routeState is accepted but never
 * read.
 */
package tech.torravel.walkfit.ui.free_walk.tracker

import tech.torravel.walkfit.shared.domain.model.enums.FreeWalkState

class ServiceConnectedStateMerger {
    suspend operator fun invoke(routeState: FreeWalkState?, last: String?, current: String?): String? {
        return if (last == current) last else null
    }
}
