package com.itheima.wheelpicker;

public final class R {

    private R() {
    }

    public static final class array {
        public static final int WheelArrayDefault = 2130903041;
        public static final int WheelArrayWeek = 2130903042;

        private array() {
        }
    }

    public static final class attr {
        public static final int wheel_atmospheric = 2130969668;
        public static final int wheel_curtain = 2130969669;
        public static final int wheel_curtain_color = 2130969670;
        public static final int wheel_curved = 2130969671;
        public static final int wheel_cyclic = 2130969672;
        public static final int wheel_data = 2130969673;
        public static final int wheel_indicator = 2130969675;
        public static final int wheel_indicator_color = 2130969676;
        public static final int wheel_indicator_size = 2130969677;
        public static final int wheel_item_align = 2130969678;
        public static final int wheel_item_space = 2130969679;
        public static final int wheel_item_text_color = 2130969680;
        public static final int wheel_item_text_size = 2130969681;
        public static final int wheel_maximum_width_text = 2130969682;
        public static final int wheel_maximum_width_text_position = 2130969683;
        public static final int wheel_same_width = 2130969684;
        public static final int wheel_selected_item_position = 2130969685;
        public static final int wheel_selected_item_text_color = 2130969686;
        public static final int wheel_visible_item_count = 2130969687;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int WheelIndicatorSize = 2131165184;
        public static final int WheelItemSpace = 2131165185;
        public static final int WheelItemTextSize = 2131165186;
        public static final int WheelMargins = 2131165187;

        private dimen() {
        }
    }

    public static final class id {
        public static final int center = 2131296769;
        public static final int left = 2131297077;
        public static final int right = 2131297351;
        public static final int wheel_date_picker_day = 2131297676;
        public static final int wheel_date_picker_day_tv = 2131297677;
        public static final int wheel_date_picker_month = 2131297678;
        public static final int wheel_date_picker_month_tv = 2131297679;
        public static final int wheel_date_picker_year = 2131297680;
        public static final int wheel_date_picker_year_tv = 2131297681;

        private id() {
        }
    }

    public static final class layout {
        public static final int view_wheel_date_picker = 2131493323;

        private layout() {
        }
    }

    public static final class string {
        public static final int Day = 2131820544;
        public static final int Month = 2131820548;
        public static final int Year = 2131820560;

        private string() {
        }
    }

    public static final class styleable {
        public static final int WheelPicker_wheel_atmospheric = 0;
        public static final int WheelPicker_wheel_curtain = 1;
        public static final int WheelPicker_wheel_curtain_color = 2;
        public static final int WheelPicker_wheel_curved = 3;
        public static final int WheelPicker_wheel_cyclic = 4;
        public static final int WheelPicker_wheel_data = 5;
        public static final int WheelPicker_wheel_font_path = 6;
        public static final int WheelPicker_wheel_indicator = 7;
        public static final int WheelPicker_wheel_indicator_color = 8;
        public static final int WheelPicker_wheel_indicator_size = 9;
        public static final int WheelPicker_wheel_item_align = 10;
        public static final int WheelPicker_wheel_item_space = 11;
        public static final int WheelPicker_wheel_item_text_color = 12;
        public static final int WheelPicker_wheel_item_text_size = 13;
        public static final int WheelPicker_wheel_maximum_width_text = 14;
        public static final int WheelPicker_wheel_maximum_width_text_position = 15;
        public static final int WheelPicker_wheel_same_width = 16;
        public static final int WheelPicker_wheel_selected_item_position = 17;
        public static final int WheelPicker_wheel_selected_item_text_color = 18;
        public static final int WheelPicker_wheel_visible_item_count = 19;
        public static final int[] WheelPicker = new int[]{2130969668, 2130969669, 2130969670, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687};

        private styleable() {
        }
    }
}
