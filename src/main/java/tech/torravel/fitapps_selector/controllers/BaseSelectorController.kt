/*
 * Base for selector controllers, holding the view group VG they drive.
 */
package tech.torravel.fitapps_selector.controllers

import android.view.ViewGroup

abstract class BaseSelectorController<T, VG : ViewGroup>(
) : SelectorController, SelectorController.Callback<T> {

    /**
     * Only this class can assign it; reading it before assignment throws, as it is lateinit.
     */
    protected lateinit var selectGroup: VG
        private set

}
