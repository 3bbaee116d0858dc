package com.mobile.mpbhulekh;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import site.LandRecordSite;

/** Shared by the tests: the site stand-in on a free loopback port, and waiting on the main looper. */
public final class TestSupport {
    private static LandRecordSite site;

    private TestSupport() {
    }

    /** Starts the site stand-in once and points the app at it. */
    public static LandRecordSite site() {
        if (site == null) {
            site = LandRecordSite.start(0);
        }
        ApiClient.setBaseUrl(site.baseUrl());
        return site;
    }

    /** Runs the main looper until the condition holds; the network answers on other threads. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The first view below root whose text equals text, or null. */
    public static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
