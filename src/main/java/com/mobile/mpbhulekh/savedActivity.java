/*
 * Lists the saved records from the local database and lets the user open, share or delete the PDF
 * file for each one. It also runs a banner ad and an interstitial ad. onCreate binds the views,
 * starts loading the interstitial, and loads the list through DatabaseHelper.getAllSaved. If the
 * list is empty it shows a toast and finishes. Otherwise SavedAdapter builds one row per
 * SavedItem, and each row works on the file "<name>.pdf" in the app's files directory. Back
 * presses and toolbar navigation both go through showInterstitialOrClose, which reaches
 * closeActivity once an ad has been dismissed or has failed, or when no ad is ready. The banner
 * tries AdMob first and falls back to Audience Network if that load fails.
 */
package com.mobile.mpbhulekh;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Random;

public class savedActivity extends androidx.appcompat.app.AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;
    /**
     * Assigned in onCreate from getApplication().
     */
    MyApplication application;

    @BindView(R.id.c_adView)
    LinearLayout cadView;
    /**
     * Created in onCreate and holds both the AdMob and the Audience Network interstitial that
     * showInterstitialOrClose chooses between.
     */
    InterstitialAdManager adManager;

    DatabaseHelper database;
    Context context;
    /**
     * Replaced in onCreate by the database result. The adapter reads this list by index and
     * removes entries from it directly, so it must stay in step with the rows shown.
     */
    ArrayList<SavedItem> savedItems=new ArrayList<>();


    /**
     * Reset to 0 in onCreate and set to 1 only in the adapter's view-type-1 branch.
     */
    int adShownFlag = 0;


    /**
     * Every path ends in closeActivity: on AdMob dismissal or show failure, on Audience Network
     * dismissal through the listener set in onCreate, or at once when no usable ad exists.
     */
    public void showInterstitialOrClose() {
        com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialAd = adManager.getAdmobInterstitialAd();

        // The AdMob interstitial, when present, is used before the Audience Network one.
        if (admobInterstitialAd != null) {
            admobInterstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    closeActivity();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    closeActivity();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Clears the manager's stored AdMob ad once it is on screen. Closing still
                    // waits for the dismissal callback.
                    adManager.clearAdmobInterstitialAd();
                }
            });

            admobInterstitialAd.show(savedActivity.this);

        } else {
            InterstitialAd mInterstitialFbAd = adManager.getInterstitialAd();

            // The Audience Network ad is shown only if it is loaded and not invalidated. An
            // invalidated or unloaded ad closes the screen at once.
            if (mInterstitialFbAd != null && mInterstitialFbAd.isAdLoaded()) {
                if (mInterstitialFbAd.isAdInvalidated()) {
                    closeActivity();

                } else {
                    mInterstitialFbAd.show();
                }
            } else {
                closeActivity();

            }
        }
    }


    /**
     * The single exit point used by every interstitial outcome.
     */
    public void closeActivity() {
        finish();
    }



    /**
     * Sizes an anchored adaptive banner to the screen width in dp. For example, 1080 px at density
     * 2.75 gives 392.7, which the cast truncates to 392.
     */
    public void loadBannerAd(String adId) {
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId(adId);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        adView.setAdSize(adSize);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .build();

        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() { }

            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError i) {
                super.onAdFailedToLoad(i);
                // A failed AdMob load falls back to an Audience Network banner in the same
                // container.
                loadFacebookBanner();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {

                // Empties the container first, so only one banner is shown at a time.
                cadView.removeAllViews();
                cadView.addView(adView);
            }

            @Override
            public void onAdImpression() { }

            @Override
            public void onAdClicked() { }
        });

        adView.loadAd(adRequest);
    }

    public void loadFacebookBanner() {

        com.facebook.ads.AdView adView;
        Random random = new Random();
        String[] bannerArray = getResources().getStringArray(R.array.banner_ads);

        // Picks an index from 0 to 5, so R.array.banner_ads needs at least six entries, or the
        // lookup below throws ArrayIndexOutOfBoundsException.
        int b_position = random.nextInt(6);

        String adId = bannerArray[b_position];

        adView = new com.facebook.ads.AdView(this, adId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) { }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only a successful load replaces the container's contents.
                cadView.removeAllViews();
                cadView.addView(adView);
            }

            @Override
            public void onLoggingImpression(Ad ad) { }

            @Override
            public void onAdClicked(Ad ad) { }
        };

        adView.loadAd(adView.buildLoadAdConfig()
                .withAdListener(adListener)
                .build());
    }



    @Override
    public void onBackPressed() {
        // Going back does not finish directly. The activity finishes through closeActivity once
        // the interstitial flow completes.
        showInterstitialOrClose();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved);

        ButterKnife.bind(this);

        adShownFlag = 0;

        // Toolbar navigation goes through onBackPressed, so it follows the same interstitial path.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        application = (MyApplication) getApplication();

        cadView.setVisibility(View.VISIBLE);

        context = this;
        database=new DatabaseHelper(savedActivity.this);

        // Only dismissal does anything here: it closes the activity after an Audience Network
        // interstitial has been shown.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                closeActivity();
            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) { }

            @Override
            public void onAdLoaded(Ad ad) { }

            @Override
            public void onAdClicked(Ad ad) { }

            @Override
            public void onLoggingImpression(Ad ad) { }

            @Override
            public void onInterstitialDisplayed(Ad ad) { }
        };

        // Loading starts during onCreate so that an ad can be ready by the time the user leaves.
        adManager = new InterstitialAdManager(context, getResources().getString(R.string.g_i_saved), interstitialAdListener);

        adManager.loadAd();



        savedItems=database.getAllSaved();  // list data from database

        // With no records, a centered toast is shown with red bold HTML text and the activity
        // finishes. finish() does not stop this method, so loadBannerAd below still runs.
        if(savedItems.size()>0)
        {

            recyclerList.setHasFixedSize(true);
            recyclerList.setLayoutManager(new LinearLayoutManagerWrapper(context, LinearLayoutManager.VERTICAL, false));
            recyclerList.setAdapter(new SavedAdapter(context));


         }
        else
        {
            String data="<font color='#FF0000' ><b>कोई संग्रहीत डेटा नहीं है</b></font>";
            Toast t = Toast.makeText(getApplicationContext(), Html.fromHtml(data), Toast.LENGTH_SHORT);
            t.setGravity(Gravity.CENTER, 0, 0);
            t.show();
            savedActivity.this.finish();

        }

        loadBannerAd(getResources().getString(R.string.g_b_saved));

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    public class SavedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        Context context;

        public SavedAdapter(Context context) {
            this.context = context;
        }

        /**
         * Returns 0 for every position, so each row is built as a RowViewHolder.
         */
        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getItemCount() {
            return savedItems.size();
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int adapterPosition) {

            if (getItemViewType(adapterPosition) == 1) {
                if (adShownFlag == 0) {
                    adShownFlag = 1;
                    AdViewHolder adHolder = (AdViewHolder) holder;
                    MyApplication app = (MyApplication) context.getApplicationContext();
                }
            } else {

                int position;

                // items after the ad row at position 10 are shifted by one
                if (adapterPosition > 10 && getItemViewType(10) == 1) {
                    position = adapterPosition - 1;
                } else {
                    position = adapterPosition;
                }


                // Captured at bind time for the share and delete handlers. notifyDataSetChanged
                // after each removal rebinds the rows so the captured indices are refreshed.
                final int removeIndex=position;
                RowViewHolder viewHolder=(RowViewHolder) holder;
                final SavedItem item= savedItems.get(position);

                // Only the part before the first "::" is shown, while the full name is still used
                // as the file name. For example, "abc::12" displays "abc" but opens "abc::12.pdf".
                String[] nameData=item.getName().split("::");
                viewHolder.nameText.setText(nameData[0]);
                viewHolder.districtText.setText(item.getTitle());
                viewHolder.tahsilText.setText(item.getDetail());
                viewHolder.villageText.setText(item.getExtra());

                viewHolder.rowLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // On API 24 and later, StrictMode.disableDeathOnFileUriExposure is looked
                        // up and called by reflection. Any exception is printed and the click goes
                        // on.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        {
                            try
                            {
                                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                                m.invoke(null);
                            }

                            catch(Exception e)
                            {
                                e.printStackTrace();
                            }
                        }

                        // Saved PDFs are expected at <files dir>/<item name>.pdf.
                        String pdf = getApplicationContext().getFilesDir().getPath() + "/";

                        File file = new File(pdf, item.getName() +".pdf");

                        if(file.exists())
                        {
                            // The authority must match a FileProvider configured to cover the
                            // files directory, or getUriForFile throws IllegalArgumentException.
                            Uri pdfUri = FileProvider.getUriForFile(savedActivity.this.context, "com.mobile.mpbhulekh.provider", file);

                            Intent objIntent = new Intent(Intent.ACTION_VIEW);
                            objIntent.setDataAndType(pdfUri, "application/pdf");
                            // Grants the viewer read access to the content URI, and NO_HISTORY
                            // keeps the viewer out of this task's back stack.
                            objIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);

                            try
                            {
                                startActivity(objIntent);
                            }
                            catch (ActivityNotFoundException e)
                            {
                                e.printStackTrace();
                            }

                        }else
                        {
                            AppUtils.showToast(savedActivity.this.context,"File Not Found.\n Please save file Again!!!");
                            // When the file is missing, the record is deleted by id, its list
                            // entry is removed and every row is rebound.
                            String query="delete from saved where id="+item.getId()+";";

                            database.executeSql(query);
                            savedItems.remove(adapterPosition);


                            notifyDataSetChanged();

                        }

                    }
                });


                // Opens the PDF exactly as a tap on the row does.
                viewHolder.viewButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        {
                            try
                            {
                                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                                m.invoke(null);
                            }

                            catch(Exception e)
                            {
                                e.printStackTrace();
                            }
                        }

                        String pdf = getApplicationContext().getFilesDir().getPath() + "/";

                        File file = new File(pdf, item.getName()+".pdf");

                        if(file.exists())
                        {
                            Uri pdfUri = FileProvider.getUriForFile(savedActivity.this.context, "com.mobile.mpbhulekh.provider", file);

                            Intent objIntent = new Intent(Intent.ACTION_VIEW);
                            objIntent.setDataAndType(pdfUri, "application/pdf");
                            objIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);

                            try
                            {
                                startActivity(objIntent);
                            }
                            catch (ActivityNotFoundException e)
                            {
                                e.printStackTrace();
                            }

                        }else
                        {
                            AppUtils.showToast(savedActivity.this.context,"File Not Found.\n Please save file Again!!!");

                            String query="delete from saved where id="+item.getId()+";";

                            database.executeSql(query);
                            savedItems.remove(adapterPosition);
                            notifyDataSetChanged();

                        }

                    }
                });


                viewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        {
                            try
                            {
                                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                                m.invoke(null);
                            }

                            catch(Exception e)
                            {
                                e.printStackTrace();
                            }
                        }

                        String pdf = getApplicationContext().getFilesDir().getPath() + "/";

                        File file = new File(pdf, item.getName()+".pdf");

                        // The content URI is built before the existence check. It is used only if
                        // the file exists.
                        Uri uri = FileProvider.getUriForFile(savedActivity.this.context, "com.mobile.mpbhulekh.provider", file);
                        if(file.exists())
                        {

                            Intent share = new Intent(Intent.ACTION_SEND);
                            // Sends the file as EXTRA_STREAM with the PDF MIME type to any app
                            // that accepts ACTION_SEND.
                            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            share.putExtra(Intent.EXTRA_STREAM, uri);
                            share.setType("application/pdf");
                            try
                            {
                                startActivity(share);
                            }
                            catch (ActivityNotFoundException e)
                            {
                                e.printStackTrace();
                            }

                        }else
                        {
                            AppUtils.showToast(getApplicationContext(),"File Not Found.\n Please save file Again!!!");

                            String query="delete from saved where id="+item.getId()+";";
                            database.executeSql(query);
                            savedItems.remove(removeIndex);
                            notifyDataSetChanged();

                        }

                    }
                });


                viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Delete removes the database row and the file without asking. The boolean
                        // result of File.delete is ignored, so a file that is already gone is not
                        // an error.
                        String query="delete from saved where id="+item.getId()+";";

                        database.executeSql(query);
                        new File(getApplicationContext().getFilesDir(), item.getName() + ".pdf").delete();

                        savedItems.remove(removeIndex);
                        // A full rebind is needed because every row's handlers captured list
                        // indices that shift after a removal.
                        notifyDataSetChanged();
                    }
                });
            }

        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View type 1 gets the ad row layout, and every other type gets the record row layout.
            if (viewType == 1) {
                View viewItem = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.rect_ad_row, parent, false);
                return new AdViewHolder(viewItem);
            } else {
                View viewItem = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.row_item, parent, false);
                return new RowViewHolder(viewItem);
            }
        }

        /**
         * Holds the two ad containers of the ad row layout.
         */
        public class AdViewHolder extends RecyclerView.ViewHolder {
            LinearLayout adContainer;
            LinearLayout adLoadContainer;

            AdViewHolder(@NonNull View itemView) {
                super(itemView);

                adContainer = itemView.findViewById(R.id.ll_ad);
                adLoadContainer = itemView.findViewById(R.id.ll_ad_load);
            }
        }

        /**
         * Caches the text views and the three action buttons of a record row, so binding avoids
         * repeated findViewById lookups.
         */
        public class RowViewHolder extends RecyclerView.ViewHolder {

            ConstraintLayout rowLayout;
            TextView nameText;
            TextView districtText;
            TextView tahsilText;
            TextView villageText;


            LinearLayout viewButton;
            LinearLayout shareButton;
            LinearLayout deleteButton;

            public RowViewHolder(@NonNull View itemView) {
                super(itemView);

                rowLayout=itemView.findViewById(R.id.ll);

                nameText=itemView.findViewById(R.id.txt_name);
                districtText=itemView.findViewById(R.id.txt_dist);
                tahsilText=itemView.findViewById(R.id.txt_tah);
                villageText=itemView.findViewById(R.id.txt_village);
                viewButton = itemView.findViewById(R.id.ll_view);
                shareButton = itemView.findViewById(R.id.ll_share);
                deleteButton = itemView.findViewById(R.id.ll_delete);
            }
        }

    }




}
