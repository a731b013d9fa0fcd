package ru.gardetra.sbis.localfeaturetoggle.domain

/**
 * Локальные переключатели функций приложения (для отладки), которые экраны получают как зависимость.
 */
interface LocalFeatureToggleService
