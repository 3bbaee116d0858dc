/*
 * Drives Main2Activity through Robolectric the way a user would. The tests tap rows on three list
 * levels, choose a search kind, tap a khasra, type the captcha that LandRecordSite reports for the
 * session cookie, and read the record page loaded into the WebView. Map and tenant links are
 * exercised by calling the WebView's JavaScript bridges directly, and the map copy is followed
 * into PdfActivity, its saved file, its content Uri and the saved-items database. Each wait
 * advances the main looper's clock in 100 ms rounds until a condition holds. Other tests cover a
 * wrong captcha, back navigation, a failed download, an unreachable site and a repeated district
 * load.
 */
package com.mobile.mpbhulekh.second;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.mobile.mpbhulekh.ApiClient;
import com.mobile.mpbhulekh.DatabaseHelper;
import com.mobile.mpbhulekh.R;
import com.mobile.mpbhulekh.SavedItem;
import com.mobile.mpbhulekh.TestSupport;
import com.mobile.mpbhulekh.webActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import site.LandRecordSite;

/** The land-record search (Main2Activity and its fragments) against the site stand-in, and the map copy (PdfActivity). */
@RunWith(RobolectricTestRunner.class)
public class LandRecordSearchTest {
    /**
     * The site the app talks to, from TestSupport; its captchaOf(cookie) tells the tests which
     * code the app's current session must type.
     */
    private LandRecordSite site;
    /**
     * Built and resumed before each test; two tests replace it with a second instance.
     */
    private Main2Activity activity;

    @Before
    public void start() {
        site = TestSupport.site();
        // setup() runs create, start and resume, so the first session request starts here and
        // later waits let it finish.
        activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
    }

