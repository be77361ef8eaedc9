package tech.torravel.fitapps_selector.widgets

import androidx.constraintlayout.helper.widget.Flow

/**
 * A group whose children are laid out by a Flow helper.
 */
interface Flowable {
    val flow: Flow
}
