package tech.torravel.walkfit.common.models.tools
