/*
 * Maps yes and no choices to lowercase string keys; the companion declares nothing.
 */
package tech.torravel.walkfit.domain.model.enums

enum class BooleanAction(val key: String) {
    YES("yes"),
    NO("no");

    companion object
}
