package com.ads.admobadmanager;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int ad_advertiser = 2131296327;
        public static final int ad_app_icon = 2131296328;
        public static final int ad_body = 2131296329;
        public static final int ad_call_to_action = 2131296330;
        public static final int ad_container = 2131296331;
        public static final int ad_media = 2131296332;
        public static final int ad_price = 2131296334;
        public static final int ad_stars = 2131296335;
        public static final int ad_store = 2131296336;
        public static final int ad_title = 2131296337;

        private id() {
        }
    }

    public static final class layout {
        public static final int ad_unified = 2131492913;

        private layout() {
        }
    }

    public static final class style {
        public static final int AdAttribution = 2131755008;

        private style() {
        }
    }
}
