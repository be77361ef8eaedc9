package tech.torravel.walkfit.features.widgets;

public final class R {
    public static final class drawable {
    }

    public static final class layout {
    }

    public static final class xml {
    }
}
