package com.bramelor.apollologger;

public final class R {

    private R() {
    }

    public static final class string {

        public static final int app_name = 0x7f140c04;

        private string() {
        }
    }

}
