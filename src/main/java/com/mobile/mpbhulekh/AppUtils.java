/*
 * Two UI helpers: one opens a fixed web address in a Custom Tab, and the other shows a centred
 * long toast in bold red.
 */
package com.mobile.mpbhulekh;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.Gravity;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;

public class AppUtils {
    public static void openInChrome(Context context) {
        // Tries Chrome first by pinning the intent's package. If that launch throws, for example
        // because Chrome is not installed, the catch opens the same address in whatever browser
        // handles the intent.
        try {
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            customTabsIntent.launchUrl(context, Uri.parse("https://partner.example"));
        } catch (Exception e) {
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            customTabsIntent.launchUrl(context, Uri.parse("https://partner.example"));
        }
    }
    public static void showToast(Context context, String msg){
        // The message is placed inside HTML, so markup inside msg is rendered rather than shown as
        // text.
        Toast toast = Toast.makeText(context,
                Html.fromHtml("<font color='#FF0000' ><b>"+msg+"</b></font>"),
                Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER,  0,  0);
        toast.show();
    }
}
