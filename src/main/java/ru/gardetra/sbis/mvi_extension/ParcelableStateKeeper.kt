package ru.gardetra.sbis.mvi_extension

import android.os.Parcel
import android.os.Parcelable

import com.arkivanov.essenty.statekeeper.StateKeeper

import kotlin.reflect.KClass

import kotlinx.serialization.builtins.ByteArraySerializer

/**
 * Забрать сохранённое под ключом [key] состояние-[Parcelable] класса [clazz]; null — не сохранялось.
 * Состояние хранится в [StateKeeper] байтами [Parcel].
 */
fun <T : Parcelable> StateKeeper.consumeParcelable(key: String, clazz: KClass<T>): T? {
    val bytes = consume(key, ByteArraySerializer()) ?: return null
    val parcel = Parcel.obtain()
    return try {
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0)
        @Suppress("DEPRECATION")
        clazz.java.cast(parcel.readParcelable(clazz.java.classLoader))
    } finally {
        parcel.recycle()
    }
}

/**
 * Сохранять под ключом [key] состояние-[Parcelable], которое отдаёт [supplier], байтами [Parcel].
 */
fun StateKeeper.registerParcelable(key: String, supplier: () -> Parcelable?) {
    register(key, ByteArraySerializer()) {
        supplier()?.let { state ->
            val parcel = Parcel.obtain()
            try {
                parcel.writeParcelable(state, 0)
                parcel.marshall()
            } finally {
                parcel.recycle()
            }
        }
    }
}
