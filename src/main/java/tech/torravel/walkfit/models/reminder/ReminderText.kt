/*
 * A reminder text is either a reference to a built-in string or literal text. Both subclasses are
 * @Serializable, so the sealed serializer can encode either one.
 */
package tech.torravel.walkfit.models.reminder

import kotlinx.serialization.Serializable

@Serializable
sealed class ReminderText {

    @Serializable
    data class TextResource(
        val stringRes: ReminderTextStringRes,
    ) : ReminderText()

    @Serializable
    data class TextMessage(
        val text: String
    ) : ReminderText()
}
