/*
 * Final class with no declared fields or methods.
 */
package tech.torravel.walkfit.data.reminder;

public final class ReminderResourceIds {
}
