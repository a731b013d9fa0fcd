package ru.gardetra.sbis.crud3.view

/** Событие для одного получения, см. [ru.gardetra.sbis.common.util.SingleLiveEvent]. */
typealias SingleLiveEvent<T> = ru.gardetra.sbis.common.util.SingleLiveEvent<T>
