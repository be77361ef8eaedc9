/*
 * Holds empty nested constant groups for drawables, ids and layouts.
 */
package tech.torravel.fitapps_debugmenu;

public final class R_2 {

    public static final class drawable {
    }

    public static final class id {
    }

    public static final class layout {
    }
}
