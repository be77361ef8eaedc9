/*
 * Empty final class; it declares nothing and carries no behaviour.
 */
package tech.torravel.walkfit.domain.notifications;

public final class NotificationsResources {
}
