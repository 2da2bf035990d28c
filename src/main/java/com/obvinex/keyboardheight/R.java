package com.obvinex.keyboardheight;

public final class R {
    private R() {
    }
}
