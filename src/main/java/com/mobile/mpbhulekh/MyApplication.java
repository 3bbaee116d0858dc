/*
 * Starts crash reporting and two ad SDKs when the process starts, and holds one banner that all
 * screens share. adStatus is the shared flag: a screen that loads the banner sets it to
 * load_done_g, and showAdIn then moves that same banner into whichever container it is given.
 */
package com.mobile.mpbhulekh;

import android.app.Application;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

public class MyApplication extends Application {
    /**
     * Empty until a Google banner loads. It is compared without regard to case, so only the text
     * load_done_g, in any case, lets showAdIn act.
     */
    public String adStatus = "";
    public String adMessage = "";
    /**
     * Created and loaded by an activity; it is only placed once adStatus says it has loaded.
     */
    AdView bannerAd;

    public void showAdIn(LinearLayout ll) {
        if (adStatus.equalsIgnoreCase("load_done_g")) {
            // A View can have only one parent, so the banner is detached from its previous
            // container before it is added here; addView would throw otherwise.
            if (bannerAd.getParent() != null) {
                ((ViewGroup) bannerAd.getParent()).removeView(bannerAd);
            }
            // Clears the target container so the banner becomes its only child.
            ll.removeAllViews();
            ll.addView(bannerAd);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(getApplicationContext());
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        AudienceNetworkAds.initialize(this);

        // The completion callback only logs each adapter's name, description and latency under the
        // tag MyApp; nothing waits on it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
            }
        });
    }

}
