// Stand-in for Facebook's Stetho debug bridge, which no registry here serves. Debug tooling only:
// initializing it does nothing here.
package com.facebook.stetho;

import android.content.Context;

public final class Stetho {
    private Stetho() {
    }

    public static void initializeWithDefaults(Context context) {
    }
}
