/*
 * Shows a WebView loading the address passed in the "data" intent extra, with the toolbar's
 * navigation button acting as Back. Back first steps through the WebView's own history. Once none
 * is left, it finishes this activity and opens thankYouActivity in a new, cleared task.
 */
package com.mobile.mpbhulekh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

public class webActivity extends androidx.appcompat.app.AppCompatActivity  {

    Context context;

    @BindView(R.id.l_adView)
    ConstraintLayout ladView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.c_adView)
    LinearLayout cadView;

    @BindView(R.id.adView)
    LinearLayout adView;

    @BindView(R.id.webview)
    WebView webview;


    /**
     * Posts launchThankYou to the main thread; when called from onBackPressed, which already runs
     * there, runOnUiThread runs it at once.
     */
    public void launchThankYouOnUiThread() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                launchThankYou();
            }
        });
    }


    public void launchThankYou() {
        Intent intent = new Intent(this, thankYouActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every existing activity in the task, so Back
        // from the thank-you screen cannot return to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finish();
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back moves through page history first: after following two links, the first two presses
        // step back and the third leaves.
        if (webview.canGoBack()){
            webview.goBack();
        }
        else{
            launchThankYouOnUiThread();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        context = this;


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delegates to onBackPressed, so toolbar and hardware Back behave the same.
                onBackPressed();
            }
        });


        // Callers pass the page address in the "data" extra.
        webview.loadUrl(getIntent().getStringExtra("data"));


    }
}
