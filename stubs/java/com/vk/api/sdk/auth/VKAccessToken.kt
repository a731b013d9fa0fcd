// Stand-in for the VK Android SDK (com.vk:android-sdk-core, not served by Maven Central): the token
// of a VK session.
package com.vk.api.sdk.auth

/** Токен доступа VK. */
class VKAccessToken(val accessToken: String)
