package tech.torravel.walkfit.core_android.extensions.property
