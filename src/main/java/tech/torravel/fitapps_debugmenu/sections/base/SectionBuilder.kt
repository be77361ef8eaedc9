/*
 * Collects a section's elements in call order: each add method wraps its arguments in one element
 * and appends it to the public elements list. Ids come from the text or title through toId, except
 * in addInfoElement, where the caller passes the id.
 */
package tech.torravel.fitapps_debugmenu.sections.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import tech.torravel.fitapps_debugmenu.sections.base.elements.ButtonSectionElement
import tech.torravel.fitapps_debugmenu.sections.base.elements.EditTextSectionElement
import tech.torravel.fitapps_debugmenu.sections.base.elements.InfoSectionElement
import tech.torravel.fitapps_debugmenu.sections.base.elements.SectionElement
import tech.torravel.fitapps_debugmenu.sections.base.elements.SwitchSectionElement
import tech.torravel.fitapps_debugmenu.sections.base.elements.toId

class SectionBuilder {
    /**
     * Elements are appended without any id check, so two buttons with the same text give two
     * entries.
     */
    val elements = arrayListOf<SectionElement>()

    fun addButton(
        text: String,
        flow: Flow<Any?>? = null,
        onClick: () -> Unit
    ) {
        val newElement = ButtonSectionElement(text, onClick, id = text.toId(), flow = flow)
        elements.add(newElement)
    }

    fun addEditText(title: String, value: String?, inputType: Int, onNewValue: (String) -> Unit) {
        val newElement = EditTextSectionElement(title, value, inputType, onNewValue, title.toId())
        elements.add(newElement)
    }

    fun addInfo(title: CharSequence, description: CharSequence?) {
        // A one-value flow lets a fixed description use the flow-based info element; a null
        // description is emitted as null.
        val flow = flowOf<Any?>(description)
        addInfoElement(title, flow, null,title.toId())
    }

    fun addSwitch(text: String, checked: Boolean, onChecked: (Boolean) -> Unit) {
        val newElement = SwitchSectionElement(text, checked, onChecked, text.toId())
        elements.add(newElement)
    }

    fun addInfoElement(
        title: CharSequence,
        value: Flow<Any?>,
        valueFormatter: ((Any?) -> CharSequence?)? = null,
        id: String
    ) {
        val newElement = InfoSectionElement(title, value, valueFormatter, id)
        elements.add(newElement)
    }
}
