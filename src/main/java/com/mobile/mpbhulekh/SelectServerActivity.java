/*
 * Runs the home menu: each tapped tile opens a web page, another screen or the browser. The screen
 * also checks for an app update, asks for an in-app review and fills cadView with a banner. The
 * banner is requested from Google Mobile Ads first and stored on the shared MyApplication, whose
 * adStatus tells onResume and other screens that it can be reused; a failed load falls back to a
 * randomly chosen Audience Network banner. Back and the toolbar arrow both end at openThankYou.
 * onCreate must bind the views and set context and app before the ad and update calls that use
 * them.
 */
package com.mobile.mpbhulekh;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.mobile.mpbhulekh.second.Main2Activity;

import java.util.Random;

public class SelectServerActivity extends AppCompatActivity {
    @BindView(R.id.ll_web)
    LinearLayout llWeb;
    @BindView(R.id.ll_map)
    LinearLayout llMap;
    @BindView(R.id.ll_app)
    LinearLayout llApp;
    @BindView(R.id.ll_market)
    LinearLayout llMarket;
    @BindView(R.id.ll_registration)
    LinearLayout llRegistration;
    @BindView(R.id.ll_stamp)
    LinearLayout llStamp;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.ll_loan)
    LinearLayout llLoan;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.c_adView)
    LinearLayout cadView;
    @BindView(R.id.adView)
    LinearLayout adView;
    @BindView(R.id.print)
    ImageView print;
    @BindView(R.id.ll_custom)
    LinearLayout llCustom;
    @BindView(R.id.ll_qureka)
    LinearLayout llQureka;
    @BindView(R.id.ll_calander)
    LinearLayout llCalander;
    /**
     * Request code for the update flow; onActivityResult matches it to know a result came from
     * that flow.
     */
    public int updateRequestCode = 91;

    /**
     * Static, so once openSavedWithoutAds sets it to false it stays false for every instance for
     * the rest of the process.
     */
    public static boolean showAds = true;
    PrefsStore prefsStore;
    InterstitialAdManager interstitialHelper;
    Context context;
    MyApplication app;

    private void launchReviewFlow(ReviewManager manager, Task<ReviewInfo> reviewInfoTask) {
        // The review flow is launched only when reviewInfoTask.isSuccessful() is true. Otherwise the
        // request ends silently.
        if (reviewInfoTask.isSuccessful()) {
            ReviewInfo reviewInfo = reviewInfoTask.getResult();
            Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
            flow.addOnCompleteListener(unused -> {
                // nothing to do once the review flow ends
            });
        }
    }

    private void startUpdateIfAvailable(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo) {
        // Starts the flow only when updateAvailability() returns 2 and type 1 is allowed. The same
        // type 1 is passed to startUpdateFlowForResult, so the flow only starts with the type that
        // was checked. A failed intent is printed and otherwise ignored.
        if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(1)) {
            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, this, updateRequestCode);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    public void openThankYou() {
        Intent i = new Intent(SelectServerActivity.this, thankYouActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so pressing back
        // on the next screen cannot return here.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finish();
        startActivity(i);
    }

    public void requestInAppReview() {
        ReviewManager manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        // The review info arrives asynchronously; launchReviewFlow receives the completed task and
        // decides whether to show the dialog.
        request.addOnCompleteListener(task -> launchReviewFlow(manager, task));
    }

    public void loadAdmobBanner(String bId) {
        // Replaces the shared banner and resets adStatus, so showAdIn on other screens will not
        // place this banner until onAdLoaded marks it ready.
        app.bannerAd = new com.google.android.gms.ads.AdView(SelectServerActivity.this);
        app.adStatus = "";
        app.bannerAd.setAdUnitId(bId);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width from pixels to dp for the adaptive size; for example, 1080 px
        // at density 3.0 gives 360 dp.
        int adWidth = (int) (widthPixels / density);
        com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize
                .getCurrentOrientationAnchoredAdaptiveBannerAdSize(SelectServerActivity.this, adWidth);
        app.bannerAd.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        app.bannerAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // A failed Google load falls back to an Audience Network banner. adStatus stays
                // empty, so onResume and showAdIn leave that fallback alone.
                loadFacebookBanner();
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdClicked() {

            }


            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }

            @Override
            public void onAdLoaded() {
                // Marks the shared banner ready before placing it, so later showAdIn calls can
                // move it.
                app.adStatus = "load_done_g";
                cadView.removeAllViews();
                // Detaches the banner from any other screen's container, since a View that has a
                // parent cannot be added again.
                if (app.bannerAd.getParent() != null) {
                    ((ViewGroup) app.bannerAd.getParent()).removeView(app.bannerAd);
                }

                cadView.addView(app.bannerAd);
            }

            @Override
            public void onAdImpression() {

            }
        });
        app.bannerAd.loadAd(adRequest);
    }

    public void loadFacebookBanner() {

        Random random = new Random();
        // nextInt(6) yields 0 to 5, so one of the first six positions of the banner_ads array is
        // picked uniformly.
        int rand = random.nextInt(6);
        String bannerAdId = getResources().getStringArray(R.array.banner_ads)[rand];
        AdView adView = new AdView(SelectServerActivity.this, bannerAdId, AdSize.BANNER_HEIGHT_50);
        AdListener adListener = new AdListener() {
            // Errors are ignored, so cadView keeps whatever it showed before.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // This banner belongs to this screen only and is not stored on MyApplication, so
                // other screens never reuse it.
                cadView.removeAllViews();
                cadView.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());


    }


    public void checkForUpdate() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(context);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // Only a successful lookup is handled; a failed lookup produces no callback here.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> startUpdateIfAvailable(appUpdateManager, appUpdateInfo));
    }


    public void openSavedWithoutAds() {
        // Set before the next screen starts. The show_ad extra is passed as the string false, not
        // as a boolean.
        showAds = false;
        Intent i = new Intent(SelectServerActivity.this, savedActivity.class);
        i.putExtra("show_ad", "false");
        startActivity(i);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == updateRequestCode) {
            // Any result other than RESULT_OK, including the user cancelling, triggers a new check
            // and so can start the update flow again.
            if (resultCode != RESULT_OK) {
                checkForUpdate();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so back never simply pops this screen; it always goes
        // through openThankYou.
        openThankYou();


    }

    /**
     * One handler serves the ten listed tiles and picks the action by the tapped view's id.
     * ll_market is bound but not listed, so taps on it reach no handler.
     */
    @OnClick({R.id.ll_web, R.id.ll_map, R.id.ll_app, R.id.ll_registration, R.id.ll_stamp, R.id.ll_area, R.id.ll_loan, R.id.ll_qureka, R.id.ll_custom, R.id.ll_calander})
    public void onClick(View view) {
        Intent i;
        switch (view.getId()) {
            case R.id.ll_web:
                i = new Intent(SelectServerActivity.this, webActivity.class);
                // The web and map tiles both open webActivity with a URL built from ApiClient's
                // base URL, passed under the data extra.
                i.putExtra("data", ApiClient.getBaseUrl() + "/");
                startActivity(i);
                break;
            case R.id.ll_map:
                i = new Intent(SelectServerActivity.this, webActivity.class);
                i.putExtra("data", ApiClient.getBaseUrl() + "/viewBhuNaksha.do");
                startActivity(i);
                break;
            case R.id.ll_app:
                i = new Intent(SelectServerActivity.this, Main2Activity.class);
                startActivity(i);
                break;
            case R.id.ll_registration:
                i = new Intent(SelectServerActivity.this, webActivity.class);
                i.putExtra("data", "https://www.mpigr.gov.in/");
                startActivity(i);
                break;
            case R.id.ll_area:
                i = new Intent(SelectServerActivity.this, AreaActivity.class);
                startActivity(i);
                break;
            case R.id.ll_loan:
                i = new Intent(SelectServerActivity.this, LoanActivity.class);
                startActivity(i);
                break;
            case R.id.ll_custom:
                i = new Intent(SelectServerActivity.this, MainActivity.class);
                startActivity(i);
                break;
            case R.id.ll_qureka:
                // Uses context, which onCreate sets before any click can arrive.
                AppUtils.openInChrome(context);
                break;
            case R.id.ll_calander:
                i = new Intent(SelectServerActivity.this, CalanderActivity.class);
                startActivity(i);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_server);
        // Fields annotated with BindView are null until this call, so it must come before the
        // toolbar and print listeners are attached.
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        context = SelectServerActivity.this;
        // Only onInterstitialDismissed acts: closing the exit interstitial leads to openThankYou,
        // the same as the back button.
        InterstitialAdListener ial = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                openThankYou();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // The ad unit id comes from the string resource g_i_exit. The ad is loaded now so that it
        // is ready later.
        interstitialHelper = new InterstitialAdManager(context, this.getResources().getString(R.string.g_i_exit), ial);
        interstitialHelper.loadAd();

        prefsStore = new PrefsStore(SelectServerActivity.this);

        // Must be set before loadAdmobBanner and onResume, which read and write the shared banner
        // state through it.
        app = (MyApplication) getApplication();

        print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSavedWithoutAds();
            }
        });
        // The update check, banner load and review request all start here and run independently;
        // each reports back through its own callback.
        checkForUpdate();
        loadAdmobBanner(this.getResources().getString(R.string.g_b_application));
        requestInAppReview();
    }

    @Override
    protected void onResume() {
        // Re-adds the shared banner to this screen once it has loaded, for example after another
        // screen has moved it into its own container.
        if (app.adStatus.equalsIgnoreCase("load_done_g")) {
            app.showAdIn(cadView);
        }
        super.onResume();
    }
}
