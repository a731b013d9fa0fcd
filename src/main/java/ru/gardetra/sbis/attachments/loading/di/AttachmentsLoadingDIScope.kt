package ru.gardetra.sbis.attachments.loading.di

import javax.inject.Scope

/** Область загрузки вложений. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AttachmentsLoadingDIScope
