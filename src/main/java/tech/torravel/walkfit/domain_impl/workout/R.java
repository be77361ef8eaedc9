package tech.torravel.walkfit.domain_impl.workout;

public final class R {
}
