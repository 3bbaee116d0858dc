/*
 * Shows the text of the "msg" intent extra in an alert dialog over a layout with three ad
 * containers. On Ok, it replaces the whole task with thankYouActivity. ButterKnife binds the
 * containers in onCreate, before the dialog is built.
 */
package com.mobile.mpbhulekh;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

public class msgActivity extends AppCompatActivity {
    Context context;
    @BindView(R.id.c_adView)
    LinearLayout cadView;
    @BindView(R.id.adView)
    LinearLayout adView;
    @BindView(R.id.l_adView)
    ConstraintLayout ladView;




    public void onOkClicked() {

        openThankYouScreen();

    }

    public void openThankYouScreen() {
        Intent intent = new Intent(this, thankYouActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so thankYouActivity becomes
        // its only activity and Back from it does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // finish only marks this activity to close, so startActivity on the next line still runs
        // from it.
        finish();
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_msg);
        ButterKnife.bind(this);
        this.context = this;


        // The dialog is cancelable by default, so Back can close it without calling onOkClicked,
        // leaving this activity open.
        new AlertDialog.Builder(this)
                .setMessage(getIntent().getStringExtra("msg")).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                onOkClicked();
            }
        })
                .show();
    }
}
