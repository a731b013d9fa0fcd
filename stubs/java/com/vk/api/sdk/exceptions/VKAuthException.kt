// Stand-in for the VK Android SDK (com.vk:android-sdk-core, not served by Maven Central): a failed
// VK sign-in.
package com.vk.api.sdk.exceptions

/** Ошибка входа VK; [isCanceled] — вход отменён пользователем. */
class VKAuthException(val isCanceled: Boolean) : Exception()
