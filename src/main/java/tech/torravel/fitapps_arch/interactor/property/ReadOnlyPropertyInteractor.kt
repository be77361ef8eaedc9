package tech.torravel.fitapps_arch.interactor.property

/** An interactor that reads one stored property. */
interface ReadOnlyPropertyInteractor<T>
