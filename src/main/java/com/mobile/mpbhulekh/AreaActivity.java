/*
 * Converts an area typed in the chosen unit into hectare, acre, square metre and square foot when
 * the convert button is pressed. onCreate binds the views and wires the toolbar's back arrow and
 * the button to convert. convert passes through square metres and uses the spinner's position as
 * the index into the factor table.
 */
package com.mobile.mpbhulekh;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Locale;

/**
 * Area converter. The number entered in the chosen unit is shown in hectare, acre, square metre
 * and square foot.
 */
public class AreaActivity extends AppCompatActivity {
    /**
     * Square metres in one unit, in the order of R.array.area_units: hectare, acre, square metre,
     * square foot.
     */
    static final double[] UNIT_IN_SQ_METRE = {10000, 4046.8564224, 1, 0.09290304};

    Toolbar toolbar;
    EditText edtArea;
    Spinner spinnerUnit;
    Button btnConvert;
    TextView txtHectare;
    TextView txtAcre;
    TextView txtSqMetre;
    TextView txtSqFoot;

    public void convert() {
        String area = edtArea.getText().toString().trim();
        // Blank input only shows the toast; the four results keep whatever they showed before.
        if (area.isEmpty()) {
            AppUtils.showToast(this, "कृपया क्षेत्रफल भरें");
            return;
        }
        // The spinner position picks the factor, so 2 acres become 2 × 4046.8564224 = 8093.71
        // square metres, later shown as 0.81, 2.00, 8093.71 and 87120.00.
        double sqMetre = Double.parseDouble(area) * UNIT_IN_SQ_METRE[spinnerUnit.getSelectedItemPosition()];
        // Locale.US keeps a dot as the decimal separator whatever the device language, and each
        // value is rounded to two places.
        txtHectare.setText(String.format(Locale.US, "%.2f", sqMetre / UNIT_IN_SQ_METRE[0]));
        txtAcre.setText(String.format(Locale.US, "%.2f", sqMetre / UNIT_IN_SQ_METRE[1]));
        txtSqMetre.setText(String.format(Locale.US, "%.2f", sqMetre / UNIT_IN_SQ_METRE[2]));
        txtSqFoot.setText(String.format(Locale.US, "%.2f", sqMetre / UNIT_IN_SQ_METRE[3]));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area);
        toolbar = findViewById(R.id.toolbar);
        edtArea = findViewById(R.id.edt_area);
        spinnerUnit = findViewById(R.id.spinner_unit);
        btnConvert = findViewById(R.id.btn_convert);
        txtHectare = findViewById(R.id.txt_hectare);
        txtAcre = findViewById(R.id.txt_acre);
        txtSqMetre = findViewById(R.id.txt_sq_metre);
        txtSqFoot = findViewById(R.id.txt_sq_foot);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        btnConvert.setOnClickListener(v -> convert());
    }
}
