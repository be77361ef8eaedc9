package tech.torravel.walkfit.ui.pedometer.controllers.free_walk.strategy
