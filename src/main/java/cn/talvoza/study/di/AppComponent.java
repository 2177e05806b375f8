/*
 * Declares the app-level component contract: a builder that takes the Application, and injection
 * into TalvoZaApp.
 */
package cn.talvoza.study.di;

import android.app.Application;

import cn.talvoza.study.TalvoZaApp;

public interface AppComponent {

    void inject(TalvoZaApp app);

    interface Builder {

        AppComponent.Builder application(Application application);

        AppComponent build();
    }

}
