package com.valrevio.recover.deleted.messages;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

/**
 * The start: runs MainActivity as the launcher would, then each activity that the app starts,
 * printing every screen. -Dtap=whatsapp,OK taps those labels in turn, one a screen, where shown;
 * an entry hint=text types text into the field with that hint first, e.g. "-Dtap=Stars (1 to 5)=5,OK".
 * Run: mvn -q test -Dtest=AppStart (with the config server up, or down to see the fallback).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Deque<String> taps = new ArrayDeque<>(Arrays.asList(System.getProperty("tap", "").split(",")));
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (screen != null) {
            System.out.println("== " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
            while (!taps.isEmpty() && tap(screen.getWindow().getDecorView(), taps.peek())) {
                String done = taps.poll();
                System.out.println("did " + done);
                if (!done.contains("=")) break;
            }
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                ShadowToast.reset();
            }
            screen = next(screen);
        }
    }

    /** Idles the main looper for up to 5 s of real time until the screen starts another. */
    private static Activity next(Activity screen) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(screen).getNextStartedActivity();
            if (intent != null && intent.getComponent() == null) {
                System.out.println("== leaves the app: " + intent.getAction() + " " + intent.getDataString());
                return null;
            } else if (intent != null) {
                Class<?> type = Class.forName(intent.getComponent().getClassName());
                return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("  [" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }

    private static boolean tap(View view, String entry) {
        String[] typed = entry.split("=", 2);
        if (typed.length == 2 && view instanceof EditText && typed[0].contentEquals(((EditText) view).getHint())) {
            ((EditText) view).setText(typed[1]);
            return true;
        }
        if (typed.length == 1 && view.isClickable() && (entry.equals(view.getContentDescription())
                || view instanceof TextView && entry.contentEquals(((TextView) view).getText()))) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), entry)) return true;
            }
        }
        return false;
    }
}