    @Test
    public void searchByKhasraNumberShowsTheRecordWhoseLinksOpenTenantsAndSaveTheMapOnce() throws Exception {
        toSearchScreen();
        search(R.id.radio_1);
        submitCaptcha(captchaAfterTapping("12/1"));
        String page = shownPage();
        assertTrue(page, page.contains("K28111") && page.contains("12/1") && page.contains("रामनगर खुर्द"));
        assertTrue(page, page.contains("ldMap.printKhasraMapFree") && page.contains("ldTnt.loadTenant"));

        WebView web = activity.findViewById(R.id.webview);
        // Acts as the page's tenant link: the relative path is joined to ApiClient's base URL with
        // a slash and opened in webActivity.
        call(web, "ldTnt", "loadTenant", "tenantDetails.do?khasraId=K28111", "_blank");
        Intent tenant = shadowOf(activity).getNextStartedActivity();
        assertEquals(webActivity.class.getName(), tenant.getComponent().getClassName());
        assertEquals(ApiClient.getBaseUrl() + "/tenantDetails.do?khasraId=K28111", tenant.getStringExtra("data"));

        call(web, "ldMap", "printKhasraMapFree", "K28111");
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(ApiClient.getBaseUrl() + "/mapCopyFree.do?khasraId=K28111", map.getStringExtra("data"));
        // The name joins the khasra and the record id with "::", here 12/1::K28111; it also names
        // the .pdf file and the saved item.
        String name = map.getStringExtra("name");
        assertEquals("12/1::K28111", name);
        // Opens PdfActivity twice from the same intent. Each open must write a non-empty file and
        // hand it on as a content Uri of the app's provider, yet only one saved entry may exist
        // afterwards, so a repeated download adds no duplicate.
        for (int i = 0; i < 2; i++) {
            PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class, map).setup().get();
            waitFor("the map copy opened", () -> shadowOf(pdf).peekNextStartedActivity() != null);
            Intent view = shadowOf(pdf).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("content", view.getData().getScheme());
            assertEquals("com.mobile.mpbhulekh.provider", view.getData().getAuthority());
            File file = new File(pdf.getFilesDir(), name + ".pdf");
            assertTrue(file.getPath(), file.length() > 0);
        }
        List<SavedItem> saved = new DatabaseHelper(activity).getAllSaved();
        assertEquals(1, saved.size());
        assertEquals(name, saved.get(0).getName());
        // The saved title is the district tapped first in toSearchScreen.
        assertEquals("भोपाल", saved.get(0).getTitle());
    }

    @Test
    public void searchByOwnerShowsAPlotOfTheOwner() throws Exception {
        toSearchScreen();
        search(R.id.radio_2);
        tapRow("रमेश पुत्र हरिराम");
        waitFor("the owner's one plot", () -> row("12/1") != null);
        // Exactly one row: the owner's plot list holds only 12/1.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.category_list)).getChildCount());
        // Back returns to the owner list so that a second owner can be tapped.
        activity.onBackPressed();
        idle();
        tapRow("सीता बाई पत्नी मोहनलाल");
        submitCaptcha(captchaAfterTapping("27"));
        String page = shownPage();
        assertTrue(page, page.contains("K28113") && page.contains("ldMap.printKhasraMapFree"));
    }

    @Test
    public void wrongCaptchaAsksAgainWithoutThePage() throws Exception {
        toSearchScreen();
        search(R.id.radio_1);
        // The code this returns is ignored; the typed 0000 must be rejected.
        captchaAfterTapping("12/1");
        submitCaptcha("0000");
        waitFor("the retype toast", () -> "दिए गये शब्द दोबारा भरे".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        idle();
        WebView web = activity.findViewById(R.id.webview);
        // The WebView stays hidden and loadDataWithBaseURL was never called, so no record page was
        // shown.
        assertEquals(View.GONE, web.getVisibility());
        assertNull(shadowOf(web).getLastLoadDataWithBaseURL());
        assertNotNull("back on the khasra list", row("12/1"));
    }

    @Test
    public void backStepsBackThroughTheListsAndLeavesFromTheDistricts() throws Exception {
        toSearchScreen();
        // Each back press pops one list level: first the village list, then the level above it,
        // then the districts.
        activity.onBackPressed();
        idle();
        assertNotNull(row("रामनगर खुर्द"));
        activity.onBackPressed();
        idle();
        assertNotNull(row("कमलपुर"));
        activity.onBackPressed();
        idle();
        assertNotNull(row("भोपाल"));
        assertFalse(activity.isFinishing());
        // With only the district list left, back finishes the activity.
        activity.onBackPressed();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedMapDownloadSavesNothing() throws Exception {
        // No search is needed here. A session must exist before the map bridge is called with an
        // id that the site answers with 404.
        waitFor("a session", () -> site.captchaOf(Main2Activity.sessionCookie) != null);
        call(activity.findViewById(R.id.webview), "ldMap", "printKhasraMapFree", "K00000");
        Intent map = shadowOf(activity).getNextStartedActivity();
        PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class, map).setup().get();
        waitFor("the failure toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(((TextView) pdf.findViewById(R.id.txt_status)).getText().toString().contains("404"));
        // After the failure, no viewer intent may be started and no saved row or file may remain.
        assertNull(shadowOf(pdf).getNextStartedActivity());
        assertTrue(new DatabaseHelper(pdf).getAllSaved().isEmpty());
        assertFalse(new File(pdf.getFilesDir(), map.getStringExtra("name") + ".pdf").exists());
    }

    @Test
    public void anUnreachableSiteEndsTheDistrictPickWithANotice() {
        // Lets the session request started by start() finish before the address changes.
        waitFor("the first session", () -> !Main2Activity.captchaLoading);
        // Port 1 on the loopback address gives the new activity's requests no server to reach.
        ApiClient.setBaseUrl("http://127.0.0.1:1");
        activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        tapRow("भोपाल");
        waitFor("the notice", () -> "कनेक्ट करने में त्रुटि".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The progress dialog must not be left showing after the failure.
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void reopeningListsEachDistrictOnce() {
        activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        waitFor("the districts", () -> row("भोपाल") != null);
        // Exactly 52 rows, although start() already built one activity, so a repeated load must
        // not list the districts twice.
        assertEquals(52, ((ViewGroup) activity.findViewById(R.id.category_list)).getChildCount());
    }

    // ---- steps ----

    private void toSearchScreen() {
        // Taps one row on each of the three list levels; the last tap opens the screen with
        // radio_1, radio_2 and btn_search.
        tapRow("भोपाल");
        tapRow("कमलपुर");
        tapRow("रामनगर खुर्द");
        idle();
    }

    private void search(int radio) {
        // radio_1 searches by khasra number and radio_2 by owner, as the tests that use them show.
        activity.findViewById(radio).performClick();
        activity.findViewById(R.id.btn_search).performClick();
    }

    /** Taps the khasra; the captcha screen asks the site for a new image: returns its code. */
    private String captchaAfterTapping(String khasra) {
        waitFor("the row " + khasra, () -> row(khasra) != null);
        // The code is read before the tap. The wait then passes only once the session's captcha
        // changes, which shows that the captcha screen asked for a fresh image.
        String before = site.captchaOf(Main2Activity.sessionCookie);
        tapRow(khasra);
        assertNotNull(activity.findViewById(R.id.edt_captcha));
        waitFor("the captcha image asked for", () -> {
            String now = site.captchaOf(Main2Activity.sessionCookie);
            return now != null && !now.equals(before);
        });
        return site.captchaOf(Main2Activity.sessionCookie);
    }

    private void submitCaptcha(String code) {
        ((EditText) activity.findViewById(R.id.edt_captcha)).setText(code);
        activity.findViewById(R.id.btn_ok).performClick();
    }

    private String shownPage() {
        WebView web = activity.findViewById(R.id.webview);
        waitFor("the record page", () -> web.getVisibility() == View.VISIBLE);
        // The record arrives as HTML text through loadDataWithBaseURL, so the shadow's last call
        // holds the page itself.
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** Waits for the list row with this text and taps it. */
    private void tapRow(String text) {
        waitFor("the row " + text, () -> row(text) != null);
        row(text).performClick();
        idle();
    }

    private View row(String text) {
        View list = activity.findViewById(R.id.category_list);
        View found = list == null ? null : TestSupport.findText(list, text);
        // The tap goes to the text view's parent, the row itself. Null means either no list is on
        // screen or the text is not there yet.
        return found == null ? null : (View) found.getParent();
    }

    private static void call(WebView web, String name, String method, String... args) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface(name);
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        // Finds a public method with one String parameter per argument, e.g.
        // printKhasraMapFree(String) for one id.
        Method m = bridge.getClass().getMethod(method, types);
        // Lets the call go through even when the bridge class itself is not public.
        m.setAccessible(true);
        m.invoke(bridge, (Object[]) args);
    }

    /** Waits as a user would: the clock moves on 100 ms a round (the app polls with delays). */
    private static void waitFor(String what, BooleanSupplier condition) {
        TestSupport.waitUntil(what, () -> {
            // Virtual time moves 100 ms before every check, so delayed posts to the main looper
            // run before the condition is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static void idle() {
        // The condition is true at once, so this runs a single 100 ms round of queued main-looper
        // work.
        waitFor("idle", () -> true);
    }
}
