package ru.gardetra.sbis.cart_domain.command

import ru.gardetra.sbis.CXX.NetworkException
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.model.generated.ExceptionCode

/** Не удалось инициализировать корзину из-за отсутствия сети. */
fun Throwable.isNetworkErrorWhenInitCart(): Boolean =
    this is NetworkException || (this is SbisException && errorCode == ExceptionCode.EC_NETWORK.ordinal)
