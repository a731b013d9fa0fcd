package ru.obnera.models.model.certificate

/** Показывать ли остаток сертификата: только когда на нём что-то осталось. */
fun Certificate.shouldShowBalance(): Boolean = balance.signum() > 0
