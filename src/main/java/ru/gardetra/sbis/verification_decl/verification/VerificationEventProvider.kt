package ru.gardetra.sbis.verification_decl.verification

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер событий верификации.
 */
interface VerificationEventProvider : Feature
