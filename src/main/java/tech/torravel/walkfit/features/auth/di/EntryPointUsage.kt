package tech.torravel.walkfit.features.auth.di
