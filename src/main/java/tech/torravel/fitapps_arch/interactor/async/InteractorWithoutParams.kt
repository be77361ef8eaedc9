package tech.torravel.fitapps_arch.interactor.async

/** Base of interactors that give one value and take no parameters. */
abstract class InteractorWithoutParams<T>
