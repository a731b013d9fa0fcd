package ru.gardetra.sbis.design.time_picker;

/**
 * Ресурсы модуля выбора времени.
 */
public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int disableMinutes = 2130970019;
        public static int dividerBackgroundColor = 2130970024;
        public static int dividerColor = 2130970025;
        public static int labelPattern = 2130970759;
        public static int midnightAsZero = 2130971135;
        public static int midnightHourAsZero = 2130971136;
        public static int time_picker_wheel_text_color = 2130972230;
        public static int wheelBackground = 2130972377;
    }

    public static final class id {
        private id() {
        }

        public static int time_picker_from_hour_picker = 2131366530;
        public static int time_picker_hours_picker = 2131366531;
        public static int time_picker_minutes_picker = 2131366532;
        public static int time_picker_textView = 2131366533;
        public static int time_picker_to_hour_picker = 2131366534;
    }

    public static final class layout {
        private layout() {
        }

        public static int time_picker_from_to_hours_picker = 2131559605;
        public static int time_picker_layout = 2131559606;
    }

    public static final class string {
        private string() {
        }

        public static int time_picker_hour_label_pattern = 2131955813;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] TimePickerFromToWheelsPicker = {R.attr.dividerBackgroundColor, R.attr.dividerColor};
        public static int TimePickerFromToWheelsPicker_dividerBackgroundColor = 0;
        public static int TimePickerFromToWheelsPicker_dividerColor = 1;
        public static int[] TimePickerWheelsHourPicker = {R.attr.labelPattern, R.attr.midnightHourAsZero};
        public static int TimePickerWheelsHourPicker_labelPattern = 0;
        public static int TimePickerWheelsHourPicker_midnightHourAsZero = 1;
        public static int[] TimePickerWheelsTimePicker = {R.attr.disableMinutes, R.attr.midnightAsZero, R.attr.wheelBackground};
        public static int TimePickerWheelsTimePicker_disableMinutes = 0;
        public static int TimePickerWheelsTimePicker_midnightAsZero = 1;
        public static int TimePickerWheelsTimePicker_wheelBackground = 2;
    }
}
