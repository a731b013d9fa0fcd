package ru.gardetra.sbis.attachments.decl.v2.viewer

import ru.gardetra.sbis.attachments.decl.action.applied.AttachmentDetailsAppliedAction
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListRightsTypeProvider
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListStubFactory
import ru.gardetra.sbis.attachments.decl.v2.action.AttachmentDeleteService
import ru.gardetra.sbis.attachments.decl.v2.action.AttachmentMoveService
import ru.gardetra.sbis.attachments.decl.v2.attacher.AttachService
import ru.gardetra.sbis.attachments.decl.v2.mode.OpenFolderMode
import ru.gardetra.sbis.attachments.decl.v2.mode.list.AttachmentListMassOperationsModeSetting
import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListParams
import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListParamsEditor
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel
import ru.gardetra.sbis.crud3.domain.Wrapper

/**
 * Прикладная часть компонента списка вложений: откуда брать элементы [MODEL] и как работать со
 * списком с параметрами [PARAMS].
 *
 * @property paramsEditor смена параметров при навигации по папкам
 * @property crudWrapper обертка над коллекцией ядра; фильтр коллекции - параметры списка.
 * Создаётся при первом обращении
 * @property stubFactory содержимое заглушек
 * @property viewerSliderComponentsFactory составляющие слайдера просмотрщиков, null - просмотра из списка нет
 * @property rightsTypeProvider права пользователя на список
 * @property attachService прикрепление файлов и создание папок, null - прикреплять нельзя
 * @property moveService перемещение вложений, null - недоступно
 * @property deleteService удаление вложений, null - недоступно
 * @property openFolderMode как открывается папка по нажатию
 * @property massOperations массовые операции над отмеченными вложениями
 * @property appliedDetailsActionsProvider прикладные действия экрана реквизитов вложения
 */
class AttachmentListComponentSetting<MODEL, PARAMS : AttachmentListParams>(
    val paramsEditor: AttachmentListParamsEditor<PARAMS>,
    val crudWrapper: Lazy<Wrapper<*, *, PARAMS, *, *, MODEL>>,
    val stubFactory: AttachmentListStubFactory<PARAMS>,
    val viewerSliderComponentsFactory: ViewerSliderComponentsFactory<PARAMS>?,
    val rightsTypeProvider: AttachmentListRightsTypeProvider<PARAMS>,
    val attachService: AttachService<PARAMS>?,
    val moveService: AttachmentMoveService<PARAMS>?,
    val deleteService: AttachmentDeleteService?,
    val openFolderMode: OpenFolderMode,
    val massOperations: AttachmentListMassOperationsModeSetting,
    val appliedDetailsActionsProvider: (AttachmentModel) -> List<AttachmentDetailsAppliedAction> = { emptyList() }
)
