package ru.gardetra.sbis.common.util

/** Сведения об устройстве, общие для модулей. */
class DeviceUtils
