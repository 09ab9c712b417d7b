/*
 * Builds the Dagger AppComponent when the Application starts, passing itself to AppModule.
 * Fragments reach their presenters through getComponent, which returns null until onCreate has
 * run.
 */
package com.ralreza.prototype;

import android.app.Application;

import com.ralreza.prototype.di.AppComponent;
import com.ralreza.prototype.di.AppModule;
import com.ralreza.prototype.di.DaggerAppComponent;

public class App extends Application {

    private AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    public AppComponent getComponent() {
        return component;
    }
}
