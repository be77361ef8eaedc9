package tech.torravel.walkfit.serialization;

public final class R {
}
