package com.ads.admanager;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int placement_id = 2130969399;

        private attr() {
        }
    }

    public static final class id {
        public static final int nativeContainer = 2131296723;
        public static final int nativeProgress = 2131296724;

        private id() {
        }
    }

    public static final class layout {
        public static final int native_ad_container = 2131492994;

        private layout() {
        }
    }

    public static final class styleable {
        public static final int[] AdManagerBanner = {R.attr.placement_id};
        public static final int AdManagerBanner_placement_id = 0;

        private styleable() {
        }
    }
}
