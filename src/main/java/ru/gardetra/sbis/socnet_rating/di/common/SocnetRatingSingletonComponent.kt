package ru.gardetra.sbis.socnet_rating.di.common

/**
 * Общие зависимости экранов оценок, передаваемые их компонентам.
 */
interface SocnetRatingSingletonComponent
