package net.fensatro.designer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.fensatro.designer.controller.IndexActivity;


import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/**
 * Runs the app as a phone does, against the server replacement: the device's id is set, the main
 * looper turns while answers come in, and the activities that the app asks for are started.
 */
public final class AppRun {
    private static ApiServer server;

    private AppRun() {
    }

    /** The server replacement, started once for the JVM (the app reads its address once). */
    public static synchronized ApiServer server() {
        if (server == null) {
            try {
                server = new ApiServer().start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /**
     * What a phone has: an ANDROID_ID, and Retrofit on its Android platform, which hands answers
     * to the main thread (it tells the platform by java.vm.name, read once when it loads).
     */
    public static void device() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        Class.forName("retrofit2.Platform");
        System.setProperty("java.vm.name", vm);
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    /**
     * A phone starts the app once in a process; each test starts it anew, so the default
     * EventBus that MyApplication installs is taken away after each.
     */
    public static void end() throws ReflectiveOperationException, InterruptedException {
        // Answers still on their way belong to this run: they land before the bus is taken away.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(FRAME);
            Thread.sleep(20);
        }
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static final java.time.Duration FRAME = java.time.Duration.ofMillis(17);

    /**
     * Turns the main looper a frame at a time, its clock moving on as a device's does, until the
     * condition holds, for at most ten seconds.
     */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not settle in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(FRAME);
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(FRAME);
    }

    /** Starts the app and returns the index screen it ends on. */
    public static IndexActivity index() throws Exception {
        server();
        device();
        Robolectric.buildActivity(StartPageActivity.class).setup();
        until(() -> nextActivity() != null);
        return AppRun.<IndexActivity>start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).get();
    }

    /** A tap on the view that shows the text: its nearest clickable view is clicked. */
    public static void tapText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Selects a bottom tab of the index, as a tap on it does. */
    public static void tab(IndexActivity index, int item) {
        ((com.google.android.material.bottomnavigation.BottomNavigationView) index.findViewById(R.id.navigation)).setSelectedItemId(item);
    }

    /** Waits for the screen that the activity asks the system for, checks its class and hands its intent. */
    public static Intent opened(Activity from, Class<?> screen) throws InterruptedException {
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The activity that the app asked the system for last, or null. */
    public static Intent nextActivity() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).peekNextStartedActivity();
    }

    /** Starts the activity class that the intent names, with that intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> start(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }
}
