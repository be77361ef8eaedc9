package tech.torravel.walkfit.domain_impl.remote_configs.models
