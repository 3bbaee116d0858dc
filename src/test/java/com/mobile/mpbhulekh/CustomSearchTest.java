/*
 * Drives MainActivity's search against the local site that TestSupport.site() starts. The path
 * runs from the district list to the tehsil list, then the village list, the search types, a
 * result list, and finally the record shown in the WebView. toSearchType is the common start of
 * every test except the unreachable-site one. waitFor and tap poll and search the decor view,
 * because list answers arrive on network threads and only reach the screen once the main looper
 * runs. waitForRecord ends each path by checking that the WebView has replaced fragment1, then
 * returning the HTML it was given.
 */
package com.mobile.mpbhulekh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mobile.mpbhulekh.second.PdfActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The custom search (MainActivity and the main package's fragments) against the site stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CustomSearchTest {
    /**
     * Each test builds its own activity, either in toSearchType or directly in
     * anUnreachableSiteSaysSo.
     */
    private MainActivity activity;

    private View root() {
        return activity.getWindow().getDecorView();
    }

    /**
     * Fails with the text as the message if no view under the decor view shows exactly that text
     * before TestSupport.waitUntil times out.
     */
    private void waitFor(String text) {
        TestSupport.waitUntil(text, () -> TestSupport.findText(root(), text) != null);
    }

    /** Taps the row that shows text: the nearest view holding it with a click listener. */
    private void tap(String text) {
        View v = TestSupport.findText(root(), text);
        assertNotNull(text, v);
        // The TextView that holds the text usually has no listener of its own, so the loop climbs
        // to the first ancestor with one, such as the whole list row.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Starts the screen and goes to the village रामनगर खुर्द's search types, checking each list. */
    private void toSearchType() {
        TestSupport.site();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("भोपाल");
        tap("भोपाल");
        waitFor("कमलपुर");
        tap("कमलपुर");
        waitFor("रामनगर खुर्द");
        // The village row's own layout is checked here: the name sits in the R.id.constraint row,
        // with its txt_ran and txt_hal columns beside it.
        View row = (View) TestSupport.findText(root(), "रामनगर खुर्द").getParent();
        assertEquals(R.id.constraint, row.getId());
        assertEquals("कमलपुर-1", ((TextView) row.findViewById(R.id.txt_ran)).getText().toString());
        assertEquals("रामनगर 12", ((TextView) row.findViewById(R.id.txt_hal)).getText().toString());
        tap("रामनगर खुर्द");
        // The search-type screen counts as ready once the radio_1 button exists.
        TestSupport.waitUntil("search types", () -> root().findViewById(R.id.radio_1) != null);
    }

    private void pickType(int radioId, String firstRow) {
        // Clicking a type loads its list; firstRow is the row the site returns first for that
        // type, so its appearance shows the list has arrived.
        root().findViewById(radioId).performClick();
        waitFor(firstRow);
    }

    /**
     * A record counts as shown once the WebView is VISIBLE, and fragment1 must then be GONE. The
     * returned string is the data last passed to loadDataWithBaseURL, so callers can search the
     * page text.
     */
    private String waitForRecord() {
        TestSupport.waitUntil("record", () -> activity.webview.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.fragment1.getVisibility());
        return shadowOf(activity.webview).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void khasraSearchShowsTheRecordWithItsHeader() {
        toSearchType();
        pickType(R.id.radio_2, "12/1");
        assertNotNull(TestSupport.findText(root(), "27"));
        tap("12/1");
        String page = waitForRecord();
        // Only the tapped khasra's record may appear: K28111 is present and the next id, K28112,
        // is absent.
        assertTrue(page, page.contains("K28111") && page.contains("45") && page.contains("रमेश पुत्र हरिराम"));
        assertFalse(page.contains("K28112"));
        // The header fields keep the district, tehsil and village chosen on the way in.
        assertEquals("भोपाल", activity.jilha1.getText().toString());
        assertEquals("कमलपुर", activity.tahsil1.getText().toString());
        assertEquals("रामनगर खुर्द", activity.village1.getText().toString());
    }

    @Test
    public void khasraTypeOneAsksAndAllOfTheAccountShowsTheWholeKhata() {
        toSearchType();
        pickType(R.id.radio_1, "12/2");
        tap("12/2");
        // Under radio_1 a tapped khasra opens a choice dialog. Item 1, the whole-account option,
        // shows every khasra of that account (K28112 and K28113) but not K28111.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("खसरा (खाते के समस्त)", shadowOf(dialog).getItems()[1].toString());
        shadowOf(dialog).clickOnItem(1);
        String page = waitForRecord();
        assertTrue(page, page.contains("K28112") && page.contains("K28113") && page.contains("46"));
        assertFalse(page.contains("K28111"));
    }

    @Test
    public void nameSearchShowsTheOwnersRecord() {
        toSearchType();
        // The wait uses the first owner's row, but the tap goes to another owner, whose record
        // lists three khasras.
        pickType(R.id.radio_3, "रमेश पुत्र हरिराम");
        tap("सीता बाई पत्नी मोहनलाल");
        String page = waitForRecord();
        assertTrue(page, page.contains("K28112") && page.contains("K28113") && page.contains("K28114"));
        assertFalse(page.contains("K28111"));
        assertEquals("रामनगर खुर्द", activity.village1.getText().toString());
    }

    @Test
    public void fabOpensTheMapCopyOfTheShownRecordAndPrintTheSavedList() {
        toSearchType();
        pickType(R.id.radio_2, "12/1");
        // With no record shown, fab starts nothing. Once 12/1 is shown, it starts PdfActivity with
        // the base URL plus /mapCopyFree.do?khasraId=K28111 and the village name.
        activity.fab.performClick();
        assertNull("no record shown yet", shadowOf(activity).getNextStartedActivity());
        tap("12/1");
        waitForRecord();
        activity.fab.performClick();
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals(ApiClient.getBaseUrl() + "/mapCopyFree.do?khasraId=K28111", pdf.getStringExtra("data"));
        assertEquals("रामनगर खुर्द", pdf.getStringExtra("village"));
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's debounce lets the next tap through
        activity.print.performClick();
        Intent saved = shadowOf(activity).getNextStartedActivity();
        assertEquals(savedActivity.class.getName(), saved.getComponent().getClassName());
    }

    @Test
    public void backStepsBackThroughTheListsAndLeavesFromTheDistricts() {
        toSearchType();
        pickType(R.id.radio_2, "12/1");
        tap("12/1");
        waitForRecord();
        // Each Back steps up one level: record to search types, then the village list (row text
        // कमलपुर-1), the tehsil list, and the district list. A fifth Back finishes the activity.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.webview.getVisibility());
        assertEquals(View.VISIBLE, activity.fragment1.getVisibility());
        assertNotNull(activity.fragment1.findViewById(R.id.radio_1));
        activity.onBackPressed();
        assertNotNull(TestSupport.findText(activity.fragment1, "कमलपुर-1"));
        activity.onBackPressed();
        assertNotNull(TestSupport.findText(activity.fragment1, "सूरजगढ़"));
        activity.onBackPressed();
        assertNotNull(TestSupport.findText(activity.fragment1, "इन्दौर"));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnreachableSiteSaysSo() {
        TestSupport.site();
        // The URL is set after site(), because site() resets it; port 1 on loopback is not
        // expected to accept the connection.
        ApiClient.setBaseUrl("http://127.0.0.1:1");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitUntil("toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("सर्वर से जुड़ने में त्रुटि", ShadowToast.getTextOfLatestToast().toString());
        // After the failure toast, nothing has been added to fragment1.
        assertEquals(0, activity.fragment1.getChildCount());
    }
}
