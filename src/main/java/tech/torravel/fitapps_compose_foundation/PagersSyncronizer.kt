package tech.torravel.fitapps_compose_foundation

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow

/**
 * Keeps the given pagers on one page: when one of them lands on another page, the others jump to
 * it. When [key] changes (not on the first composition), all of them go back to page 0.
 */
@Composable
fun PagersSyncronizer(key: Any?, pagerStates: Array<PagerState>) {
    // Holds the key the pagers were last reset for, across recompositions.
    val lastKey = remember { arrayOf(key) }
    LaunchedEffect(key, *pagerStates) {
        if (lastKey[0] != key) {
            lastKey[0] = key
            pagerStates.forEach { it.scrollToPage(0) }
        } else {
            // The first pager leads when they start apart.
            val page = pagerStates.firstOrNull()?.currentPage ?: return@LaunchedEffect
            pagerStates.forEach { if (it.currentPage != page) it.scrollToPage(page) }
        }
        var previous = pagerStates.map { it.currentPage }
        snapshotFlow { pagerStates.map { it.currentPage } }.collect { pages ->
            // The pager whose page moved since the last step leads; the others follow it.
            val leader = pages.indices.firstOrNull { pages[it] != previous[it] }
            if (leader != null) {
                val page = pages[leader]
                pagerStates.forEachIndexed { index, state ->
                    if (index != leader && state.currentPage != page) state.scrollToPage(page)
                }
            }
            previous = pagerStates.map { it.currentPage }
        }
    }
}

@Composable
@JvmName("PagersSyncronizerVararg")
fun PagersSyncronizer(key: Any?, vararg pagerStates: PagerState) {
    PagersSyncronizer(key, arrayOf(*pagerStates))
}
