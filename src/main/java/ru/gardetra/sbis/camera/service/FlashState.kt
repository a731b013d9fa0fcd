package ru.gardetra.sbis.camera.service

/** Состояние вспышки камеры. */
enum class FlashState { ON, OFF }
