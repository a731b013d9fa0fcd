package ru.gardetra.sbis.verification_decl.verification.ui

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента верификации контакта с результатом.
 */
interface VerificationFragmentWithResultProvider : Feature
