package tech.torravel.walkfit.domain_impl.legal;

public final class R {
}
