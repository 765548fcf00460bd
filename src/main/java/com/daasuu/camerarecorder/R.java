package com.daasuu.camerarecorder;

public final class R {
    private R() {
    }

    /**
     * Flat namespace of string.
     */
    public static final class string {
        /**
         * The constant app_name.
         */
        public static final int app_name = 2131886138;

        private string() {
        }
    }
}
