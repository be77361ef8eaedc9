package tech.torravel.fitapps_core_android.ui.base.controller.bottom_navigation

import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import tech.torravel.fitapps_core.enums.EnumWithId

/**
 * Drives a bottom navigation bar whose menu item ids are the tabs' ids: selecting a tab runs its
 * action, then [onTabSelected]. The bar starts on [startTab].
 */
class BottomNavigationController<T : EnumWithId>(
    val fragment: Fragment,
    private val startTab: T,
    private val tabActions: Map<T, () -> Any?>,
    private val onTabSelected: ((T) -> Any?)? = null,
    val animations: Animations = Animations(),
) {

    /** How switching tabs is animated; the tabs' own transitions apply. */
    class Animations

    private var view: BottomNavigationView? = null

    var currentTab: T? = null
        private set

    fun bind(view: BottomNavigationView) {
        this.view = view
        view.setOnItemSelectedListener { item ->
            val tab = tabActions.keys.firstOrNull { it.id == item.itemId } ?: return@setOnItemSelectedListener false
            select(tab)
            true
        }
        openTab(currentTab ?: startTab)
    }

    /** Shows [tab], as if the user picked it. */
    fun openTab(tab: T) {
        val view = view
        if (view == null || view.selectedItemId == tab.id && currentTab == tab) {
            if (view == null) currentTab = tab
            return
        }
        if (view.selectedItemId == tab.id) select(tab) else view.selectedItemId = tab.id
    }

    private fun select(tab: T) {
        currentTab = tab
        tabActions[tab]?.invoke()
        onTabSelected?.invoke(tab)
    }
}
