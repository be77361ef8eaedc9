/*
 * Turns a progress count into its plain decimal text, for example 4250 becomes "4250".
 */
package tech.torravel.walkfit.features.home.ui.components

internal val ProgressValueText: (value: Int) -> String = { value ->
    "$value"
}
