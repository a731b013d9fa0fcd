package ru.gardetra.sbis.common.modelmapper

import android.content.Context
import io.reactivex.functions.Function

/** Преобразователь модели ядра [FROM] в модель экрана [TO]; контекст — для ресурсов. */
abstract class BaseModelMapper<FROM, TO>(protected val context: Context) : Function<FROM, TO>
