package com.talrivik.danci;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: starts one of the app's launchers under Robolectric, the app's host here, as the
 * manifest declares it, lets the splash's 2 s timer run, and prints the texts of the screen that
 * shows. -Dlauncher=aaa.sActivity (default) or app.homeActivity; -Dtap=TEXT taps TEXT first.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        String name = "com.talrivik.danci." + System.getProperty("launcher", "aaa.sActivity");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), name);
        Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(name), intent).setup().get();
        String tap = System.getProperty("tap");
        if (tap != null) {
            Ui.tap(Ui.dialog() != null ? Ui.dialog() : Ui.root(activity), tap);
        }
        Ui.wait(2500);
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            activity = Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()),
                    next).setup().get();
            Ui.idle();
        }
        System.out.println("== " + activity.getClass().getSimpleName());
        print(Ui.root(activity));
        View dialog = Ui.dialog();
        if (dialog != null) {
            System.out.println("== dialog");
            print(dialog);
        }
    }

    private static void print(View root) {
        for (String text : Ui.texts(root)) {
            System.out.println(text);
        }
    }
}
