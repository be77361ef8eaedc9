/*
 * Declares an empty class with no members.
 */
package tech.torravel.walkfit.domain.notifications

class NotificationConstants
