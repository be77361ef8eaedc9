/*
 * Lifecycle-observing controller that routes a FlowMultiSelectGroup's selection changes to
 * onSelectedIdsChange only while its owner is resumed.
 */
package tech.torravel.fitapps_selector.controllers.flow_multi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import tech.torravel.fitapps_selector.controllers.BaseSelectorController
import tech.torravel.fitapps_selector.widgets.FlowMultiSelectGroup

internal class FlowMultiSelectorControllerImpl<T> :
    BaseSelectorController<T, FlowMultiSelectGroup>(),
    FlowMultiSelectorController<T>,
    LifecycleObserver,
    FlowMultiSelectorController.Callback<T> {

    /**
     * Detaching on pause stops selection events while the owner is not resumed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        selectGroup.setOnSelectedChangeListener(null)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        // Reattached on every resume, so a pause and resume pair restores delivery.
        selectGroup.setOnSelectedChangeListener { ids -> onSelectedIdsChange(ids) }
    }

    // Вызывается при изменении выбранных элементов
    private fun onSelectedIdsChange(selectedIds: List<Int>) {
    }
}
