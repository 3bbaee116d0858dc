/*
 * The work is split between threads. onCreate reads the extras and starts a plain thread that
 * downloads the whole response into the file, then hands the outcome back to the UI thread. On
 * success, saveAndOpen adds a saved-table row unless one with the same name exists, shows the name
 * and asks another app to view the file through FileProvider. On failure, the status line shows
 * the error message.
 */
package com.mobile.mpbhulekh.second;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.mobile.mpbhulekh.AppUtils;
import com.mobile.mpbhulekh.DatabaseHelper;
import com.mobile.mpbhulekh.R;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Downloads the free map copy named by the "data" extra, with the session's "cookie", into the
 * app's files folder as "<name>.pdf", records it in the saved table and opens it for viewing.
 * The opener passes "name", "district", "tehsil" and "village" for the saved record.
 */
public class PdfActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * The activity itself, kept for the database, FileProvider and toast calls.
     */
    Context context;
    TextView txtStatus;
    String name, district, tehsil, village;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        context = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        txtStatus = findViewById(R.id.txt_status);
        txtStatus.setText("कृपया प्रतीक्षा करें ...");

        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        district = intent.getStringExtra("district");
        tehsil = intent.getStringExtra("tehsil");
        village = intent.getStringExtra("village");
        final String url = intent.getStringExtra("data");
        final String cookie = intent.getStringExtra("cookie");
        // The file lives under getFilesDir(); a name such as "12/1::345" gives the file 1::345.pdf
        // inside a folder 12.
        final File file = new File(getFilesDir(), name + ".pdf");

        // Network access runs off the main thread, and the lambda touches no views until
        // runOnUiThread.
        new Thread(() -> {
            String error = null;
            try {
                download(url, cookie, file);
            } catch (IOException e) {
                error = e.getMessage();
            }
            // An effectively final copy is needed so the inner lambda can capture the result.
            final String failure = error;
            runOnUiThread(() -> {
                if (failure == null) {
                    saveAndOpen(file);
                } else {
                    txtStatus.setText("नक्शा डाउनलोड नहीं हुआ: " + failure);
                    AppUtils.showToast(context, "नक्शा डाउनलोड नहीं हुआ");
                }
            });
        }).start();
    }

    private void download(String url, String cookie, File file) throws IOException {
        Request.Builder request = new Request.Builder().url(url);
        if (cookie != null) {
            // The session cookie is sent only when the opener passed one.
            request.addHeader("Cookie", cookie);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                // Any non-2xx status becomes an IOException such as "HTTP 404", which onCreate
                // shows as the failure text.
                throw new IOException("HTTP " + response.code());
            }
            // A khasra number such as "12/1" names a subfolder.
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                // The whole body is read into memory and written in one call.
                out.write(response.body().bytes());
            }
        }
    }

    private void saveAndOpen(File file) {
        DatabaseHelper database = new DatabaseHelper(context);
        // "N" means no saved row has this name, so downloading the same record again adds no
        // second row.
        if (database.getSavedIdByName(name).equals("N")) {
            String date = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
            database.addSaved(name, district, tehsil, village, date);
        }
        // Only the part before "::" is shown, e.g. "12/1" for "12/1::345".
        txtStatus.setText("सहेजा गया: " + name.split("::")[0]);

        Uri uri = FileProvider.getUriForFile(context, "com.mobile.mpbhulekh.provider", file);
        Intent view = new Intent(Intent.ACTION_VIEW);
        view.setDataAndType(uri, "application/pdf");
        // The viewer may read the file through the granted URI; NO_HISTORY keeps it out of the
        // back stack once the user leaves it.
        view.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);
        try {
            startActivity(view);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
