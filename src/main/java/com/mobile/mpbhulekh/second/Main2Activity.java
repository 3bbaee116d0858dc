/*
 * Runs a step-by-step lookup. The district list is built in code, and each later pick (tehsil,
 * village, search type, owner, plot, captcha) fetches an HTML page with Retrofit, scrapes its
 * option tags with Jsoup into a static list, and swaps the next fragment into fragment1. A session
 * cookie from the first page request goes with every later call, and the captcha page is requested
 * only after that cookie arrives; captchaLoading tells a district pick whether it must wait. The
 * final details page is posted with Volley and rewritten so its popup and map-print calls reach
 * two JavaScript bridges before webview shows it, while real popups are redirected into webview2.
 * Interstitial ads sit in front of the village and plot-list steps, and the banner tries AdMob
 * first and falls back to a Facebook banner.
 */
package com.mobile.mpbhulekh.second;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mobile.mpbhulekh.ApiClient;
import com.mobile.mpbhulekh.AppUtils;
import com.mobile.mpbhulekh.DatabaseHelper;
import com.mobile.mpbhulekh.DistrictItem;
import com.mobile.mpbhulekh.InterstitialAdManager;
import com.mobile.mpbhulekh.R;

import org.jsoup.nodes.Element;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Main2Activity extends androidx.appcompat.app.AppCompatActivity implements district2Fragment.DistrictSelectListener, tahsil2Fragment.TehsilListener, village2Fragment.VillageListener, search2Fragment.SearchTypeListener, name2Fragment.NameSelectListener, captchaFragment.CaptchaSubmitListener, owner2Fragment.OwnerSelectListener {

    /**
     * Most steps set this to the class name of the fragment they push, and onBackPressed compares
     * it with a fixed string to decide whether to finish.
     */
    public static String currentFragmentName;
    static String pendingTitle = "";
    /**
     * Set in onCreate; openVillageFragment and openNameFragment use it, while the other steps ask
     * getSupportFragmentManager directly.
     */
    public static FragmentManager fragmentManager;
    /**
     * The Play update flow reports back with this code, and onActivityResult matches on it.
     */
    public int updateRequestCode = 91;
    @BindView(R.id.jilha1)
    TextView jilha1;
    @BindView(R.id.tahsil1)
    TextView tahsil1;
    @BindView(R.id.village1)
    TextView village1;
    @BindView(R.id.linearLayout)
    ConstraintLayout linearLayout;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.webview2)
    WebView webview2;
    @BindView(R.id.adView)
    LinearLayout adView;
    @BindView(R.id.cadView)
    LinearLayout cadView;
    @BindView(R.id.print)
    ImageView print;
    /**
     * The current picks as id and name pairs. They are static, so they outlive one activity
     * instance and can be read from the same package; each pick overwrites its pair, and
     * fetchKhasraDetails posts them all together.
     */
    static String selectedDistrictName = "";
    static String villageName = "";
    static String tehsilName = "";
    static String khasraName = "";
    static String ownerName = "";
    static String districtId = "";
    static String villageId = "";
    static String tehsilId = "";
    static String khasraId = "";
    static String ownerId = "";
    @BindView(R.id.fragment1)
    FrameLayout fragment1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    ProgressDialog progressDialog;
    /**
     * Filled from server pages except districtList; every loader clears its list before filling,
     * so a list always holds only the latest response. khasraList is shared by the plot-number
     * path and the owner path.
     */
    static ArrayList<DistrictItem> districtList = new ArrayList<>();
    static ArrayList<DistrictItem> tehsilList = new ArrayList<>();
    static ArrayList<DistrictItem> khasraList = new ArrayList<>();
    static ArrayList<DistrictItem> villageList = new ArrayList<>();
    static ArrayList<DistrictItem> ownerList = new ArrayList<>();

    /**
     * Raw body of captcha.do, kept once loadCaptcha gets a non-null response.
     */
    static String captchaHtml = "";
    static String lastUrl = "";
    Context context;
    private com.android.volley.RequestQueue requestQueue;
    /**
     * Kept in a field so the Volley error listener can put this same request back on the queue
     * after a timeout.
     */
    private StringRequest khasraRequest;
    static boolean isCaptchaFetched = false;
    static boolean isSearchActive = false;
    static boolean isNameMode = false;
    static int searchType = 1; // 1-khasra, 2-name
    /**
     * True from onCreate until the captcha response arrives or fetchSession or loadCaptcha gives
     * up; onDistrictSelected polls it through waitForCaptcha before loading tehsils.
     */
    static boolean captchaLoading = true;
    /**
     * fetchSession replaces this with the name=value part of the first Set-Cookie header; every
     * later Retrofit and Volley request sends it, and the map bridge hands it to PdfActivity.
     */
    public static String sessionCookie = "JSESSIONID=YOUR_SESSION_ID";
    DatabaseHelper sessionStore;
    /**
     * Each loader overwrites this with its own Retrofit call, so it only ever refers to the most
     * recent request.
     */
    Call<String> currentCall;
    /**
     * villageAd is shown before the village list opens, and ownerAd before the plot list opens.
     */
    InterstitialAdManager villageAd, ownerAd;
    String pendingValueA="",pendingValueB="";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ask for the update again when the update flow was not accepted
        if (requestCode == updateRequestCode) {
            if (resultCode != Activity.RESULT_OK) {
                requestAppUpdate();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onBackPressed() {
        // With the details page showing, back first hides it and reveals the fragment container,
        // and the same press then goes on to the check below.
        if (webview.getVisibility() == View.VISIBLE) {
            webview.setVisibility(View.GONE);
            fragment1.setVisibility(View.VISIBLE);
        }
        // A case-insensitive match with "districtFragment" finishes the activity; any other value
        // leaves back to the default handling, which pops the fragment back stack.
        if (currentFragmentName.equalsIgnoreCase("districtFragment"))
            goBack();
        else
            super.onBackPressed();
    }

    private void hideKeyboard() {
        try {
            // Any view attached to this window supplies a usable token, so the toolbar's is used;
            // any failure here is ignored because a keyboard that stays open is harmless.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(toolbar.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Stored because the anonymous callbacks below need it for toasts, dialogs, intents and
        // the isFinishing checks.
        context=this;
        fragmentManager = getSupportFragmentManager();
        sessionStore = new DatabaseHelper(this);
        // The flag is static and may still be false from an earlier instance, so it is reset here
        // to make a new district pick wait for this session's captcha.
        captchaLoading = true;
        InterstitialAdListener villageAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Facebook interstitial closed: the village list opens, and a fresh ad is fetched
                // for the next time.
                openVillageFragment();
                villageAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
        villageAd = new InterstitialAdManager(context, getResources().getString(R.string.g_i_one), villageAdListener);
        // The village ad starts loading now so it has time to be ready by the time the village
        // list arrives; the owner ad is only loaded later, in openVillageFragment.
        villageAd.loadAd();
        InterstitialAdListener ownerAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Closing the owner-step Facebook interstitial opens the plot list and fetches a
                // new ad.
                openNameFragment();
                ownerAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
        ownerAd = new InterstitialAdManager(context, getResources().getString(R.string.g_i_two), ownerAdListener);
        // The details page relies on scripts, and the two bridges added below are reached from
        // those scripts.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new PageViewClient());
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webview.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        } else {
            webview.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        }
        // The toolbar's navigation arrow behaves exactly like the back key.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Asks Play for a pending update on every creation of this activity.
        requestAppUpdate();
        webview.setWebChromeClient(new PopupChromeClient());
        // Settings
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setSupportMultipleWindows(true);

        // Exposed to page scripts as ldTnt. fetchKhasraDetails rewrites each window.open(a, b) in
        // the page into ldTnt.loadTenant(a, b), and only the first argument is used, appended to
        // the base URL. For example, loadTenant("x.do?id=5", "w") opens webActivity on base +
        // "/x.do?id=5".
        webview.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void loadTenant(String val1, String val2) {
                Intent intent = new Intent(context, com.mobile.mpbhulekh.webActivity.class);
                intent.putExtra("data", ApiClient.getBaseUrl() + "/" + val1);
                startActivity(intent);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        }, "ldTnt");
        // Exposed as ldMap for rewritten printKhasraMapFree calls. For an id of "9876" with
        // khasraName "45/2", PdfActivity gets the mapCopyFree.do?khasraId=9876 URL, the session
        // cookie so the server sees the same session, and the name "45/2::9876".
        webview.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void printKhasraMapFree(String value) {
                Intent intent = new Intent(context, PdfActivity.class);
                intent.putExtra("data", ApiClient.getBaseUrl() + "/mapCopyFree.do?khasraId=" + value);
                intent.putExtra("cookie", sessionCookie);
                intent.putExtra("name", khasraName + "::" + value);
                intent.putExtra("district", selectedDistrictName);
                intent.putExtra("tehsil", tehsilName);
                intent.putExtra("village", villageName);
                startActivity(intent);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        }, "ldMap");
        // webview2 shows the pages that popups would have opened. It uses the same client setup as
        // webview, plus the zoom and viewport settings below.
        webview2.setWebViewClient(new PageViewClient());
        //Set the priority
        webview2.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
//Set the Hardware Acceleration
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webview2.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        } else {
            webview2.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        }
        webview2.setWebChromeClient(new PopupChromeClient());
        // Settings
        webview2.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview2.getSettings().setSupportMultipleWindows(true);
        // Pinch zoom is on without on-screen buttons; overview mode with a wide viewport starts
        // the page zoomed out to the screen width.
        webview2.getSettings().setBuiltInZoomControls(true);
        webview2.getSettings().setDisplayZoomControls(false);
        webview2.getSettings().setLoadWithOverviewMode(true);
        webview2.getSettings().setUseWideViewPort(true);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("कृपया प्रतीक्षा करें ...\nयदि लोड करने का समय दो - तीन मिनट से अधिक है तो कृपया Restart करें");
        // The back key can cancel the dialog, but a tap outside it cannot.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Restart", (dialog, which) -> {
            progressDialog.dismiss();
            // Restart builds a clear-task intent for the app's launcher activity, starts it and
            // ends the process, so every static field here (cookie, lists, flags) starts over.
            Intent mStartActivity = Intent.makeRestartActivityTask(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent());
            startActivity(mStartActivity);
            Runtime.getRuntime().exit(0);
        });
        // Started before the district list is shown, so the cookie and the captcha can arrive
        // while the user is still choosing.
        fetchSession();
        // The list is static and would otherwise gain a second copy of every entry each time this
        // activity is created.
        districtList.clear();
        // In these entries the first value is the id and the second the name, which is the reverse
        // of the scraped lists; onDistrictSelected reads getFirst as the id.
        districtList.add(new DistrictItem("39", "अनूपपुर"));
        districtList.add(new DistrictItem("40", "अशोकनगर"));
        districtList.add(new DistrictItem("44", "आगर मालवा"));
        districtList.add(new DistrictItem("42", "आलीराजपुर"));
        districtList.add(new DistrictItem("23", "इन्दौर"));
        districtList.add(new DistrictItem("18", "उज्जैन"));
        districtList.add(new DistrictItem("47", "उमरिया"));
        districtList.add(new DistrictItem("51", "कटनी"));
        districtList.add(new DistrictItem("25", "खण्डवा"));
        districtList.add(new DistrictItem("24", "खरगौन"));
        districtList.add(new DistrictItem("06", "गुना"));
        districtList.add(new DistrictItem("03", "ग्वालियर"));
        districtList.add(new DistrictItem("08", "छतरपुर"));
        districtList.add(new DistrictItem("36", "\u091b\u093f\u0902\u0926\u0935\u093e\u095c\u093e"));
        districtList.add(new DistrictItem("33", "जबलपुर"));
        districtList.add(new DistrictItem("21", "झाबुआ"));
        districtList.add(new DistrictItem("07", "टीकमगढ"));
        districtList.add(new DistrictItem("52", "डिंडोरी"));
        districtList.add(new DistrictItem("04", "दतिया"));
        districtList.add(new DistrictItem("11", "दमोह"));
        districtList.add(new DistrictItem("20", "देवास"));
        districtList.add(new DistrictItem("22", "धार"));
        districtList.add(new DistrictItem("34", "नरसिंहपुर"));
        districtList.add(new DistrictItem("45", "\u0928\u093f\u0935\u093e\u095c\u0940"));
        districtList.add(new DistrictItem("48", "नीमच"));
        districtList.add(new DistrictItem("09", "पन्ना"));
        districtList.add(new DistrictItem("49", "\u092c\u0921\u0935\u093e\u0928\u0940"));
        districtList.add(new DistrictItem("38", "बालाघाट"));
        districtList.add(new DistrictItem("41", "बुरहानपुर"));
        districtList.add(new DistrictItem("31", "बैतूल"));
        districtList.add(new DistrictItem("02", "भिण्ड"));
        districtList.add(new DistrictItem("28", "भोपाल"));
        districtList.add(new DistrictItem("35", "मंडला"));
        districtList.add(new DistrictItem("16", "मन्दसौर"));
        districtList.add(new DistrictItem("01", "मुरैना"));
        districtList.add(new DistrictItem("17", "रतलाम"));
        districtList.add(new DistrictItem("26", "\u0930\u093e\u091c\u0917\u0922"));
        districtList.add(new DistrictItem("30", "रायसेन"));
        districtList.add(new DistrictItem("13", "रीवा"));
        districtList.add(new DistrictItem("27", "विदिशा"));
        districtList.add(new DistrictItem("14", "शहडोल"));
        districtList.add(new DistrictItem("19", "शाजापुर"));
        districtList.add(new DistrictItem("05", "शिवपुरी"));
        districtList.add(new DistrictItem("46", "श्योपुर"));
        districtList.add(new DistrictItem("12", "सतना"));
        districtList.add(new DistrictItem("10", "सागर"));
        districtList.add(new DistrictItem("43", "सिंगरौली"));
        districtList.add(new DistrictItem("37", "सिवनी"));
        districtList.add(new DistrictItem("15", "सीधी"));
        districtList.add(new DistrictItem("29", "सीहोर"));
        districtList.add(new DistrictItem("50", "हरदा"));
        districtList.add(new DistrictItem("32", "होशंगाबाद"));
        // The opening step is also pushed with back-stack name "district", and currentFragmentName
        // is set to its class name.
        district2Fragment f1 = new district2Fragment();
        FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();
        fragTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        fragTransaction.replace(R.id.fragment1, f1);
        fragTransaction.addToBackStack("district");
        fragTransaction.commit();
        currentFragmentName = district2Fragment.class.getName();
        // Uses the banner unit that belongs to the district screen.
        loadGoogleBanner(getResources().getString(R.string.g_b_district));
    }

    /**
     * Starts the immediate update flow when Play reports an update that allows that type. Its
     * result comes back to onActivityResult with updateRequestCode, where a declined flow calls
     * requestAppUpdate again, so the prompt keeps coming back. A failure to launch the flow is
     * only printed.
     */
    private void handleUpdateResult(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo) {
        // 2: update available, 1: immediate update type
        if (appUpdateInfo.updateAvailability() == 2) {
            if (appUpdateInfo.isUpdateTypeAllowed(1)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, this, updateRequestCode);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Leaving from the first step closes the activity through finishActivity.
     */
    public void goBack() {
        finishActivity();
    }

    public void finishActivity() {
        finish();
    }

    /**
     * Requests captcha.do with the session cookie, so the captcha belongs to the same server
     * session as the later details POST. Every outcome clears captchaLoading, which is what
     * releases a district pick waiting in waitForCaptcha.
     */
    public void loadCaptcha() {
        currentCall = ApiClient.getApiService().fetchUrlWithCookie(ApiClient.getBaseUrl() + "/captcha.do", sessionCookie);
        currentCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        captchaHtml = response.body();
                        captchaLoading = false;
                    } else {
                        // a failed captcha request ends the wait of a district pick too
                        captchaLoading = false;
                        Log.d("nullresp", response.body());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                captchaLoading = false;
                t.printStackTrace();
            }
        });
    }

    /**
     * popBackStack removes the top back-stack entry, which after a rejected captcha is the captcha
     * screen. The isFinishing guard keeps fragment changes off a closing activity, and the
     * progress dialog is closed either way.
     */
    public void returnToPreviousStep() {
        if (!isFinishing()) {
            FragmentManager fragManager = getSupportFragmentManager();
            FragmentTransaction fragTransaction = fragManager.beginTransaction();
            fragTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
            fragManager.popBackStack();
            hideProgress();
        }
    }

    /**
     * Requests the first form page without a cookie only to get a server session. The first
     * Set-Cookie header becomes sessionCookie, and loadCaptcha is chained after it, so the captcha
     * is always requested with that cookie.
     */
    public void fetchSession() {

        currentCall = ApiClient.getApiService().fetchUrl(ApiClient.getBaseUrl() + "/newKhasraFormate.do");
        currentCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        Log.d("Cookieresp", response.body());
                        final List<String> cookieList = response.headers().values("Set-Cookie");
                        if (cookieList.size() > 0) {
                            // Keeps only the text before the first ";", for example
                            // "JSESSIONID=abc; Path=/; HttpOnly" becomes "JSESSIONID=abc".
                            sessionCookie = cookieList.get(0).split(";")[0];
                            loadCaptcha();
                        } else {
                            // no session, so no captcha is coming: a district pick stops waiting
                            captchaLoading = false;
                        }
                    } else {
                        captchaLoading = false;
                        Log.d("nullresp", response.body());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                captchaLoading = false;
                t.printStackTrace();
            }
        });
    }

    /**
     * Fetches the tehsil page for districtId and reads the option tags inside the element with id
     * tehsilId. Each entry is stored as (text, value), so getSecond is the id. Then
     * tahsil2Fragment is pushed and the progress dialog closes; a network failure goes to
     * showLoadError instead.
     */
    public void loadTehsils() {

        currentCall = ApiClient.getApiService().fetchTehsils(sessionCookie, districtId, "");
        currentCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        Log.d("sdk resp2", "done");
                        tehsilList.clear();
                        // printing response
                        ArrayList<Element> eles = org.jsoup.Jsoup.parse(response.body()).getElementById("tehsilId").getElementsByTag("option");
                        if (eles.size() > 0) {
                            // Index 0 is skipped as the prompt option, for example options
                            // "Select", "A" (value 7) and "B" (value 9) give two items, ("A","7")
                            // and ("B","9").
                            for (int i = 1; i < eles.size(); i++) {
                                String text = eles.get(i).text();
                                String value = eles.get(i).val();
                                tehsilList.add(new DistrictItem(text, value));
                            }
                        }
                        tahsil2Fragment f1 = new tahsil2Fragment();
                        FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();
                        fragTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                        fragTransaction.replace(R.id.fragment1, f1);
                        fragTransaction.addToBackStack("tahsil");
                        fragTransaction.commit();
                        currentFragmentName = f1.getClass().getName();
                        hideProgress();
                    } else {
                        Log.d("nullresp", response.body());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
                showLoadError();
            }
        });
    }

    /**
     * Same pattern as loadTehsils, with one difference: option tags are taken from the whole page,
     * not from one element. The village list only opens through showVillageAd, after or instead of
     * an interstitial.
     */
    public void loadVillages() {

        currentCall = ApiClient.getApiService().fetchVillages(sessionCookie, tehsilId, districtId, "");
        currentCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        Log.d("sdk resp2", "done");
                        villageList.clear();
                        // printing response
                        ArrayList<Element> eles = org.jsoup.Jsoup.parse(response.body()).getElementsByTag("option");
                        if (eles.size() > 0) {
                            for (int i = 1; i < eles.size(); i++) {
                                String text = eles.get(i).text();
                                String value = eles.get(i).val();
                                villageList.add(new DistrictItem(text, value));
                            }
                        }
                        showVillageAd();
                    } else {
                        Log.d("nullresp", response.body());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
                showLoadError();
            }
        });
    }

    /** A list request that could not reach the site: the progress closes and the user is told. */
    public void showLoadError() {
        hideProgress();
        AppUtils.showToast(context, "कनेक्ट करने में त्रुटि");
    }

    /**
     * Posted to the UI thread so any callback may call it; the dialog is dismissed only while it
     * is showing and the activity is not finishing.
     */
    public void hideProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!((Activity) context).isFinishing()) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Fetches the plot numbers for the chosen village and tehsil with fixed extra form values,
     * reads the options under element id khasraId while skipping the first, and fills khasraList,
     * which onNameSelected indexes into. The list screen then opens through showOwnerAd.
     */
    public void loadKhasras() {

        currentCall = ApiClient.getApiService().fetchKhasraPlots(sessionCookie, villageId, tehsilId, "INC", "2", "", "newFormate");
        currentCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        Log.d("sdk resp2", "done");
                        khasraList.clear();
                        // printing response
                        ArrayList<Element> eles = org.jsoup.Jsoup.parse(response.body()).getElementById("khasraId").getElementsByTag("option");
                        if (eles.size() > 0) {
                            for (int i = 1; i < eles.size(); i++) {
                                String text = eles.get(i).text();
                                String value = eles.get(i).val();
                                khasraList.add(new DistrictItem(text, value));
                            }
                        }
                        showOwnerAd();
                    } else {
                        Log.d("nullresp", response.body());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
                showLoadError();
            }
        });
    }

    /**
     * Fetches the owner names for the chosen village and reads the options under element id
     * ownerId into ownerList, skipping the first. owner2Fragment is pushed straight away, with no
     * interstitial in front of it.
     */
    public void loadOwners() {

        currentCall = ApiClient.getApiService().fetchOwnerList(sessionCookie, villageId, tehsilId, districtId, "2");
        currentCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        Log.d("sdk resp2", "done");
                        ownerList.clear();
                        // printing response
                        ArrayList<Element> eles = org.jsoup.Jsoup.parse(response.body()).getElementById("ownerId").getElementsByTag("option");
                        if (eles.size() > 0) {
                            for (int i = 1; i < eles.size(); i++) {
                                String text = eles.get(i).text();
                                String value = eles.get(i).val();
                                ownerList.add(new DistrictItem(text, value));
                            }
                        }
                        owner2Fragment f1 = new owner2Fragment();
                        FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();
                        fragTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                        fragTransaction.replace(R.id.fragment1, f1);
                        fragTransaction.addToBackStack("village");
                        fragTransaction.commit();
                        currentFragmentName = f1.getClass().getName();
                        hideProgress();
                    } else {
                        Log.d("nullresp", response.body());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
                showLoadError();
            }
        });
    }

    /**
     * Fetches the plots of the chosen owner from the options under element id plotId into
     * khasraList, and opens them through showOwnerAd, like the plot-number path.
     */
    public void loadPlots() {

        currentCall = ApiClient.getApiService().fetchKhasraPlotsByOwner(sessionCookie, ownerId, villageId, tehsilId, districtId);
        currentCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        Log.d("sdk resp2", "done");
                        khasraList.clear();
                        // printing response
                        ArrayList<Element> eles = org.jsoup.Jsoup.parse(response.body()).getElementById("plotId").getElementsByTag("option");
                        if (eles.size() > 0) {
                            // A lone option is kept as a real entry instead of being treated as a
                            // prompt. For example, one option gives one item, while three options
                            // give only the last two.
                            if(eles.size()==1){
                                String text = eles.get(0).text();
                                String value = eles.get(0).val();
                                khasraList.add(new DistrictItem(text, value));
                            } else {
                                for (int i = 1; i < eles.size(); i++) {
                                    String text = eles.get(i).text();
                                    String value = eles.get(i).val();
                                    khasraList.add(new DistrictItem(text, value));
                                }
                            }
                        }
                        showOwnerAd();
                    } else {
                        Log.d("nullresp", response.body());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
                showLoadError();
            }
        });
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Runs asynchronously and has only a success listener, so a failed query simply shows no
     * prompt.
     */
    public void requestAppUpdate() {
        final AppUpdateManager appUpdateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(context);
        // Provides appUpdateInfo that encapsulates all the info about an available update.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> handleUpdateResult(appUpdateManager, appUpdateInfo));
    }

    /**
     * Builds an anchored adaptive AdMob banner as wide as the screen in dp. The banner is put into
     * cadView, replacing whatever was there, only once it has loaded, and a failed load falls back
     * to loadFacebookBanner.
     */
    public void loadGoogleBanner(String adUnitId) {
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId(adUnitId);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Converts pixels to dp, for example 1080 px at density 2.75 gives 392.7, which truncates
        // to 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);


        adView.setAdSize(adSize);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .build();


        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
                cadView.removeAllViews();
                cadView.addView(adView);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError errorCode) {
                super.onAdFailedToLoad(errorCode);
                loadFacebookBanner();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        adView.loadAd(adRequest);
    }

    /**
     * Picks a random placement from the banner_ads array; nextInt(6) yields 0 to 5, so the array
     * must hold at least six entries. A loaded banner replaces cadView's content, and on an error
     * nothing is shown.
     */
    public void loadFacebookBanner()
    {
        Random r = new Random();
        int i=r.nextInt(6);
        String[] banners=Main2Activity.this.getResources().getStringArray(R.array.banner_ads);
        // Instantiate an AdView object.
        final String placementId = banners[i];
        final AdView bannerView = new AdView(Main2Activity.this, placementId, AdSize.BANNER_HEIGHT_50);

// Create a listener.
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                cadView.removeAllViews();
                cadView.addView(bannerView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }
        };

