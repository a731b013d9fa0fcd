// Stand-in for VK ID (com.vk.id:vkid, not served by Maven Central): the token of a VK ID session.
package com.vk.id

/** Токен доступа VK ID. */
class AccessToken(val token: String)
