package tech.torravel.walkfit.features.workout;

public final class R {
}
