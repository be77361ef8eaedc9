package tech.torravel.walkfit.domain_impl.motivation;

public final class R {
}
