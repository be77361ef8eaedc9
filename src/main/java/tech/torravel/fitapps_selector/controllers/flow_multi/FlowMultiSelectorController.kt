/*
 * Interface for controllers of a flow-laid multi-select group; its Callback and companion add no
 * members.
 */
package tech.torravel.fitapps_selector.controllers.flow_multi

import tech.torravel.fitapps_selector.controllers.SelectorController

/**
 * Контроллер для работы с Flow мультивыбором
 */
interface FlowMultiSelectorController<T> : SelectorController {

    interface Callback<T> : SelectorController.Callback<T>

    companion object
}
