package com.zenbetec.environmentswitcher;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int environment_switcher_gray = 0x7f06012f;

        private color() {
        }
    }

    public static final class drawable {
        public static final int environment_switcher_bg_selector = 0x7f0801ec;
        public static final int environment_switcher_divider = 0x7f0801ed;
        public static final int environment_switcher_ic_arrow = 0x7f0801ee;
        public static final int environment_switcher_ic_bookmark = 0x7f0801ef;

        private drawable() {
        }
    }

    public static final class id {
        public static final int list_view = 0x7f0a02c4;
        public static final int tv_name = 0x7f0a05f8;
        public static final int bt_back = 0x7f0a0096;
        public static final int iv_mark = 0x7f0a026c;

        private id() {
        }

        public static final int tv_url = 0x7f0a0657;
    }

    public static final class layout {
        public static final int environment_switcher_activity = 0x7f0d0094;

        public static final int environment_switcher_item_environment = 0x7f0d0095;

        public static final int environment_switcher_item_module = 0x7f0d0096;

        private layout() {
        }
    }

    public static final class string {
        public static final int environment_switcher_app_name = 0x7f1300f4;

        public static final int switch_environment = 0x7f1302bb;

        private string() {
        }
    }
}
