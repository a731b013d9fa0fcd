package ru.gardetra.sbis.design.gallery;

/**
 * Ресурсы модуля выбора файлов из галереи устройства.
 */
public final class R {

    private R() {
    }

    /** Разметки. */
    public static final class layout {
        /** Разметка экрана выбора из галереи. */
        public static int design_gallery_fragment_main = 2131558866;
        /** Разметка ячейки списка папок. */
        public static int design_gallery_album_item = 2131558863;
        /** Лейаут ячейки списка медиа-объектов. */
        public static int design_gallery_media_item = 2131558867;
        /** Разметка кнопки добавления файла во вью для просмотра выбора изображения. */
        public static int design_gallery_viewer_add_button = 2131558869;
        /** Разметка заглушки, показывающейся при отказе в разрешении на использование камеры. */
        public static int design_gallery_camera_stub = 2131558865;
        /** Разметка заглушки, показывающейся при отказе в разрешении на использование хранилища файлов. */
        public static int design_gallery_storage_stub = 2131558868;
        /** Лейаут ячейки для превью камеры. */
        public static int design_gallery_camera_preview_item = 2131558864;

        private layout() {
        }
    }

    /** Идентификаторы UI-компонентов. */
    public static final class id {
        /** Контейнер для списка папок с изображением. */
        public static int gallery_album_selector = 2131364017;
        /** Текст для кнопки добавления файлов. */
        public static int gallery_add_button = 2131364011;
        /** Кнопка "Назад". */
        public static int gallery_back_arrow = 2131364021;
        /** Бар для кнопки выбора файлов для отправки. */
        public static int gallery_bar = 2131364022;
        /** Контейнер для кнопки выбора файлов и кнопки сжатия изображений. */
        public static int gallery_buttons = 2131364023;
        /** Сообщение для заглушки, показывающейся при отказе в разрешении на использование камеры. */
        public static int gallery_camera_stub_desc = 2131364024;
        /** Контейнер содержимого заглушки, показывающейся при отказе в разрешении на использование камеры. */
        public static int gallery_camera_stub_main = 2131364025;
        /** Кнопка отмены. */
        public static int gallery_cancel_button = 2131364026;
        /** Изображение-контейнер в ячейке списка медиа-объектов. */
        public static int gallery_item_container = 2131364029;
        /** Вью для отображения состояния выделенности ячейки списка медиа-объектов. */
        public static int gallery_item_selector = 2131364030;
        /** Список медиа-объектов или папок. */
        public static int gallery_list = 2131364031;
        /** Вью со сверткой галереи. */
        public static int gallery_preview_view = 2131364035;
        /** Текст для заглушки, показывающейся при отказе в разрешении на использование хранилища файлов. */
        public static int gallery_storage_stub_desc = 2131364036;
        /** Контейнер содержимого заглушки, показывающейся при отказе в разрешении на использование хранилища файлов или камеры. */
        public static int gallery_storage_stub_main = 2131364037;
        /** Кнопка на заглушке при отсутствии медиа объектов или отказе в разрешении на использование имеющихся. */
        public static int gallery_stub_button = 2131364038;
        /** Контейнер содержимого заглушки. */
        public static int gallery_stub_empty = 2131364039;
        /** Иконка содержимого заглушки. */
        public static int gallery_stub_icon = 2131364040;
        /** Текст содержимого заглушки. */
        public static int gallery_stub_message = 2131364041;
        /** Надпись над таб-панелью с кнопками управления. */
        public static int gallery_title = 2131364042;
        /** Кнопка добавления файла во вью для просмотра выбора изображения. */
        public static int gallery_viewer_add_button = 2131364044;
        /** Контейнер для кнопки добавления файла во вью для просмотра выбора изображения. */
        public static int gallery_viewer_add_button_container = 2131364045;
        /** Стрелочка вниз рядом с именем альбома. */
        public static int gallery_album_arrow = 2131364012;
        /** Имя альбома. */
        public static int gallery_album_name = 2131364014;
        /** Контейнер изображения в ячейке папки. */
        public static int gallery_album_cover_photo_container = 2131364013;

        private id() {
        }
    }

    /** Цвета. */
    public static final class color {
        /** Цвет фона метки на фото/видео. */
        public static int design_gallery_video_mark_bg = 2131100081;

        private color() {
        }
    }

