/*
 * Covers savedActivity, whose rows come from DatabaseHelper.addSaved and whose PDFs are the files
 * named after each row in the app's files folder. It also covers splashActivity's first-start move
 * of PDFs out of the public Documents folder. save writes the table row and, optionally, its file.
 * launch builds the screen and runs the main looper so the list is filled. served asks the content
 * provider named in an intent for the file's display name and size, and file builds the expected
 * answer in the same form. A stored name such as Ram::101 shows in the list as Ram, but its file
 * is Ram::101.pdf.
 */
package com.mobile.mpbhulekh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;


import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Saved records: the list, open, share, delete, stale rows, the empty table, Back; the splash's one-time move. */
@RunWith(RobolectricTestRunner.class)
public class SavedRecordsTest {
    /**
     * Each test expects to start with an empty table; emptyTableSaysSoAndCloses depends on this.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * With withPdf false, the row exists but no file does. That makes a stale row for the Not
     * Found test, or a row whose file still sits in Documents for the splash test.
     */
    private void save(String name, String district, String tehsil, String village, boolean withPdf) throws Exception {
        new DatabaseHelper(context).addSaved(name, district, tehsil, village, "01-01-2024");
        if (withPdf) {
            Files.write(new File(context.getFilesDir(), name + ".pdf").toPath(), pdf(name));
        }
    }

    /**
     * The content is a PDF header plus the name, so a served file's size can be checked. For
     * Ram::101 that is 9 + 8 = 17 bytes, so file gives "Ram::101.pdf 17".
     */
    private static byte[] pdf(String name) {
        return ("%PDF-1.4 " + name).getBytes(StandardCharsets.UTF_8);
    }

