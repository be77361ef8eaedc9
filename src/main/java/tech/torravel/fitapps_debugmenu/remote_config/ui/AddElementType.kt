/*
 * Defines three element kinds, each carrying a short readableName label.
 */
package tech.torravel.fitapps_debugmenu.remote_config.ui

enum class AddElementType(val readableName: String) {
    PRIMITIVE("simple"),
    ARRAY("array"),
    OBJECT("object")
}
