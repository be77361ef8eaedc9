/*
 * Converts reminders between the Room row and the domain model: toReminder decodes the JSON text
 * columns and looks up enum entries by their stored keys, while toEntity writes those keys and
 * that JSON back. Keys that match no entry fall back to defaults instead of failing, so a round
 * trip can change a value that was stored under an unknown key.
 */
package tech.torravel.walkfit.data.reminder.mapper

import kotlinx.serialization.builtins.nullable
import tech.torravel.walkfit.data.reminder.db.ReminderEntity
import tech.torravel.walkfit.models.reminder.Reminder
import tech.torravel.walkfit.models.reminder.ReminderCategory
import tech.torravel.walkfit.models.reminder.ReminderConditionType
import tech.torravel.walkfit.models.reminder.ReminderScheduleType
import tech.torravel.walkfit.models.reminder.ReminderText
import tech.torravel.walkfit.models.reminder.ReminderType
import tech.torravel.walkfit.models.reminder.toJson
import tech.torravel.walkfit.serialization.appJson

/**
 * Fallbacks: a message whose JSON decodes to null becomes an empty TextMessage, an unknown
 * category or type key takes the first enum entry, an unknown schedule key becomes DayTime, and
 * condition keys with no match are dropped. For example, two condition keys where one has no entry
 * give a one-element set, and duplicate keys collapse through toSet. A null conditions column
 * stays null. Malformed JSON is not caught, so decodeFromString throws.
 */
fun ReminderEntity.toReminder(): Reminder {
    return Reminder(
        id = id,
        title = title?.let { appJson.decodeFromString(ReminderText.serializer().nullable, it) },
        message = appJson.decodeFromString(ReminderText.serializer().nullable, message)
            ?: ReminderText.TextMessage(""),
        time = time,
        days = days,
        isEnabled = isEnabled,
        category = ReminderCategory.entries.firstOrNull { it.key == categoryKey }
            ?: ReminderCategory.entries[0],
        scheduleType = ReminderScheduleType.entries.firstOrNull { it.key == scheduleTypeKey }
            ?: ReminderScheduleType.DayTime,
        type = ReminderType.entries.firstOrNull { it.key == type }
            ?: ReminderType.entries[0],
        conditions = conditions?.mapNotNull { key -> ReminderConditionType.values().find { it.key == key } }?.toSet(),
        isSynced = isSynced
    )
}

/**
 * title and message are encoded with toJson, the form that toReminder decodes. isSynced is
 * stored as it is.
 */
fun Reminder.toEntity(): ReminderEntity {
    // The keys written here are the ones toReminder looks up, so renaming an enum key sends rows
    // that are already stored into those fallbacks.
    return ReminderEntity(
        id = id,
        title = title?.toJson(),
        message = message.toJson(),
        categoryKey = category.key,
        time = time,
        days = days,
        isEnabled = isEnabled,
        scheduleTypeKey = scheduleType.key,
        type = type.key,
        conditions = conditions?.map { it.key },
        isSynced = isSynced
    )
}