    private static savedActivity launch() {
        savedActivity activity = Robolectric.buildActivity(savedActivity.class).setup().get();
        // Runs work posted during setup, such as filling the list, before the test reads any rows.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ViewGroup list(savedActivity activity) {
        return activity.findViewById(R.id.recycler_list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private List<String> savedNames() {
        List<String> names = new ArrayList<>();
        for (SavedItem item : new DatabaseHelper(context).getAllSaved()) {
            names.add(item.getName());
        }
        return names;
    }

    /** The file the manifest's provider serves for uri: its name and size. */
    private String served(Uri uri) {
        // A null projection returns the provider's default columns; the test reads DISPLAY_NAME
        // and SIZE from the first row, which must exist.
        try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            return c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)) + " "
                    + c.getLong(c.getColumnIndex(OpenableColumns.SIZE));
        }
    }

    private static String file(String name) {
        return name + ".pdf " + pdf(name).length;
    }

    private void assertOpens(Intent intent, String name) throws Exception {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/pdf", intent.getType());
        // Without this grant, the viewing app could not read the content URI.
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("content", intent.getData().getScheme());
        assertEquals("com.mobile.mpbhulekh.provider", intent.getData().getAuthority());
        assertEquals(file(name), served(intent.getData()));
    }

    @Test
    public void listsRowsNewestFirstAndOpensAndSharesTheirPdfs() throws Exception {
        // Ram is saved before Shyam, so newest-first order puts Shyam at index 0.
        save("Ram::101", "Indore", "Mhow", "Badgonda", true);
        save("Shyam::7", "Bhopal", "Huzur", "Kolar", true);
        savedActivity activity = launch();
        ViewGroup list = list(activity);

        assertEquals(2, list.getChildCount());
        View newest = list.getChildAt(0);
        assertEquals("Shyam", text(newest, R.id.txt_name));
        assertEquals("Bhopal", text(newest, R.id.txt_dist));
        assertEquals("Huzur", text(newest, R.id.txt_tah));
        assertEquals("Kolar", text(newest, R.id.txt_village));
        View older = list.getChildAt(1);
        assertEquals("Ram", text(older, R.id.txt_name));
        assertEquals("Indore", text(older, R.id.txt_dist));
        assertEquals("Mhow", text(older, R.id.txt_tah));
        assertEquals("Badgonda", text(older, R.id.txt_village));

        // Both the whole row (ll) and its view button (ll_view) open the row's PDF through the
        // provider.
        newest.findViewById(R.id.ll).performClick();
        assertOpens(shadowOf(activity).getNextStartedActivity(), "Shyam::7");
        older.findViewById(R.id.ll_view).performClick();
        assertOpens(shadowOf(activity).getNextStartedActivity(), "Ram::101");

        older.findViewById(R.id.ll_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Another app can read the private files folder only through the provider.
        assertEquals("content://com.mobile.mpbhulekh.provider", stream.getScheme() + "://" + stream.getAuthority());
        assertEquals(file("Ram::101"), served(stream));
    }

    @Test
    public void deleteRemovesTheRowFromTableAndList() throws Exception {
        save("Ram::101", "Indore", "Mhow", "Badgonda", true);
        save("Shyam::7", "Bhopal", "Huzur", "Kolar", true);
        savedActivity activity = launch();

        // This deletes the first row, Shyam. Idling lets any posted refresh run; deleting must not
        // start another screen.
        list(activity).getChildAt(0).findViewById(R.id.ll_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, list(activity).getChildCount());
        assertEquals("Ram", text(list(activity).getChildAt(0), R.id.txt_name));
        assertEquals(List.of("Ram::101"), savedNames());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rowWhosePdfIsGoneIsRemovedWithANotice() throws Exception {
        save("Ram::101", "Indore", "Mhow", "Badgonda", true);
        // Only Shyam lacks a file, so tapping the top row shows the toast and drops that row from
        // both the table and the list, without opening a viewer.
        save("Shyam::7", "Bhopal", "Huzur", "Kolar", false);
        savedActivity activity = launch();

        list(activity).getChildAt(0).findViewById(R.id.ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("File Not Found."));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, list(activity).getChildCount());
        assertEquals("Ram", text(list(activity).getChildAt(0), R.id.txt_name));
        assertEquals(List.of("Ram::101"), savedNames());
    }

    @Test
    public void emptyTableSaysSoAndCloses() {
        // With no rows, the screen shows its toast and finishes right after it is set up.
        savedActivity activity = launch();

        assertEquals("कोई संग्रहीत डेटा नहीं है", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAndToolbarArrowClose() throws Exception {
        save("Ram::101", "Indore", "Mhow", "Badgonda", true);
        savedActivity activity = launch();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        savedActivity other = launch();
        ViewGroup toolbar = other.findViewById(R.id.toolbar);
        // The navigation arrow is an ImageButton child of the toolbar, so clicking every
        // ImageButton child clicks it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(other.isFinishing());

        // a loaded ad that then fails to show still lets Back close the screen
        savedActivity withAd = launch();
        // The replacement ad stores the callback it is given and reports a failure when shown.
        // Back must then still finish the screen through the failure path.
        withAd.adManager.admobInterstitialAd = new com.google.android.gms.ads.interstitial.InterstitialAd() {
            private com.google.android.gms.ads.FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(com.google.android.gms.ads.FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(android.app.Activity activity) {
                callback.onAdFailedToShowFullScreenContent(new com.google.android.gms.ads.AdError(0, "Ad was already shown.", "com.google.android.gms.ads"));
            }
        };
        withAd.onBackPressed();
        assertTrue(withAd.isFinishing());
    }

    @Test
    public void splashMovesSavedPdfsFromDocumentsOnTheFirstStartOnly() throws Exception {
        // The old location is the public Documents folder plus the app's short_name string; it is
        // created if absent.
        File documents = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                context.getString(R.string.short_name));
        assertTrue(documents.isDirectory() || documents.mkdirs());
        // The row's file exists only in Documents, so it can be found only once the splash has
        // moved it.
        save("Ram::101", "Indore", "Mhow", "Badgonda", false);
        File old = new File(documents, "Ram::101.pdf");
        Files.write(old.toPath(), pdf("Ram::101"));

        Robolectric.buildActivity(splashActivity.class).setup();

        File moved = new File(context.getFilesDir(), "Ram::101.pdf");
        assertArrayEquals(pdf("Ram::101"), Files.readAllBytes(moved.toPath()));
        assertFalse(old.exists());
        // The "move" key in the "up" preferences is set to "yes" once the move has run.
        assertEquals("yes", context.getSharedPreferences("up", Context.MODE_PRIVATE).getString("move", ""));

        // A file placed in Documents after the first move stays there on a second splash start and
        // is not copied, because the preference marks the move as done.
        save("Shyam::7", "Bhopal", "Huzur", "Kolar", false);
        File later = new File(documents, "Shyam::7.pdf");
        Files.write(later.toPath(), pdf("Shyam::7"));
        Robolectric.buildActivity(splashActivity.class).setup();
        assertTrue(later.exists());
        assertFalse(new File(context.getFilesDir(), "Shyam::7.pdf").exists());
    }
}
