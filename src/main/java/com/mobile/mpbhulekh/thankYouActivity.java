package com.mobile.mpbhulekh;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Last screen. Rate opens the store page, Exit closes the app and linearLayout2 leads back to the
 * home screen.
 */
public class thankYouActivity extends AppCompatActivity {
    @BindView(R.id.btn_exit)
    Button btnExit;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.rateBar)
    RatingBar rateBar;

    /**
     * Opens the store app first; without one, the same page opens in the browser.
     */
    public void openStorePage() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * btn_exit, linearLayout2 and btn_rate get their listeners from thankYouActivity_ViewBinding.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_rate:
                openStorePage();
                break;
            case R.id.btn_exit:
                finishAffinity();
                break;
            case R.id.linearLayout2:
                Intent i = new Intent(thankYouActivity.this, SelectServerActivity.class);
                startActivity(i);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        ButterKnife.bind(this);
    }
}
