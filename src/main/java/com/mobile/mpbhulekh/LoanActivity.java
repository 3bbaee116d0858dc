/*
 * Reads three numbers from the form, works out a fixed monthly instalment by the usual
 * amortization formula, and writes the instalment, total interest and total payment into three
 * result fields. Views are bound by ButterKnife in onCreate, and btn_search's clicks reach onClick
 * through the generated binding class.
 */
package com.mobile.mpbhulekh;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import java.util.Locale;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Loan EMI calculator. The amount, yearly rate in per cent and term in years give the EMI, total
 * interest and total payment.
 */
public class LoanActivity extends AppCompatActivity {
    /**
     * Every annotated field is filled by ButterKnife.bind in onCreate; before that call they are
     * all null.
     */
    @BindView(R.id.print)
    ImageView print;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.edt_txt_loan)
    EditText edtTxtLoan;
    @BindView(R.id.edt_txt_int)
    EditText edtTxtInt;
    @BindView(R.id.edt_txt_term)
    EditText edtTxtTerm;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.edt_txt_1)
    EditText edtTxt1;
    @BindView(R.id.edt_txt_2)
    EditText edtTxt2;
    @BindView(R.id.edt_txt_3)
    EditText edtTxt3;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.c_adView)
    LinearLayout cadView;
    @BindView(R.id.adView)
    LinearLayout adView;

    /**
     * Called by LoanActivity_ViewBinding when btn_search is clicked.
     */
    public void onClick() {
        String loan = edtTxtLoan.getText().toString().trim();
        String rate = edtTxtInt.getText().toString().trim();
        String term = edtTxtTerm.getText().toString().trim();
        // If any field is blank, a toast is shown and the earlier results stay as they were.
        if (loan.isEmpty() || rate.isEmpty() || term.isEmpty()) {
            AppUtils.showToast(this, "कृपया सभी जानकारी भरें");
            return;
        }
        double p = Double.parseDouble(loan);
        // Monthly rate as a fraction and the term in months.
        double r = Double.parseDouble(rate) / 12 / 100;
        double n = Double.parseDouble(term) * 12;
        double pow = Math.pow(1 + r, n);
        // Example: 100000 at 12 per cent for 1 year gives r = 0.01, n = 12, pow ≈ 1.126825 and an
        // EMI of about 8884.88.
        double emi = p * r * pow / (pow - 1);
        double totalPayment = emi * n;
        // Continuing the example, 8884.88 × 12 ≈ 106618.55 is paid in all, of which about 6618.55
        // is interest.
        double totalInterest = totalPayment - p;
        // Locale.US keeps a dot as the decimal separator whatever the device's language.
        edtTxt1.setText(String.format(Locale.US, "%.2f", emi));
        edtTxt2.setText(String.format(Locale.US, "%.2f", totalInterest));
        edtTxt3.setText(String.format(Locale.US, "%.2f", totalPayment));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan);
        // Must follow setContentView, since binding looks up the views of the layout just set.
        ButterKnife.bind(this);
        // The toolbar's navigation icon behaves exactly like Back.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
