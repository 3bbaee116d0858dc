/*
 * Drives a chain of requests to the land-records site, one for each picking step. The form page
 * gives the session cookie and the districts, a district gives tehsils and a tehsil gives
 * villages. A village leads straight to the search-type screen, and the search type gives owners
 * or khasra plots. Each answer's options are parsed with jsoup into a static list, then the next
 * picking fragment replaces the previous one in fragment1 and calls back here with a row index
 * into that list. The last pick loads the record page into the web view, from where the fab starts
 * PdfActivity on its map copy. Every request after the first sends sessionCookie, so
 * fetchSession's answer must arrive before any pick.
 */
package com.mobile.mpbhulekh;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mobile.mpbhulekh.second.PdfActivity;

import org.jsoup.nodes.Element;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The custom search: district, tahsil, village, search type and record, each picked in a fragment
 * in fragment1, then the record's page in the web view.
 */
public class MainActivity extends androidx.appcompat.app.AppCompatActivity implements districtFragment.CategoryClickListener, tahsilFragment.TahsilListener, villageFragment.VillageListener, searchFragment.OnSearchTypeListener, nameFragment.OnCategorySelectedListener {

    /**
     * onBackPressed finishes the activity when this equals "districtFragment", ignoring case;
     * otherwise Back pops the fragment stack.
     */
    public static String currentFragmentName = "";
    /**
     * These lists are cleared and refilled by each answer, so an index passed to a listener method
     * only has meaning against the list's latest contents.
     */
    static ArrayList<DistrictItem> districtList = new ArrayList<>();
    static ArrayList<DistrictItem> tahsilList = new ArrayList<>();
    /**
     * Holds owners or khasra plots, depending on the last search type chosen.
     */
    static ArrayList<DistrictItem> khatedarList = new ArrayList<>();
    static ArrayList<VillageRecord> villageRecords = new ArrayList<>();
    /**
     * The chosen search type: 3 asks for the owner list and any other value asks for khasra plots.
     * It is sent again as searchType with the record request.
     */
    static int khasraType;
    /**
     * This class only reads these four values, to label the record page and to pass them to
     * PdfActivity.
     */
    static String recordNumber = "";
    static String districtName = "";
    static String tahsilName = "";
    static String villageName = "";

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.webview2)
    WebView webview2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fragment1)
    FrameLayout fragment1;
    @BindView(R.id.linearLayout)
    ConstraintLayout linearLayout;
    @BindView(R.id.tahsil)
    TextView tahsil1;
    @BindView(R.id.jilha)
    TextView jilha1;
    @BindView(R.id.village)
    TextView village1;
    @BindView(R.id.print)
    ImageView print;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.c_adView)
    LinearLayout cadView;
    @BindView(R.id.adView)
    LinearLayout adView;

    /**
     * Only the name=value part of the first Set-Cookie header; empty until fetchSession answers.
     */
    String sessionCookie = "";
    /**
     * Ids picked so far; each later request sends every earlier one along with the new choice.
     */
    String districtId = "";
    String tehsilId = "";
    String villageId = "";
    // The id of the record in the web view; null until one is shown.
    String recordId;
    /**
     * The latest request. enqueueList runs whatever is stored here, so each caller assigns it just
     * before calling.
     */
    Call<String> currentCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom);
        ButterKnife.bind(this);
        // The toolbar's navigation icon runs the same Back handling as below.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        fetchSession();
    }

    @Override
    public void onBackPressed() {
        // When the record page is showing, the picker comes back into view. The same press still
        // goes on below, so it also pops a fragment or finishes.
        if (webview.getVisibility() == View.VISIBLE) {
            webview.setVisibility(View.GONE);
            fragment1.setVisibility(View.VISIBLE);
        }
        if (currentFragmentName.equalsIgnoreCase("districtFragment"))
            finish();
        else
            super.onBackPressed();
    }

    @OnClick({R.id.print, R.id.fab})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.print:
                Intent i = new Intent(MainActivity.this, savedActivity.class);
                // Passed as the string "false", not as a boolean extra.
                i.putExtra("show_ad", "false");
                startActivity(i);
                break;
            case R.id.fab:
                // The fab does nothing until a record has loaded and the web view is showing it.
                if (recordId == null || webview.getVisibility() != View.VISIBLE)
                    break;
                Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                intent.putExtra("data", ApiClient.getBaseUrl() + "/mapCopyFree.do?khasraId=" + recordId);
                intent.putExtra("cookie", sessionCookie);
                // Joined with "::". PdfActivity uses the whole string as the file name and shows
                // the part before "::". Example: recordNumber "12/1" and recordId "345" give
                // "12/1::345".
                intent.putExtra("name", recordNumber + "::" + recordId);
                intent.putExtra("district", districtName);
                intent.putExtra("tehsil", tahsilName);
                intent.putExtra("village", villageName);
                startActivity(intent);
                break;
        }
    }

    public void showFragment(Fragment f1, String name) {
        FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();
        // The first pair animates this change; the second pair plays when Back pops it.
        fragTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        fragTransaction.replace(R.id.fragment1, f1);
        // Each step goes on the back stack, so Back walks back through the picks one screen at a
        // time.
        fragTransaction.addToBackStack(name);
        fragTransaction.commit();
    }

    /** Fills list with the (value, text) of the options of the page's select selectId, past the first "choose" one. */
    public void readOptions(String body, String selectId, ArrayList<DistrictItem> list) {
        list.clear();
        // On a page without a select of this id, getElementById returns null and this line throws.
        // Inside enqueueList the exception is only printed and no fragment is shown.
        ArrayList<Element> eles = org.jsoup.Jsoup.parse(body).getElementById(selectId).getElementsByTag("option");
        // Starting at 1 skips the placeholder option. Example: options "choose", "A" (value 5) and
        // "B" (value 7) give (5, A) and (7, B). The value lands in first, which later calls send
        // as the id.
        for (int i = 1; i < eles.size(); i++) {
            list.add(new DistrictItem(eles.get(i).val(), eles.get(i).text()));
        }
    }

    public void showError() {
        AppUtils.showToast(this, "सर्वर से जुड़ने में त्रुटि");
    }

    public void fetchSession() {
        currentCall = ApiClient.getApiService().fetchUrl(ApiClient.getBaseUrl() + "/newKhasraFormate.do");
        enqueueList(response -> {
            final List<String> cookieList = response.headers().values("Set-Cookie");
            if (cookieList.size() > 0) {
                // Example: "SID=abc; Path=/" is cut to "SID=abc".
                sessionCookie = cookieList.get(0).split(";")[0];
            }
            readOptions(response.body(), "districtId", districtList);
        }, new districtFragment(), "district");
    }

    @Override
    public void onCategorySelected(int i) {
        // The int form of onCategorySelected receives the district row's index.
        districtId = districtList.get(i).getFirst();
        currentCall = ApiClient.getApiService().fetchTehsils(sessionCookie, districtId, "");
        enqueueList(response -> readOptions(response.body(), "tehsilId", tahsilList), new tahsilFragment(), "tahsil");
    }

    /** Runs currentCall, reads its answer with read, then shows f1 under name. */
    public void enqueueList(final Consumer<Response<String>> read, final Fragment f1, final String name) {
        // Retrofit on Android delivers these callbacks on the main thread, so they may touch views
        // and fragments directly.
        currentCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // An answer without a body, such as one with an HTTP error status, is only
                    // logged by name, and the current screen stays.
                    if (response.body() != null) {
                        read.accept(response);
                        showFragment(f1, name);
                    } else {
                        Log.d("nullresp", name);
                    }
                } catch (Exception e) {
                    // Parsing or fragment errors are only printed; the user sees no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
                // Only network-level failures reach here and show the error toast.
                showError();
            }
        });
    }

    /** The villages of the page's villageId select, with each one's RI circle and halka. */
    public void readVillages(Response<String> response) {
        villageRecords.clear();
        ArrayList<Element> eles = org.jsoup.Jsoup.parse(response.body()).getElementById("villageId").getElementsByTag("option");
        for (int i = 1; i < eles.size(); i++) {
            Element option = eles.get(i);
            // jsoup's attr gives an empty string when data-ri or data-halka is missing, so a
            // village without them still appears.
            villageRecords.add(new VillageRecord(option.val(), option.text(), option.attr("data-ri"), option.attr("data-halka")));
        }
    }

    @Override
    public void onTahsilSelected(int position) {
        tehsilId = tahsilList.get(position).getFirst();
        currentCall = ApiClient.getApiService().fetchVillages(sessionCookie, tehsilId, districtId, "");
        enqueueList(this::readVillages, new villageFragment(), "village");
    }

    @Override
    public void onItemClick(int position) {
        // No request is needed here: the village id is kept and the search-type screen follows at
        // once.
        villageId = villageRecords.get(position).getId();
        showFragment(new searchFragment(), "search");
    }

    @Override
    public void onSearchTypeSelected(int type) {
        khasraType = type;
        if (type == 3) {
            currentCall = ApiClient.getApiService().fetchOwnerList(sessionCookie, villageId, tehsilId, districtId, "3");
            // Both branches refill khatedarList, from the ownerId select or from the khasraId
            // select, and show the same nameFragment.
            enqueueList(response -> readOptions(response.body(), "ownerId", khatedarList), new nameFragment(), "name");
        } else {
            currentCall = ApiClient.getApiService().fetchKhasraPlots(sessionCookie, villageId, tehsilId, districtId, String.valueOf(type), "", "newFormate");
            enqueueList(response -> readOptions(response.body(), "khasraId", khatedarList), new nameFragment(), "name");
        }
    }

    public static String enc(String value) {
        try {
            // UTF-8 is always supported, so the catch is not expected to run. Example: "12/1"
            // becomes "12%2F1".
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCategorySelected(int position, String selectedType) {
        final String id = khatedarList.get(position).getFirst();
        // villageId and id are encoded; khasraType is an int and is added as digits.
        currentCall = ApiClient.getApiService().fetchUrlWithCookie(ApiClient.getBaseUrl() + "/customKhasraDetails.do?villageId=" + enc(villageId) + "&id=" + enc(id) + "&searchType=" + khasraType + "&selectType=" + selectedType, sessionCookie);
        currentCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    // The site base plus "/" is the base URL, so relative links and images in the
                    // page resolve against the site.
                    webview.loadDataWithBaseURL(ApiClient.getBaseUrl() + "/", response.body(), "text/html", "utf-8", null);
                    fragment1.setVisibility(View.GONE);
                    webview.setVisibility(View.VISIBLE);
                    jilha1.setText(districtName);
                    tahsil1.setText(tahsilName);
                    village1.setText(villageName);
                    // Set only after a page has loaded, so the fab never sends an id whose page
                    // was not shown.
                    recordId = id;
                } else {
                    Log.d("nullresp", "customKhasraDetails.do");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
                showError();
            }
        });
    }
}
