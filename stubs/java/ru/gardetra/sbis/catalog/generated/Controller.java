// Stand-in for the native core's catalog Controller binding (ru.gardetra.sbis.catalog.generated): the
// catalog items are the records of the table "catalog_nomenclature" of NativeCoreData, each a Model in
// JSON ({"id": "<uuid>", "originalId": …, "parent": "<uuid>"|null, "folder": …, "name": …, "price": …,
// "codes": […], "balance": …, "imagesList": [{"fullUrl": …}], "deleted": …, "conditional": …}). Changes
// are written back to the table and announced to the subscribers of dataRefreshed().
package ru.gardetra.sbis.catalog.generated;


import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import kotlin.Unit;
import ru.gardetra.sbis.stubs.NativeCoreData;
import ru.gardetra.sbis.stubs.NativeEvent;

/**
 * Служба номенклатуры каталога: чтение, списки, создание, изменение и удаление позиций.
 */
public final class Controller {

    private static final String TABLE = "catalog_nomenclature";
    private static final long CLOUD_ANSWER_MS = 50;
    private static final Gson GSON = new Gson();
    private static final Controller INSTANCE = new Controller();

    private final NativeEvent<DataRefreshedControllerCallback> dataRefreshed = new NativeEvent<>();

    private Controller() {
    }

    /** @SelfDocumented */
    public static Controller instance() {
        return INSTANCE;
    }

    /** Событие обновления данных каталога. */
    public NativeEvent<DataRefreshedControllerCallback> dataRefreshed() {
        return dataRefreshed;
    }

    /** Позиция [id]; null - такой нет. */
    public synchronized Model read(UUID id) {
        for (Model model : models()) {
            if (model.getId().equals(id)) return model;
        }
        return null;
    }

    /**
     * Страница позиций по фильтру: позиция по идентификатору, иначе найденные по названию или коду во
     * всём каталоге, иначе содержимое папки; папки первыми, затем по названию или в порядке записей
     * (прямом или обратном). Позиции, которой нет, ядро
     * ищет в облаке: вскоре приходит событие обновления.
     */
    public synchronized ListResultOfModelEventMetadataModel list(Filter filter) {
        NomenclatureBaseFilter base = filter.getBase();
        String search = base.getSearch() == null ? "" : base.getSearch().trim().toLowerCase(Locale.ROOT);
        List<Model> found = new ArrayList<>();
        for (Model model : models()) {
            boolean matches;
            if (base.getById() != null) {
                matches = base.getById().equals(model.getId());
            } else if (base.getByOriginalId() != null) {
                matches = base.getByOriginalId().equals(model.getOriginalId());
            } else if (!search.isEmpty()) {
                matches = model.getName() != null && model.getName().toLowerCase(Locale.ROOT).contains(search)
                    || model.getCodes() != null && model.getCodes().contains(search);
            } else {
                matches = Objects.equals(base.getParent(), model.getParent());
            }
            if (matches && (base.getAllowDeleted() || !model.getDeleted())) found.add(strip(model, filter));
        }
        Comparator<Model> order = base.getSortByName()
            ? Comparator.comparing((Model it) -> it.getName() == null ? "" : it.getName())
            : (a, b) -> 0;
        if (!base.getSortAsc()) {
            Collections.reverse(found);
            order = order.reversed();
        }
        found.sort(Comparator.comparing((Model it) -> !it.getFolder()).thenComparing(order));
        if (found.isEmpty() && (base.getById() != null || base.getByOriginalId() != null)) {
            // The cloud is asked for the missing item and answers a moment later: nothing more.
            Thread answer = new Thread(() -> {
                try {
                    Thread.sleep(CLOUD_ANSWER_MS);
                } catch (InterruptedException ignored) {
                    Thread.currentThread().interrupt();
                }
                notifyRefreshed();
            });
            answer.setDaemon(true);
            answer.start();
        }
        int from = Math.min(Math.max(base.getOffset(), 0), found.size());
        int to = Math.min(from + Math.max(base.getLimit(), 0), found.size());
        return new ListResultOfModelEventMetadataModel(
            new ArrayList<>(found.subList(from, to)), to < found.size(), new EventMetadataModel(true, false, null)
        );
    }

    /** То же, что [list]: облако отвечает теми же данными, событие обновления не приходит. */
    public ListResultOfModelEventMetadataModel refresh(Filter filter) {
        return list(filter);
    }

    /** Создать черновик позиции по образцу [model]: ядро назначает ему идентификатор, облачный - при записи. */
    public Model createNomenclature(Model model) {
        synchronized (this) {
            model.setId(UUID.randomUUID());
            model.setOriginalId(null);
            NativeCoreData.INSTANCE.table(TABLE).add(GSON.toJsonTree(model));
        }
        notifyRefreshed();
        return model;
    }

