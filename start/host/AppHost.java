package host;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import com.pelnetro.platforms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start: runs the app in its host, Robolectric, against the back-end replacement on this
 * machine. It launches the manifest's launcher activity, lets the splash wait, accepts the
 * agreement, signs in as the seeded student (system properties app.user and app.password change
 * that) and prints each screen it reaches with the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        Host.freshServer();
        System.out.println("server: " + Host.origin());
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = Host.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        System.out.println(Host.screen(screen));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        screen = Host.next();
        System.out.println(Host.screen(screen));
        if (Host.find(screen, "同意") != null) {
            Host.find(screen, "同意").performClick();
        }
        ((EditText) screen.findViewById(R.id.et_username)).setText(System.getProperty("app.user", "student"));
        ((EditText) screen.findViewById(R.id.et_password)).setText(System.getProperty("app.password", "123456"));
        screen.findViewById(R.id.btn_sure).performClick();
        final Activity login = screen;
        Host.await(() -> login.isFinishing());
        Activity main = Host.next();
        Host.settle();
        System.out.println(Host.screen(main != null ? main : screen));
    }
}
