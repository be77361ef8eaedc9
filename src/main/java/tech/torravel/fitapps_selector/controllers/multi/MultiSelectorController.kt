/*
 * Interface for controllers of a linear multi-select group; its Callback and companion add no
 * members.
 */
package tech.torravel.fitapps_selector.controllers.multi

import tech.torravel.fitapps_selector.controllers.SelectorController

/**
 * Контроллер для работы с мультивыбором
 */
interface MultiSelectorController<T> : SelectorController {

    interface Callback<T> : SelectorController.Callback<T>

    companion object
}
