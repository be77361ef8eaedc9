package tech.torravel.walkfit.components;

public final class R {

    public static final class layout {
    }

    public static final class id {
    }
}
