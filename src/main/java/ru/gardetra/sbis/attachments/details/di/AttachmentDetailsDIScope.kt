package ru.gardetra.sbis.attachments.details.di

import javax.inject.Scope

/** Область экрана реквизитов вложения. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AttachmentDetailsDIScope