    /** Строковые ресурсы. */
    public static final class string {
        /** Надпись над списком медиа-объектов, отображающих все доступные медиа-объекты. */
        public static int design_gallery_album_all_media = 2131953109;
        /** Надпись над списком медиа-объектов, отображающих все доступные изображения. */
        public static int design_gallery_album_all_images = 2131953108;
        /** Надпись над списком медиа-объектов, отображающих все доступные видео. */
        public static int design_gallery_album_all_videos = 2131953110;
        /** Надпись над списком вариантов вывода, отображающим все альбомы. */
        public static int design_gallery_albums_title = 2131953111;
        /** Надпись на кнопке добавления выбранных файлов для отправки. */
        public static int design_gallery_button_add_title = 2131953112;
        /** Надпись на кнопке отмены. */
        public static int design_gallery_button_cancel_title = 2131953113;
        /** Сообщение, отображаемое при невозможности открыть камеру. */
        public static int design_gallery_camera_open_error_message = 2131953114;
        /** Текст диалога запроса разрешения на использование камеры, если в предыдущий раз пользователь отказал и включил "Вам больше не будет задаваться этот запрос". */
        public static int design_gallery_camera_permission_in_settings_dialog_message = 2131953115;
        /** Сообщение для заглушки, показывающейся при отказе в разрешении на использование камеры. */
        public static int design_gallery_camera_stub_message = 2131953116;
        /** Надпись в контекстном меню для сжатия изображений. */
        public static int design_gallery_compress_menu_item_compress = 2131953117;
        /** Надпись в контекстном меню для отмены сжатия изображений. */
        public static int design_gallery_compress_menu_item_no_compress = 2131953118;
        /** Надпись на кнопке в основной заглушке, при отсутствии медиа объектов или отказе в разрешении на использование имеющихся. */
        public static int design_gallery_main_stub_button_title = 2131953119;
        /** Основное сообщение в заглушке, отображаемой при отсутствии медиа объектов или отказе в разрешении на использование имеющихся. */
        public static int design_gallery_main_stub_message = 2131953120;
        /** Текст кнопки Перейти в настройки в диалоге запроса разрешения на использование хранилища или камеры, если в предыдущий раз пользователь отказал и включил "Вам больше не будет задаваться этот запрос". */
        public static int design_gallery_permission_in_settings_dialog_positive_btn = 2131953121;
        /** Текст, отображаемый при достижении лимита на отправку. */
        public static int design_gallery_size_limit_message = 2131953122;
        /** Текст диалога запроса разрешения на использование хранилища, если в предыдущий раз пользователь отказал и включил "Вам больше не будет задаваться этот запрос". */
        public static int design_gallery_storage_permission_in_settings_dialog_message = 2131953123;
        /** Сообщение для заглушки, показывающейся при отказе в разрешении на использование хранилища файлов. */
        public static int design_gallery_storage_stub_message = 2131953124;
        /** Сообщение для заглушки, показывающейся при отсутствии медиа объектов в выбранной папке галереи или отказе в разрешении на использование имеющихся. */
        public static int design_gallery_stub_empty_message = 2131953125;
        /** Надпись на таб-панели для вызова выбора из галереи. */
        public static int design_gallery_tab_title = 2131953126;

        private string() {
        }
    }

    /** Дополнительные размеры. */
    public static final class dimen {
        /** Размер изображения в ячейке папки. */
        public static int design_gallery_album_cover_photo_size = 2131165959;
        /** Отступ картинки с иконкой-заглушкой по вертикали с обеих сторон. */
        public static int design_gallery_camera_stub_offset = 2131165960;
        /** Высота шапки для списка медиа в фрагменте со списком медиа объектов и папок. */
        public static int design_gallery_fragment_toolbar_height = 2131165961;
        /** Высота метки на фото/видео. */
        public static int design_gallery_item_mark_height = 2131165962;
        /** Размер радиуса скругления ячейки списка медиа-объектов. */
        public static int design_gallery_media_item_corner_radius = 2131165963;
        /** Размер нижнего отступа у кнопки на заглушке при отсутствии медиа объектов или отказе в разрешении на использование имеющихся. */
        public static int design_gallery_stub_bottom_offset = 2131165964;
        /** Размер отступа для шапки. */
        public static int design_gallery_toolbar_top_offset = 2131165965;
        /** Размер чекбокса для выбора фотографий во вью просмотра. */
        public static int design_gallery_viewer_checkbox_size = 2131165966;

        private dimen() {
        }
    }

    /** Изображения. */
    public static final class drawable {
        /** Задний фон элементов управления(кнопки/шапка) на экране выбора из галереи. */
        public static int design_gallery_buttons_gradient_bg = 2131231214;
        /** Изображение фона для ячейки с превью камеры, используется когда не удается запустить камеру устройства. */
        public static int design_gallery_camera_preview_bg = 2131231215;
        /** Иконка для заглушки, показывающейся при отказе в разрешении на использование камеры. */
        public static int design_gallery_camera_stub = 2131231216;
        /** Иконка для заглушки, показывающейся при отсутствии изображений/видео на устройстве. */
        public static int design_gallery_exclamation_point_stub = 2131231217;
        /** Иконка для основной заглушки, при отсутствии медиа объектов или отказе в разрешении на использование имеющихся. */
        public static int design_gallery_main_stub_icon = 2131231218;
        /** Фон метки на фото/видео. */
        public static int design_gallery_media_item_mark_bg = 2131231219;
        /** Изображение для маленьких заглушек при отсутствии изображений на устройстве. */
        public static int design_gallery_small_stub_bg = 2131231220;
        /** Изображение для заглушки, показывающейся при отказе в разрешении на использование хранилища файлов. */
        public static int design_gallery_storage_stub = 2131231221;
        /** Фон чекбокса для выбора фотографий во вью просмотра. */
        public static int design_gallery_viewer_checkbox_background = 2131231222;
        /** Фон чекбокса для выбора фотографий во вью просмотра в состоянии "выбрано". */
        public static int design_gallery_viewer_checkbox_background_checked = 2131231223;
        /** Фон чекбокса для выбора фотографий во вью просмотра в состоянии "не выбрано". */
        public static int design_gallery_viewer_checkbox_background_unchecked = 2131231224;

        private drawable() {
        }
    }
}
