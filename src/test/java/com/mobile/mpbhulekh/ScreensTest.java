/*
 * Checks the app's smaller screens one by one, each with its own built activity. Most tests click
 * a view, then read the next started Intent from the activity's shadow or read result TextViews.
 * Screens that exist only to lead on are checked by the class name of the screen they start and by
 * whether they finish. The loan and area tests check exact formatted numbers for fixed inputs. The
 * splash test advances the paused main looper's clock in steps to pin its delay.
 */
package com.mobile.mpbhulekh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.mobile.mpbhulekh.second.Main2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

/** The small screens: splash, home tiles, web page, message, thank-you, loan, area, calendar, push token. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Runs the tasks already due on the main looper without advancing its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling after the click lets handlers the click posts run before the test checks what was
     * started.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Each call consumes one started Intent and returns null once none are left.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void splashOpensHomeAfterItsDelay() {
        splashActivity splash = Robolectric.buildActivity(splashActivity.class).setup().get();
        // Nothing is started after 700 ms, and SelectServerActivity is started by 800 ms, so the
        // splash delay lies above 700 and at most 800 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertNull(next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertOpens(SelectServerActivity.class, next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeTilesOpenTheirScreensAndBackOpensThankYou() {
        SelectServerActivity home = Robolectric.buildActivity(SelectServerActivity.class).setup().get();
        idle();
        Object[][] tiles = {
                {R.id.ll_web, webActivity.class, ApiClient.getBaseUrl() + "/"},
                {R.id.ll_map, webActivity.class, ApiClient.getBaseUrl() + "/viewBhuNaksha.do"},
                {R.id.ll_registration, webActivity.class, null},
                {R.id.ll_app, Main2Activity.class, null},
                {R.id.ll_custom, MainActivity.class, null},
                {R.id.ll_area, AreaActivity.class, null},
                {R.id.ll_loan, LoanActivity.class, null},
                {R.id.ll_calander, CalanderActivity.class, null},
                {R.id.print, savedActivity.class, null},
        };
        for (Object[] tile : tiles) {
            click(home, (Integer) tile[0]);
            Intent started = next(home);
            assertOpens((Class<?>) tile[1], started);
            if (tile[2] != null) {
                assertEquals(tile[2], started.getStringExtra("data"));
            } else if (tile[1] == webActivity.class) {
                assertTrue(started.getStringExtra("data").startsWith("https://"));
            }
        }
        // The ll_qureka tile starts an ACTION_VIEW for its URL and leaves home open.
        click(home, R.id.ll_qureka);
        Intent tab = next(home);
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://partner.example", tab.getDataString());
        assertFalse(home.isFinishing());

        // Back on home does not simply close it: it starts thankYouActivity and finishes.
        home.onBackPressed();
        idle();
        assertOpens(thankYouActivity.class, next(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void webPageLoadsAndBackWalksHistoryThenThankYou() {
        String page = ApiClient.getBaseUrl() + "/";
        Intent in = new Intent().putExtra("data", page);
        webActivity web = Robolectric.buildActivity(webActivity.class, in).setup().get();
        WebView view = web.findViewById(R.id.webview);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());

        // Two history entries give the WebView somewhere to go back to. The first Back must call
        // goBack once and land on page without leaving; the second Back, with no history left,
        // starts thankYouActivity.
        shadowOf(view).pushEntryToHistory(page); // the page shown, then a link followed
        shadowOf(view).pushEntryToHistory(page + "viewBhuNaksha.do");
        web.onBackPressed();
        idle();
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertEquals(page, view.getUrl());
        assertFalse(web.isFinishing());
        assertNull(next(web));

        web.onBackPressed();
        idle();
        assertOpens(thankYouActivity.class, next(web));
        assertTrue(web.isFinishing());
    }

    @Test
    public void messageDialogShowsTheMessageAndOkLeadsToThankYou() {
        Intent in = new Intent().putExtra("msg", "नया संदेश");
        msgActivity msg = Robolectric.buildActivity(msgActivity.class, in).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("नया संदेश", shadowOf(dialog).getMessage().toString());

        // The OK button is the positive button; it leads to thankYouActivity and closes the
        // message screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertOpens(thankYouActivity.class, next(msg));
        assertTrue(msg.isFinishing());
    }

    @Test
    public void thankYouRatesExitsAndReturnsHome() {
        thankYouActivity rate = Robolectric.buildActivity(thankYouActivity.class).setup().get();
        click(rate, R.id.btn_rate);
        Intent store = next(rate);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The test expects the market: URI built from the package name, not the https fallback.
        assertEquals("market://details?id=com.mobile.mpbhulekh", store.getDataString());

        // linearLayout2 returns home and finishes; btn_exit is tested on a fresh activity because
        // this one is already finishing.
        click(rate, R.id.linearLayout2);
        assertOpens(SelectServerActivity.class, next(rate));
        assertTrue(rate.isFinishing());

        thankYouActivity exit = Robolectric.buildActivity(thankYouActivity.class).setup().get();
        click(exit, R.id.btn_exit);
        assertTrue(exit.isFinishing());
        // btn_exit only closes the app and starts no screen.
        assertNull(next(exit));
    }

    @Test
    public void loanComputesEmiInterestAndTotal() {
        LoanActivity loan = Robolectric.buildActivity(LoanActivity.class).setup().get();
        ((EditText) loan.findViewById(R.id.edt_txt_loan)).setText("100000");
        ((EditText) loan.findViewById(R.id.edt_txt_int)).setText("10");
        ((EditText) loan.findViewById(R.id.edt_txt_term)).setText("1");
        click(loan, R.id.btn_search);
        // These match the standard EMI for 100000 at 10% a year over 1 year. That gives r =
        // 10/12/100 per month and n = 12, so EMI = P·r·(1+r)^n/((1+r)^n−1) = 8791.59. The total is
        // 12 × the unrounded EMI = 105499.06, and interest is total − 100000 = 5499.06.
        assertEquals("8791.59", text(loan, R.id.edt_txt_1));
        assertEquals("5499.06", text(loan, R.id.edt_txt_2));
        assertEquals("105499.06", text(loan, R.id.edt_txt_3));
    }

    @Test
    public void loanWithAnEmptyFieldShowsToastAndComputesNothing() {
        LoanActivity loan = Robolectric.buildActivity(LoanActivity.class).setup().get();
        ((EditText) loan.findViewById(R.id.edt_txt_loan)).setText("100000");
        ((EditText) loan.findViewById(R.id.edt_txt_int)).setText("10");
        // The term field stays empty, so a toast appears and all three result fields stay empty.
        click(loan, R.id.btn_search);
        assertEquals("कृपया सभी जानकारी भरें", ShadowToast.getTextOfLatestToast().toString());
        assertEquals("", text(loan, R.id.edt_txt_1));
        assertEquals("", text(loan, R.id.edt_txt_3));
    }

    @Test
    public void areaConvertsIntoTheFourUnits() {
        AreaActivity area = Robolectric.buildActivity(AreaActivity.class).setup().get();
        EditText number = area.findViewById(R.id.edt_area);
        number.setText("1");
        click(area, R.id.btn_convert);
        // For 1 hectare the results are 10000 m², 2.47 acres and 10000 × 10.76391 = 107639.10 sq
        // ft.
        assertEquals("1.00", text(area, R.id.txt_hectare));
        assertEquals("2.47", text(area, R.id.txt_acre));
        assertEquals("10000.00", text(area, R.id.txt_sq_metre));
        assertEquals("107639.10", text(area, R.id.txt_sq_foot));

        ((Spinner) area.findViewById(R.id.spinner_unit)).setSelection(1);
        click(area, R.id.btn_convert);
        // The spinner entry at index 1 gives the values of one acre: 0.40 ha, 4046.86 m² and 43560
        // sq ft.
        assertEquals("0.40", text(area, R.id.txt_hectare));
        assertEquals("4046.86", text(area, R.id.txt_sq_metre));
        assertEquals("43560.00", text(area, R.id.txt_sq_foot));

        // With an empty field, only the toast appears; the results of the last conversion stay on
        // screen.
        number.setText("");
        click(area, R.id.btn_convert);
        assertEquals("कृपया क्षेत्रफल भरें", ShadowToast.getTextOfLatestToast().toString());
        assertEquals("43560.00", text(area, R.id.txt_sq_foot));
    }

    @Test
    public void calendarOpensAtToday() {
        CalanderActivity screen = Robolectric.buildActivity(CalanderActivity.class).setup().get();
        Calendar shown = Calendar.getInstance();
        // CalendarView.getDate is in milliseconds; only year and day of year are compared, so the
        // time of day does not matter.
        shown.setTimeInMillis(((CalendarView) screen.findViewById(R.id.calendarView)).getDate());
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR), shown.get(Calendar.YEAR));
        assertEquals(today.get(Calendar.DAY_OF_YEAR), shown.get(Calendar.DAY_OF_YEAR));
    }

    @Test
    public void messagingServiceIsRegisteredAndLogsANewToken() {
        // Asking the package manager for services handling the Firebase messaging action checks
        // the manifest registration; exactly one must match.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage("com.mobile.mpbhulekh");
        List<ResolveInfo> found = org.robolectric.RuntimeEnvironment.getApplication()
                .getPackageManager().queryIntentServices(event, 0);
        assertEquals(1, found.size());
        assertEquals(MyFirebaseMessagingService.class.getName(), found.get(0).serviceInfo.name);

        // The test calls onNewToken directly, then scans every captured log line for one at DEBUG
        // level whose message is exactly the token.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-42");
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged |= item.type == Log.DEBUG && "token-42".equals(item.msg);
        }
        assertTrue(logged);
    }
}
