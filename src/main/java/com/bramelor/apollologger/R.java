package com.bramelor.apollologger;

public final class R {

    private R() {
    }

    public static final class string {

        public static final int app_name = com.bramelor.tube.R.string.app_name;

        private string() {
        }
    }

}
