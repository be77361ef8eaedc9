package tech.torravel.fitapps_notification;

/**
 * Declares only an empty nested class; no constant can be referenced.
 */
public final class R_2 {

    public static final class drawable {
    }
}
