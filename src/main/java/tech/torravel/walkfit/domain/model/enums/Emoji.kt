/*
 * Pairs each emoji name with its text, which is written as UTF-16 escape sequences in value.
 */
package tech.torravel.walkfit.domain.model.enums

enum class Emoji(val value: String) {
    FLAME("\uD83D\uDD25"),
    OK("\uD83D\uDC4C"),
    FINGER_UP("\u261D\ufe0f"),
    BICEPS("\uD83D\uDCAA\uFE0F"),
    WALKING_BOY("\uD83D\uDEB6\uD83C\uDFFC"),
    ATTENTION("\u2757"),
    DOUBLE_ATTENTION("\u203C\uFE0F")
}
