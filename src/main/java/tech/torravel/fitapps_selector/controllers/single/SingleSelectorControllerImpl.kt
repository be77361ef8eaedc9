/*
 * Lifecycle-observing controller that routes the single selected id of a SelectGroup to
 * onSelectedIdsChange only while its owner is resumed.
 */
package tech.torravel.fitapps_selector.controllers.single

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import tech.torravel.fitapps_selector.controllers.BaseSelectorController
import tech.torravel.fitapps_selector.widgets.SelectGroup

internal class SingleSelectorControllerImpl<T> :
    BaseSelectorController<T, SelectGroup>(),
    SingleSelectorController<T>,
    LifecycleObserver,
    SingleSelectorController.Callback<T> {

    /**
     * Detaching on pause stops selection events while the owner is not resumed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        selectGroup.setOnSelectedChangeListener(null)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        // The listener passes one Int here, not a list, because SelectGroup keeps one selection.
        selectGroup.setOnSelectedChangeListener { id -> onSelectedIdsChange(id) }
    }

    // Вызывается при изменении выбранного элемента
    private fun onSelectedIdsChange(selectedId: Int) {
    }
}
