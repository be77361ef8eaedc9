/*
 * Holds resource constant groups for this package. Only styleable declares values, as seven int
 * arrays, and every other nested class is empty.
 */
package tech.torravel.walkfit;

public final class R_2 {

    public static final class array {
    }

    public static final class attr {
    }

    public static final class drawable {
    }

    public static final class id {
    }

    public static final class layout {
    }

    public static final class menu {
    }

    public static final class mipmap {
    }

    public static final class navigation {
    }

    public static final class raw {
    }

    public static final class string {
    }

    public static final class style {
    }

    public static final class styleable {
        /**
         * Entries are read by position, so each array's order fixes which index selects which
         * value, and reordering shifts every later index.
         */
        public static final int[] fiveConsecutiveAttrs = {2130968652, 2130968653, 2130968654, 2130968655, 2130968656};
        public static final int[] threeAttrs = {2130968916, 2130969246, 2130969754};
        public static final int[] singleAttr = {2130970131};
        public static final int[] fourAttrs = {2130970065, 2130970077, 2130970152, 2130970184};
        public static final int[] fourConsecutiveAttrs = {2130969855, 2130969856, 2130969857, 2130969858};
        /**
         * attrPair and secondAttrPair hold the same two values, and that second value is also the
         * first entry of fourAttrs.
         */
        public static final int[] attrPair = {2130969075, 2130970065};
        public static final int[] secondAttrPair = {2130969075, 2130970065};
    }

    public static final class xml {
    }
}
