package host;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for running the app under Robolectric: the back-end replacement on this machine
 * (the app's server setting points at it), starting the activities the app asks for, letting the
 * main thread run while requests are answered, and reading what a screen shows.
 */
public final class Host {
    private static ApiServer server;
    private static final Map<Activity, ActivityController<?>> launched = new LinkedHashMap<>();

    /**
     * Starts the server once per run with fresh seeded state, or gives it fresh state again.
     */
    public static synchronized void freshServer() throws IOException {
        int port = 0;
        if (server != null) {
            port = server.port();
            server.stop();
        }
        server = ApiServer.start(port);
        System.setProperty("pelnetro.server", server.origin());
    }

    /**
     * Stops the server, as when the network is lost; freshServer brings it back on the same port.
     */
    public static synchronized void offline() {
        server.stop();
    }

    public static String origin() {
        return server.origin();
    }

    /**
     * Creates, starts and resumes the activity an intent names, as the system would.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent);
            launched.put(controller.get(), controller);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Destroys every activity launched here, as the system does when the app's task ends.
     */
    public static void closeAll() {
        for (ActivityController<?> controller : launched.values()) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        launched.clear();
    }

    /**
     * Pauses and resumes the activity, as when the user comes back to it from another screen.
     */
    public static void comeBackTo(Activity activity) {
        launched.get(activity).pause().resume();
    }

    /**
     * The next activity the app asked to start, started; null when it asked for none.
     */
    public static <T extends Activity> T next() {
        Intent intent = nextIntent();
        return intent == null ? null : Host.<T>launch(intent);
    }

    public static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Runs the main thread until the condition holds, waiting for background work meanwhile.
     */
    public static boolean await(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    /**
     * Lets requests in flight finish for a while.
     */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * The screen's name and the texts it shows, with those of an open dialog.
     */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder("[" + activity.getClass().getSimpleName() + "]");
        texts(activity.getWindow().getDecorView(), out);
        Dialog dialog = dialogOf(activity);
        if (dialog != null) {
            out.append("\n  [dialog]");
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    /**
     * The latest dialog when it is open over this activity.
     */
    public static Dialog dialogOf(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean open = dialog != null && dialog.isShowing();
        return open && ((ContextWrapper) dialog.getContext()).getBaseContext() == activity ? dialog : null;
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * The view showing exactly this text, in the activity or an open dialog.
     */
    public static View find(Activity activity, String text) {
        Dialog dialog = dialogOf(activity);
        View found = dialog != null ? find(dialog.getWindow().getDecorView(), text) : null;
        return found != null ? found : find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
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
}
