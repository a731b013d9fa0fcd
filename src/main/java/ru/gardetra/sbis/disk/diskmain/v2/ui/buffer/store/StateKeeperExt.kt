package ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.store

import android.os.Parcelable

import com.arkivanov.essenty.statekeeper.StateKeeper

import kotlin.reflect.KClass

import ru.gardetra.sbis.mvi_extension.consumeParcelable
import ru.gardetra.sbis.mvi_extension.registerParcelable

/** Сохранённое состояние экрана буфера (Parcelable) под ключом [key]. */
internal fun <T : Parcelable> StateKeeper.consume(key: String, clazz: KClass<T>): T? = consumeParcelable(key, clazz)

/** Сохранять состояние экрана буфера под ключом [key]. */
internal fun StateKeeper.register(key: String, supplier: () -> Parcelable?) = registerParcelable(key, supplier)