// Create a load config for banner ad and load the ad.
        AdView.AdViewLoadConfig loadAdConfig = bannerView.buildLoadAdConfig()
                .withAdListener(adListener)
                .build();
        bannerView.loadAd(loadAdConfig);
    }

    /**
     * Only logs finished page URLs; leaving shouldOverrideUrlLoading to the default keeps
     * navigation inside the WebView.
     */
    private class PageViewClient extends WebViewClient {

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @SuppressLint("RestrictedApi")
        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d("pageurl::", url);
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    /**
     * Handles window.open and target windows from either WebView by making a short-lived popup
     * WebView whose first navigation is sent to webview2.
     */
    private class PopupChromeClient extends WebChromeClient {

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

            // Create the new WebView dynamically
            WebView newWebView = new WebView(Main2Activity.this);
            // The popup is attached under the opener so it has a window. Handing it over through
            // the transport and sending resultMsg completes window creation, and returning true
            // below confirms a window was made.
            view.addView(newWebView);

            // Set the WebView.WebViewTransport the new created pop up WebView
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();

            // Set the client of the new pop up WebView
            newWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    // Show the popup's URL in webview2 instead of the popup itself
                    runOnUiThread(new Runnable() {
                        public void run() {
                            webview2.loadUrl(url);
                            fragment1.setVisibility(View.GONE);
                            webview.setVisibility(View.GONE);
                            webview2.setVisibility(View.VISIBLE);
                            // the popup has handed its page on: it leaves the parent and is freed
                            ((android.view.ViewGroup) view.getParent()).removeView(view);
                            view.destroy();
                        }
                    });

                    return true;
                }
            });
            return true;
        }
    }

    /**
     * Sends the final POST (method 1 in Volley) with the session cookie header and a hand-built
     * form body. If the response contains the marker phrase, it toasts and steps back one screen.
     * Otherwise it rewrites the page's script calls and shows the page in webview over the hidden
     * fragment container.
     */
    public void fetchKhasraDetails(String captcha) {
        showProgress();
        khasraRequest = new StringRequest(1, ApiClient.getBaseUrl() + "/newKhasraFormateDetails.do", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The same phrase is shown in the toast, and returnToPreviousStep takes the
                // captcha screen off the stack, which leaves the plot list showing.
                if (response.contains("दिए गये शब्द दोबारा भरे")) {
                    AppUtils.showToast(context, "दिए गये शब्द दोबारा भरे");
                    returnToPreviousStep();
                } else {
                    // Must run before loading, so that page calls reach the two bridges registered
                    // in onCreate. The pattern is a regex, so the "." matches any character.
                    String scriptStr = response.replaceAll("window.open", "ldTnt.loadTenant");
                    scriptStr = scriptStr.replaceAll("printKhasraMapFree", "ldMap.printKhasraMapFree");
                    fragment1.setVisibility(View.GONE);
                    // With a null base URL, relative links in the page don't resolve against the
                    // server.
                    webview.loadDataWithBaseURL(null, scriptStr, "text/html", "utf-8", null);
                    webview.setVisibility(View.VISIBLE);
                    hideProgress();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override

            public void onErrorResponse(com.android.volley.VolleyError error) {
                VolleyLog.d("volley", "Error: " + error.getMessage());
                error.printStackTrace();
                // A timeout queues the same request again with a new 60-second policy. With a
                // backoff of 1.0, each retry adds the current timeout to itself: 60, 120, then 240
                // s. Each later timeout error repeats this, and the new policy restarts the retry
                // count.
                if (error.toString().contains("Timeout")) {
                    khasraRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, 2, 1.0f));
                    requestQueue.add(khasraRequest);

                } else {
                    // Any other error shows a dialog whose button closes the activity.
                    new AlertDialog.Builder(context)
                            .setTitle("कनेक्ट करने में त्रुटि")
                            .setMessage("\u0938\u0930\u094d\u0935\u0930 \u0938\u0947 \u091c\u0941\u0921\u093c\u0928\u0947 \u092e\u0947\u0902 \u0924\u094d\u0930\u0941\u091f\u093f\u0964 \u0915\u0943\u092a\u092f\u093e \u092a\u0941\u0928: \u092a\u094d\u0930\u092f\u093e\u0938 \u0915\u0930\u0947\u0902 !!!")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .show();
                }
            }
        }) {
            /**
             * request body
             * */
            private byte[] encodeBody(final String paramsEncoding) {
                try {

                    StringBuilder sb = new StringBuilder();
                    sb = sb.append("&flag=1&villageId=" + villageId + "&tehsilId=" + tehsilId + "&distId=" + districtId + "&khasraId=" + khasraId + "&tehName=" + tehsilName + "&vilName=" + villageName + "&captchavalue=" + captcha);
                    return sb.toString().getBytes(paramsEncoding);
                } catch (UnsupportedEncodingException uee) {
                    throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
                }
            }

            @Override
            public byte[] getBody() throws com.android.volley.AuthFailureError {
                // getParamsEncoding is UTF-8 unless it is overridden, so the Hindi names are sent
                // as UTF-8 bytes.
                return encodeBody(getParamsEncoding());
            }

            @Override
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                // The session cookie is the only extra header, which ties this POST to the captcha
                // that was fetched in the same session.
                Map<String, String> headers = new HashMap<>();
                headers.put("Cookie", sessionCookie);
                return headers;
            }
        };
        // The first attempt allows 40 s and two retries with a backoff of 1.0, so the attempts
        // wait 40, 80, then 160 s.
        khasraRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(40000, 2, 1.0f));
        // The queue is created on the first submit and reused by the timeout requeue above.
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(khasraRequest);
    }

    /**
     * Polls on the main thread every 300 ms until captchaLoading clears, then loads tehsils. For
     * example, if the captcha settles 700 ms after the pick, the checks at 300 and 600 ms
     * reschedule, and the one at 900 ms calls loadTehsils.
     */
    public void waitForCaptcha() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (captchaLoading)
                            waitForCaptcha();
                        else
                            loadTehsils();
                    }
                });
            }
        }, 300);
    }

    /**
     * Posted to the UI thread; the dialog is shown only if it is not already up and the activity
     * is not finishing.
     */
    public void showProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!((Activity) context).isFinishing()) {
                    if (progressDialog != null && !progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Pushes the village list, starts loading the owner-step ad so it can be ready for the plot
     * list, and closes the progress dialog. currentFragmentName is not updated here.
     */
    public void openVillageFragment() {
        village2Fragment f1 = new village2Fragment();
        FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
        fragTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        fragTransaction.replace(R.id.fragment1, f1);
        fragTransaction.addToBackStack("village");
        fragTransaction.commit();
        ownerAd.loadAd();
        hideProgress();
    }

    /**
     * Opens the plot list for both search paths and closes the progress dialog;
     * currentFragmentName is left as it was.
     */
    public void openNameFragment() {
        name2Fragment f1 = new name2Fragment();
        FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
        fragTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        fragTransaction.replace(R.id.fragment1, f1);
        fragTransaction.addToBackStack("name");
        fragTransaction.commit();
        hideProgress();
    }

    /**
     * Prefers the AdMob interstitial held by villageAd. Closing it opens the village list and
     * reloads the ad, a failure to show it also opens the list, and once it is shown the held
     * reference is cleared so it won't be shown again. Without AdMob, a missing, unloaded or
     * invalidated Facebook ad opens the list at once; otherwise the ad is shown, and its listener
     * in onCreate opens the list when it is dismissed.
     */
    public void showVillageAd() {
        com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialAd = villageAd.getAdmobInterstitialAd();
        if (admobInterstitialAd != null) {
            admobInterstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    openVillageFragment();
                    villageAd.loadAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    openVillageFragment();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    villageAd.clearAdmobInterstitialAd();
                }

            });
            admobInterstitialAd.show(this);
        } else {
            InterstitialAd ad = villageAd.getInterstitialAd();
            if (ad == null || !ad.isAdLoaded()) {
                openVillageFragment();
            } else {
                if (ad.isAdInvalidated()) {
                    openVillageFragment();
                } else {
                    ad.show();
                }
            }
        }
    }

    /**
     * Same decision as showVillageAd, using ownerAd and ending in openNameFragment; both the
     * plot-number and the owner path reach it.
     */
    public void showOwnerAd() {
        com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialAd = ownerAd.getAdmobInterstitialAd();
        if (admobInterstitialAd != null) {
            admobInterstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    openNameFragment();
                    ownerAd.loadAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    openNameFragment();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    ownerAd.clearAdmobInterstitialAd();
                }

            });
            admobInterstitialAd.show(this);
        } else {
            InterstitialAd ad = ownerAd.getInterstitialAd();
            if (ad == null || !ad.isAdLoaded()) {
                openNameFragment();
            } else {
                if (ad.isAdInvalidated()) {
                    openNameFragment();
                } else {
                    ad.show();
                }
            }
        }
    }

    /**
     * Reads getFirst as the district id, matching the reversed order of the district table. If the
     * captcha has not settled yet, tehsils load only once waitForCaptcha sees captchaLoading
     * cleared.
     */
    @Override
    public void onDistrictSelected(int position) {
        showProgress();
        districtId = districtList.get(position).getFirst();
        if (captchaLoading) {
            waitForCaptcha();
        } else {
            loadTehsils();
        }
    }

    /**
     * Only the id is taken from the entry; the village list then follows through loadVillages.
     */
    @Override
    public void onTehsilSelected(int position) {
        showProgress();
        tehsilId = tehsilList.get(position).getSecond();
        loadVillages();
    }

    /**
     * Reads the plot from khasraList, filled by whichever path ran last, then pushes the captcha
     * screen with no network call.
     */
    @Override
    public void onNameSelected(int position, String selectedType) {
        khasraName = khasraList.get(position).getFirst();
        khasraId = khasraList.get(position).getSecond();
        captchaFragment f1 = new captchaFragment();
        FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();
        fragTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        fragTransaction.replace(R.id.fragment1, f1);
        fragTransaction.addToBackStack("village");
        fragTransaction.commit();
        currentFragmentName = captchaFragment.class.getName();
    }

    /**
     * The keyboard is hidden first, so the progress dialog and the result page aren't covered.
     */
    @Override
    public void submitCaptcha(String code) {
        hideKeyboard();
        fetchKhasraDetails(code);
    }

    /**
     * Position 1 loads plot numbers, and any other value loads owners; both paths end on the plot
     * list.
     */
    @Override
    public void onSearchTypeSelected(int position) {
        showProgress();
        searchType = position;
        if (searchType == 1)
            loadKhasras();
        else
            loadOwners();
    }

    /**
     * Stores the owner pair, then fetches that owner's plots through loadPlots.
     */
    @Override
    public void onOwnerSelected(int position, String selectedType) {
        showProgress();
        ownerName = ownerList.get(position).getFirst();
        ownerId = ownerList.get(position).getSecond();
        loadPlots();
    }

    /**
     * Needs no network call; the village pair is stored and the search-type screen opens.
     */
    @Override
    public void onVillageSelected(int position) {
        villageName = villageList.get(position).getFirst();
        villageId = villageList.get(position).getSecond();
        search2Fragment f1 = new search2Fragment();
        FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();
        fragTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        fragTransaction.replace(R.id.fragment1, f1);
        fragTransaction.addToBackStack("village");
        fragTransaction.commit();
        currentFragmentName = search2Fragment.class.getName();
    }
}
