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
import androidx.fragment.app.n;
import androidx.fragment.app.w;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.a.a.u;
import c.a.a.w.m;
import c.a.a.w.o;
import c.c.b.d.a.a.a_2;
import c.c.b.d.a.a.b_2;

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

import h.a.f.h_2;

import i.d_2;
import i.f_2;
import i.t;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Main2Activity extends androidx.appcompat.app.c_2 implements com.mobile.mpbhulekh.second.DistrictSelectListener, com.mobile.mpbhulekh.second.TehsilListener, com.mobile.mpbhulekh.second.VillageListener, com.mobile.mpbhulekh.second.SearchTypeListener, com.mobile.mpbhulekh.second.NameSelectListener, com.mobile.mpbhulekh.second.CaptchaSubmitListener, com.mobile.mpbhulekh.second.OwnerSelectListener {

    public static String currentFragmentName;
    static String pendingTitle = "";
    public static n fragmentManager;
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
    static ArrayList<DistrictItem> districtList = new ArrayList<>();
    static ArrayList<DistrictItem> tehsilList = new ArrayList<>();
    static ArrayList<DistrictItem> khasraList = new ArrayList<>();
    static ArrayList<DistrictItem> villageList = new ArrayList<>();
    static ArrayList<DistrictItem> ownerList = new ArrayList<>();

    static String captchaHtml = "";
    static String lastUrl = "";
    Context context;
    private c.a.a.n requestQueue;
    private m khasraRequest;
    static boolean isCaptchaFetched = false;
    static boolean isSearchActive = false;
    static boolean isNameMode = false;
    static int searchType = 1; // 1-khasra, 2-name
    static boolean captchaLoading = true;
    public static String sessionCookie = "JSESSIONID=YOUR_SESSION_ID";
    DatabaseHelper sessionStore;
    d_2<String> currentCall;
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
        if (webview.getVisibility() == View.VISIBLE) {
            webview.setVisibility(View.GONE);
            fragment1.setVisibility(View.VISIBLE);
        }
        if (currentFragmentName.equalsIgnoreCase("districtFragment"))
            goBack();
        else
            super.onBackPressed();
    }

    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(toolbar.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.a(this);
        context=this;
        fragmentManager = y();
        sessionStore = new DatabaseHelper(this);
        captchaLoading = true;
        InterstitialAdListener villageAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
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
        villageAd.loadAd();
        InterstitialAdListener ownerAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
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
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new PageViewClient());
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webview.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        } else {
            webview.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        requestAppUpdate();
        webview.setWebChromeClient(new PopupChromeClient());
        // Settings
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setSupportMultipleWindows(true);

        webview.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void loadTenant(String val1, String val2) {
                Intent intent = new Intent(context, WebMapActivity.class);
                intent.putExtra("data", "https://mpbhulekh.gov.in/" + val1);
                startActivity(intent);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        }, "ldTnt");
        webview.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void printKhasraMapFree(String value) {
                Intent intent = new Intent(context, PdfActivity.class);
                intent.putExtra("data", "https://mpbhulekh.gov.in/mapCopyFree.do?khasraId=" + value);
                startActivity(intent);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        }, "ldMap");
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
        webview2.getSettings().setBuiltInZoomControls(true);
        webview2.getSettings().setDisplayZoomControls(false);
        webview2.getSettings().setLoadWithOverviewMode(true);
        webview2.getSettings().setUseWideViewPort(true);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("कृपया प्रतीक्षा करें ...\nयदि लोड करने का समय दो - तीन मिनट से अधिक है तो कृपया Restart करें");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Restart", (dialog, which) -> {
            progressDialog.dismiss();
            Intent mStartActivity = Intent.makeRestartActivityTask(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent());
            startActivity(mStartActivity);
            Runtime.getRuntime().exit(0);
        });
        fetchSession();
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
        district2Fragment f1 = new district2Fragment();
        w fragTransaction = y().l();
        fragTransaction.p(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        fragTransaction.n(R.id.fragment1, f1);
        fragTransaction.f("district");
        fragTransaction.h();
        currentFragmentName = district2Fragment.class.getName();
        loadGoogleBanner(getResources().getString(R.string.g_b_district));
    }

    private void handleUpdateResult(b_2 appUpdateManager, a_2 appUpdateInfo) {
        // 2: update available, 1: immediate update type
        if (appUpdateInfo.c() == 2) {
            if (appUpdateInfo.a(1)) {
                try {
                    appUpdateManager.b(appUpdateInfo, 1, this, updateRequestCode);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void goBack() {
        finishActivity();
    }

    public void finishActivity() {
        finish();
    }

    public void loadCaptcha() {
        currentCall = ApiClient.getApiService().getCaptcha("https://mpbhulekh.gov.in/captcha.do", sessionCookie);
        currentCall.r0(new f_2<String>() {
            @Override
            public void a(d_2<String> call, t<String> response) {
                try {
                    if (response.a() != null) {
                        captchaHtml = response.a();
                        captchaLoading = false;
                    } else {
                        Log.d("nullresp", response.a());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void b(d_2<String> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public void returnToPreviousStep() {
        if (!isFinishing()) {
            n fragManager = y();
            w fragTransaction = fragManager.l();
            fragTransaction.p(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
            fragManager.S0();
            hideProgress();
        }
    }

    public void fetchSession() {

        currentCall = ApiClient.getApiService().getPage("https://mpbhulekh.gov.in/newKhasraFormate.do");
        currentCall.r0(new f_2<String>() {
            @Override
            public void a(d_2<String> call, t<String> response) {
                try {
                    if (response.a() != null) {
                        Log.d("Cookieresp", response.a());
                        final List<String> cookieList = response.d().j("Set-Cookie");
                        if (cookieList.size() > 0) {
                            sessionCookie = cookieList.get(0).split(";")[0];
                            loadCaptcha();
                        }
                    } else {
                        Log.d("nullresp", response.a());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void b(d_2<String> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public void loadTehsils() {

        currentCall = ApiClient.getApiService().getTehsils(sessionCookie, districtId, "");
        currentCall.r0(new f_2<String>() {
            @Override
            public void a(d_2<String> call, t<String> response) {
                try {
                    if (response.a() != null) {
                        Log.d("sdk resp2", "done");
                        tehsilList.clear();
                        // printing response
                        ArrayList eles = h.a.a_2.a(response.a()).x0("tehsilId").y0("option");
                        if (eles.size() > 0) {
                            int start = 1;
                            for (int i = start; i < eles.size(); i++) {
                                String id = ((h_2) eles.get(i)).V0();
                                String name = ((h_2) eles.get(i)).X0();
                                tehsilList.add(new DistrictItem(id, name));
                            }
                        }
                        tahsil2Fragment f1 = new tahsil2Fragment();
                        w fragTransaction = y().l();
                        fragTransaction.p(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                        fragTransaction.n(R.id.fragment1, f1);
                        fragTransaction.f("tahsil");
                        fragTransaction.h();
                        currentFragmentName = f1.getClass().getName();
                        hideProgress();
                    } else {
                        Log.d("nullresp", response.a());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void b(d_2<String> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public void loadVillages() {

        currentCall = ApiClient.getApiService().getVillages(sessionCookie, tehsilId, districtId, "");
        currentCall.r0(new f_2<String>() {
            @Override
            public void a(d_2<String> call, t<String> response) {
                try {
                    if (response.a() != null) {
                        Log.d("sdk resp2", "done");
                        villageList.clear();
                        // printing response
                        ArrayList eles = h.a.a_2.a(response.a()).y0("option");
                        if (eles.size() > 0) {
                            int start = 1;
                            for (int i = start; i < eles.size(); i++) {
                                String id = ((h_2) eles.get(i)).V0();
                                String name = ((h_2) eles.get(i)).X0();
                                villageList.add(new DistrictItem(id, name));
                            }
                        }
                        showVillageAd();
                    } else {
                        Log.d("nullresp", response.a());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void b(d_2<String> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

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

    public void loadKhasras() {

        currentCall = ApiClient.getApiService().getKhasras(sessionCookie, villageId, tehsilId, "INC", "2", "", "newFormate");
        currentCall.r0(new f_2<String>() {
            @Override
            public void a(d_2<String> call, t<String> response) {
                try {
                    if (response.a() != null) {
                        Log.d("sdk resp2", "done");
                        khasraList.clear();
                        // printing response
                        ArrayList eles = h.a.a_2.a(response.a()).x0("khasraId").y0("option");
                        if (eles.size() > 0) {
                            int start = 1;
                            for (int i = start; i < eles.size(); i++) {
                                String id = ((h_2) eles.get(i)).V0();
                                String name = ((h_2) eles.get(i)).X0();
                                khasraList.add(new DistrictItem(id, name));
                            }
                        }
                        showOwnerAd();
                    } else {
                        Log.d("nullresp", response.a());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void b(d_2<String> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public void loadOwners() {

        currentCall = ApiClient.getApiService().getOwners(sessionCookie, villageId, tehsilId, districtId, "2");
        currentCall.r0(new f_2<String>() {
            @Override
            public void a(d_2<String> call, t<String> response) {
                try {
                    if (response.a() != null) {
                        Log.d("sdk resp2", "done");
                        ownerList.clear();
                        // printing response
                        ArrayList eles = h.a.a_2.a(response.a()).x0("ownerId").y0("option");
                        if (eles.size() > 0) {
                            int start = 1;
                            for (int i = start; i < eles.size(); i++) {
                                String id = ((h_2) eles.get(i)).V0();
                                String name = ((h_2) eles.get(i)).X0();
                                ownerList.add(new DistrictItem(id, name));
                            }
                        }
                        owner2Fragment f1 = new owner2Fragment();
                        w fragTransaction = y().l();
                        fragTransaction.p(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                        fragTransaction.n(R.id.fragment1, f1);
                        fragTransaction.f("village");
                        fragTransaction.h();
                        currentFragmentName = f1.getClass().getName();
                        hideProgress();
                    } else {
                        Log.d("nullresp", response.a());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void b(d_2<String> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public void loadPlots() {

        currentCall = ApiClient.getApiService().getPlots(sessionCookie, ownerId, villageId, tehsilId, districtId);
        currentCall.r0(new f_2<String>() {
            @Override
            public void a(d_2<String> call, t<String> response) {
                try {
                    if (response.a() != null) {
                        Log.d("sdk resp2", "done");
                        khasraList.clear();
                        // printing response
                        ArrayList eles = h.a.a_2.a(response.a()).x0("plotId").y0("option");
                        if (eles.size() > 0) {
                            if(eles.size()==1){
                                String id = ((h_2) eles.get(0)).V0();
                                String name = ((h_2) eles.get(0)).X0();
                                khasraList.add(new DistrictItem(id, name));
                            } else {
                                int start = 1;
                                for (int i = start; i < eles.size(); i++) {
                                    String id = ((h_2) eles.get(i)).V0();
                                    String name = ((h_2) eles.get(i)).X0();
                                    khasraList.add(new DistrictItem(id, name));
                                }
                            }
                        }
                        showOwnerAd();
                    } else {
                        Log.d("nullresp", response.a());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void b(d_2<String> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    public void requestAppUpdate() {
        final b_2 appUpdateManager = c.c.b.d.a.a.c_2.a(context);
        // Provides appUpdateInfo that encapsulates all the info about an available update.
        appUpdateManager.a().c(appUpdateInfo -> handleUpdateResult(appUpdateManager, appUpdateInfo));
    }

    public void loadGoogleBanner(String ID) {
        com.google.android.gms.ads.i_2 adView = new com.google.android.gms.ads.i_2(this);
        adView.setAdUnitId(ID);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);
        com.google.android.gms.ads.g_2 adSize = com.google.android.gms.ads.g_2.a(this, adWidth);


        adView.setAdSize(adSize);

        com.google.android.gms.ads.f_2 adRequest = new com.google.android.gms.ads.f_2.a_2()
                .c();


        adView.setAdListener(new com.google.android.gms.ads.c_2() {
            @Override
            public void m() {
            }

            @Override
            public void s() {
                cadView.removeAllViews();
                cadView.addView(adView);
            }

            @Override
            public void L() {
            }

            @Override
            public void t() {
            }

            @Override
            public void n(com.google.android.gms.ads.m errorCode) {
                super.n(errorCode);
                loadFacebookBanner();
            }

            @Override
            public void o() {
                super.o();
            }
        });
        adView.b(adRequest);
    }

    public void loadFacebookBanner()
    {
        Random r = new Random();
        int i=r.nextInt(6);
        String[] bunners=Main2Activity.this.getResources().getStringArray(R.array.banner_ads);
        // Instantiate an AdView object.
        final String placementId = bunners[i];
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

    private class PopupChromeClient extends WebChromeClient {

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

            // Create the new WebView dynamically
            WebView newWebView = new WebView(Main2Activity.this);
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
                        }
                    });

                    return true;
                }
            });
            return true;
        }
    }

    public void fetchKhasraDetails(String captcha) {
        showProgress();
        khasraRequest = new m(1, "https://mpbhulekh.gov.in/newKhasraFormateDetails.do", new c.a.a.o.b_2<String>() {
            @Override
            public void a(String response) {
                if (response.contains("दिए गये शब्द दोबारा भरे")) {
                    AppUtils.showToast(context, "दिए गये शब्द दोबारा भरे");
                    returnToPreviousStep();
                } else {
                    String scriptStr = response.replaceAll("window.open", "ldTnt.loadTenant");
                    scriptStr = scriptStr.replaceAll("printKhasraMapFree", "ldMap.printKhasraMapFree");
                    fragment1.setVisibility(View.GONE);
                    webview.loadDataWithBaseURL(null, scriptStr, "text/html", "utf-8", (String) null);
                    webview.setVisibility(View.VISIBLE);
                    hideProgress();
                }
            }
        }, new c.a.a.o.a_2() {
            @Override

            public void a(c.a.a.t error) {
                u.b("volley", "Error: " + error.getMessage());
                error.printStackTrace();
                if (error.toString().contains("Timeout")) {
                    khasraRequest.L(new c.a.a.e_2(60000, 2, 1.0f));
                    requestQueue.a(khasraRequest);

                } else {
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
            public byte[] j() throws c.a.a.a_2 {
                return encodeBody(q());
            }

            @Override
            public Map<String, String> n() throws c.a.a.a_2 {
                Map<String, String> headers = new HashMap<>();
                headers.put("Cookie", sessionCookie);
                return headers;
            }
        };
        khasraRequest.L(new c.a.a.e_2(40000, 2, 1.0f));
        requestQueue = o.a(this);
        requestQueue.a(khasraRequest);
    }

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

    public void openVillageFragment() {
        village2Fragment f1 = new village2Fragment();
        w fragTransaction = fragmentManager.l();
        fragTransaction.p(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        fragTransaction.n(R.id.fragment1, f1);
        fragTransaction.f("village");
        fragTransaction.h();
        ownerAd.loadAd();
        hideProgress();
    }

    public void openNameFragment() {
        name2Fragment f1 = new name2Fragment();
        w fragTransaction = fragmentManager.l();
        fragTransaction.p(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        fragTransaction.n(R.id.fragment1, f1);
        fragTransaction.f("name");
        fragTransaction.h();
        hideProgress();
    }

    public void showVillageAd() {
        com.google.android.gms.ads.b0.a_2 rewardedAd = villageAd.getRewardedAd();
        if (rewardedAd != null) {
            rewardedAd.b(new com.google.android.gms.ads.l() {
                @Override
                public void b() {
                    openVillageFragment();
                    villageAd.loadAd();
                }

                @Override
                public void c(com.google.android.gms.ads.a_2 adError) {
                }

                @Override
                public void e() {
                    villageAd.clearRewardedAd();
                }

            });
            rewardedAd.d(this);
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

    public void showOwnerAd() {
        com.google.android.gms.ads.b0.a_2 rewardedAd = ownerAd.getRewardedAd();
        if (rewardedAd != null) {
            rewardedAd.b(new com.google.android.gms.ads.l() {
                @Override
                public void b() {
                    openNameFragment();
                    ownerAd.loadAd();
                }

                @Override
                public void c(com.google.android.gms.ads.a_2 adError) {
                }

                @Override
                public void e() {
                    ownerAd.clearRewardedAd();
                }

            });
            rewardedAd.d(this);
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

    @Override
    public void onTehsilSelected(int position) {
        showProgress();
        tehsilId = tehsilList.get(position).getSecond();
        loadVillages();
    }

    @Override
    public void onNameSelected(int name, String bachanik) {
        khasraName = khasraList.get(name).getFirst();
        khasraId = khasraList.get(name).getSecond();
        captchaFragment f1 = new captchaFragment();
        w fragTransaction = y().l();
        fragTransaction.p(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        fragTransaction.n(R.id.fragment1, f1);
        fragTransaction.f("village");
        fragTransaction.h();
        currentFragmentName = captchaFragment.class.getName();
    }

    @Override
    public void submitCaptcha(String code) {
        hideKeyboard();
        fetchKhasraDetails(code);
    }

    @Override
    public void onSearchTypeSelected(int position) {
        showProgress();
        searchType = position;
        if (searchType == 1)
            loadKhasras();
        else
            loadOwners();
    }

    @Override
    public void onOwnerSelected(int name, String bachanik) {
        showProgress();
        ownerName = ownerList.get(name).getFirst();
        ownerId = ownerList.get(name).getSecond();
        loadPlots();
    }

    @Override
    public void onVillageSelected(int name) {
        villageName = villageList.get(name).getFirst();
        villageId = villageList.get(name).getSecond();
        search2Fragment f1 = new search2Fragment();
        w fragTransaction = y().l();
        fragTransaction.p(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        fragTransaction.n(R.id.fragment1, f1);
        fragTransaction.f("village");
        fragTransaction.h();
        currentFragmentName = search2Fragment.class.getName();
    }
}
