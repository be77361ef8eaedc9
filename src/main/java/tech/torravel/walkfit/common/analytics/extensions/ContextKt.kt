package tech.torravel.walkfit.common.analytics.extensions
