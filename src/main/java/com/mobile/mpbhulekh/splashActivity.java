/*
 * Shows a splash screen, then after 800 ms opens SelectServerActivity and finishes itself. On a
 * first launch, seen as the "move" preference not yet being "yes", it first sets that flag. It
 * then moves each saved document's PDF from the app-named folder under the public Documents
 * directory into the app's internal files directory, taking the names from
 * DatabaseHelper.getAllSaved(). Later launches skip the move and only wait. The move runs
 * synchronously inside onCreate, before the delay is posted.
 */
package com.mobile.mpbhulekh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import butterknife.ButterKnife;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class splashActivity extends androidx.appcompat.app.AppCompatActivity {


    Context context;
    DatabaseHelper dbHelper;
    PrefsStore preferences;
    /**
     * Saved entries read from the database in onCreate; each entry's name plus ".pdf" is the file
     * name looked for and moved.
     */
    ArrayList<SavedItem> documents = new ArrayList<>();


    /**
     * Copies inputPath+inputFile to outputPath+inputFile in 1024-byte chunks, then deletes the
     * source. Paths are joined by plain concatenation, so both directory arguments must end with a
     * separator. Errors are only logged. If the copy fails partway, the source is kept because the
     * delete comes after the copy, but a partial output file may remain. Example: inputFile
     * "a.pdf" ends up as outputPath + "a.pdf".
     */
    private void moveFile(String inputPath, String inputFile, String outputPath) {

        InputStream in = null;
        OutputStream out = null;

        try {

            //create output directory if it doesn't exist
            File dir = new File(outputPath);
            // mkdirs also creates missing parent folders; its result is not checked, so a failure
            // here surfaces as a FileNotFoundException when the output stream is opened.
            if (!dir.exists())
            {
                dir.mkdirs();
            }


            in = new FileInputStream(inputPath + inputFile);
            out = new FileOutputStream(outputPath + inputFile);

            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at end of stream; only the count actually read is written, so the
            // last partial chunk is copied without padding.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();

            // flush and close the output file
            out.flush();
            out.close();

            // delete the original file
            new File(inputPath + inputFile).delete();


        }

        catch (FileNotFoundException fnfe1) {
            Log.e("tag", fnfe1.getMessage());
        }

        catch (Exception e) {
            Log.e("tag", e.getMessage());
        }

        finally {
            // closing twice after a good copy is harmless; after an error this is the only close
            try { if (in != null) in.close(); } catch (Exception e) { }
            try { if (out != null) out.close(); } catch (Exception e) { }
        }

    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ButterKnife.bind(this);
        context = this;

        preferences = new PrefsStore(this);
        dbHelper = new DatabaseHelper(context);
        preferences = new PrefsStore(context);


        // Loaded before the branch, though only the first-launch path below uses the list.
        documents = dbHelper.getAllSaved();

        // On every launch after the first, the flag already reads "yes", so the file move is
        // skipped and only the delayed navigation runs.
        if (preferences.getString("move").equalsIgnoreCase("yes")) {
            // Each of the three branches posts the same 800 ms delayed navigation. finish() takes
            // the splash off the back stack, and the enter/exit animations replace the default
            // transition.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent mainIntent = new Intent(splashActivity.this, SelectServerActivity.class);
                    splashActivity.this.startActivity(mainIntent);
                    splashActivity.this.finish();
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            }, 800);
        } else {
            // The flag is written before any file is moved, so if the move is cut short it is not
            // attempted again on the next launch.
            preferences.putString("move", "yes");

            // one-time move of saved PDFs from the public Documents folder into app storage
            if (documents.size() > 0) {
                for (int j = 0; j < documents.size(); j++) {


                    // Source is <public Documents>/<short_name>/<name>.pdf; entries whose file is
                    // absent are skipped without logging.
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/" + getResources().getString(R.string.short_name) + "/", documents.get(j).getName() + ".pdf");


                    if (file.exists()) {

                        // The destination is the app's internal files directory with a trailing
                        // slash, which moveFile needs because it concatenates the path and the
                        // file name.
                        moveFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/" + getResources().getString(R.string.short_name) + "/", documents.get(j).getName() + ".pdf", getApplicationContext().getFilesDir().getPath() + "/");


                    }


                }


                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent mainIntent = new Intent(splashActivity.this, SelectServerActivity.class);
                        splashActivity.this.startActivity(mainIntent);
                        splashActivity.this.finish();
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                    }
                }, 800);


            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent mainIntent = new Intent(splashActivity.this, SelectServerActivity.class);
                        splashActivity.this.startActivity(mainIntent);
                        splashActivity.this.finish();
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                    }
                }, 800);
            }

        }
    }
}
