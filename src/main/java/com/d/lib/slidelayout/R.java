package com.d.lib.slidelayout;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int sl_duration = 0x7f0301ff;
        public static final int sl_slideSlop = 0x7f030201;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int SlideLayout_sl_duration = 0;
        public static final int SlideLayout_sl_enable = 1;
        public static final int SlideLayout_sl_slideSlop = 2;

        public static final int[] SlideLayout = {
                0x7f0301ff, 0x7f030200, 0x7f030201
        };

        private styleable() {
        }
    }
}
