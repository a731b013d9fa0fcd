package ru.gardetra.sbis.attachments.decl.v2

import android.os.Parcelable
import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListParams
import ru.gardetra.sbis.crud3.view.StubType
import ru.gardetra.sbis.design.stubview.StubViewContent

/**
 * Фабрика содержимого заглушки списка вложений. Parcelable, чтобы переживать пересоздание экрана
 * вместе с настройками списка.
 *
 * @param PARAMS параметры списка
 */
interface AttachmentListStubFactory<PARAMS : AttachmentListParams> : Parcelable {

    /**
     * Содержимое заглушки вида [stubType] для списка с параметрами [currentListParams] (null - ещё
     * не заданы) и правами пользователя [currentRightsType].
     */
    fun createStubContentFactory(
        currentListParams: PARAMS?,
        stubType: StubType,
        currentRightsType: AttachmentListRightsType
    ): StubViewContent
}
