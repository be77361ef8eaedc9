package tech.torravel.walkfit.reteno;

public final class R {
}
