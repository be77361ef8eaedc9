package tech.torravel.walkfit.common.models.workout;

public final class R {
}
