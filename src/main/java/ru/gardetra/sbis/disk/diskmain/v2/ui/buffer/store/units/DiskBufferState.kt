package ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.store.units

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.DiskBufferConfig

/**Состояние компонента буфера загрузки файлов*/
@Parcelize
data class DiskBufferState(
        /**Конфигурация буфера*/
        val config: DiskBufferConfig,
        /**Можно ли добавлять вложения в буфер или нет*/
        val isCanAttach: Boolean) : Parcelable
