/*
 * Application class that installs MultiDex and the default EventBus with the generated subscriber
 * index, and keeps itself in a static field for global access.
 */
package net.fensatro.designer.util;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import net.fensatro.designer.eventbus.MyEventBusIndex;

import org.greenrobot.eventbus.EventBus;

public class MyApplication extends Application {
    @Override
    protected void attachBaseContext(Context ctx) {
        super.attachBaseContext(ctx);

        // Runs first so classes in secondary dex files can load on devices without native
        // multidex.
        MultiDex.install(this);

        //Set up index annotation.
        EventBus
                .builder()
                .addIndex(new MyEventBusIndex())
                .installDefaultEventBus();

        // Assigned in attachBaseContext, so getApplication returns null only before the
        // application context is attached.
        instance = this;
    }

    private static MyApplication instance;

    public static MyApplication getApplication() {
        return instance;
    }
}