    /** Записать позицию [model] на место прежней с тем же идентификатором; черновик получает облачный идентификатор. */
    public Model updateNomenclature(Model model) {
        synchronized (this) {
            JsonArray table = NativeCoreData.INSTANCE.table(TABLE);
            int index = indexOf(model.getId());
            if (index < 0) return null;
            if (model.getOriginalId() == null) {
                long originalId = 0;
                for (Model it : models()) {
                    if (it.getOriginalId() != null) originalId = Math.max(originalId, it.getOriginalId());
                }
                model.setOriginalId(originalId + 1);
            }
            table.set(index, GSON.toJsonTree(model));
        }
        notifyRefreshed();
        return read(model.getId());
    }

    /** Проверить код [code] перед добавлением номенклатуре. */
    public synchronized CheckCodeModel checkCode(String code) {
        if (code == null || code.trim().isEmpty()) return new CheckCodeModel(false, "Код не указан", false);
        for (Model model : models()) {
            if (!model.getDeleted() && model.getCodes() != null && model.getCodes().contains(code)) {
                return new CheckCodeModel(false, "Код уже есть у номенклатуры «" + model.getName() + "»", true);
            }
        }
        return new CheckCodeModel(true, null, false);
    }

    /** Идентификатор условной номенклатуры; null - её нет. */
    public synchronized UUID getConditionalNomenclatureIdentifier() {
        for (Model model : models()) {
            if (model.getConditional()) return model.getId();
        }
        return null;
    }

    /** Добавить позиции [id] изображение из файла [path]. */
    public Model nomenclatureAddImage(UUID id, String path) {
        Model model = read(id);
        if (model == null) return null;
        ArrayList<ImageInfo> images = model.getImagesList() == null ? new ArrayList<>() : model.getImagesList();
        images.add(new ImageInfo(path));
        model.setImagesList(images);
        return updateNomenclature(model);
    }

    /** Заменить изображения позиции [id] на [images]. */
    public Model nomenclatureEditImages(UUID id, ArrayList<ImageInfo> images) {
        Model model = read(id);
        if (model == null) return null;
        model.setImagesList(images);
        return updateNomenclature(model);
    }

    /** Удалить позицию [id]; непустую папку ядро не удаляет. */
    public DeleteResultModel deleteNomenclature(UUID id) {
        Model model = read(id);
        ArrayList<String> done = new ArrayList<>();
        ArrayList<String> refused = new ArrayList<>();
        if (model == null) {
            refused.add("Позиция не найдена");
            return new DeleteResultModel(false, done, refused);
        }
        if (model.getFolder()) {
            for (Model it : models()) {
                if (id.equals(it.getParent()) && !it.getDeleted()) {
                    refused.add("Папка «" + model.getName() + "» не пуста");
                    return new DeleteResultModel(false, done, refused);
                }
            }
        }
        model.setDeleted(true);
        updateNomenclature(model);
        done.add("«" + model.getName() + "» удалена");
        return new DeleteResultModel(true, done, refused);
    }

    /** Записать позиции [id] код [code]: код маркировки при [isMark], иначе штрихкод; [codeType] - вид кода. */
    public void nomenclatureWriteCodes(UUID id, String code, String codeType, boolean isMark) {
        Model model = read(id);
        if (model == null) return;
        ArrayList<String> codes = isMark ? model.getMarks() : model.getCodes();
        if (codes == null) codes = new ArrayList<>();
        if (!codes.contains(code)) codes.add(code);
        if (isMark) model.setMarks(codes); else model.setCodes(codes);
        updateNomenclature(model);
    }

    /** Синхронизировать с облаком: данные уже здесь, подписчики узнают об окончании. */
    public void synchronize() {
        notifyRefreshed();
    }

    private List<Model> models() {
        List<Model> models = new ArrayList<>();
        for (JsonElement element : NativeCoreData.INSTANCE.table(TABLE)) {
            models.add(GSON.fromJson(element, Model.class));
        }
        return models;
    }

    private int indexOf(UUID id) {
        List<Model> models = models();
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).getId().equals(id)) return i;
        }
        return -1;
    }

    /** Копия [model] без блоков, которых фильтр не просил. */
    private static Model strip(Model model, Filter filter) {
        if (!filter.getWithPrice()) model.setPrice(null);
        if (!filter.getWithBalance()) model.setBalance(null);
        if (!filter.getWithImages()) model.setImagesList(null);
        if (!filter.getWithCodes()) model.setCodes(null);
        return model;
    }

    private void notifyRefreshed() {
        dataRefreshed.emit(callback -> {
            callback.onEvent(new EventMetadataModel(true, false, null));
            return Unit.INSTANCE;
        });
    }
}
