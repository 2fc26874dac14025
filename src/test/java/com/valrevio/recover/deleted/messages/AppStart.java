package com.valrevio.recover.deleted.messages;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

/**
 * The start: runs MainActivity as the launcher would, then each activity that the app starts,
 * printing every screen. -Dtap=whatsapp,OK taps those labels in turn, one a screen, where shown.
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
            if (!taps.isEmpty() && tap(screen.getWindow().getDecorView(), taps.peek())) {
                System.out.println("tapped " + taps.poll());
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
                System.out.println("== leaves the app: " + intent);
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

    private static boolean tap(View view, String label) {
        if (view.isClickable() && (label.equals(view.getContentDescription())
                || view instanceof TextView && label.contentEquals(((TextView) view).getText()))) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), label)) return true;
            }
        }
        return false;
    }
}
