package ru.gardetra.sbis.videocall.data.network.chanel

/** Сообщение канала сервера звонков: JSON [message]. */
class SocketMessage(val message: String)
