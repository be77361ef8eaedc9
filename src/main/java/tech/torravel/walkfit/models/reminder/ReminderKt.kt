/*
 * Encodes a ReminderText as a JSON string with the shared appJson configuration.
 */
package tech.torravel.walkfit.models.reminder

import tech.torravel.walkfit.serialization.appJson

fun ReminderText.toJson(): String = appJson.encodeToString(
    serializer = ReminderText.serializer(),
    value = this,
)
