/*
 * Lets the user choose one of two search types with radio buttons, under the chosen district,
 * tehsil and village, and passes 1 or 2 to the host when the search button is pressed.
 * selectedType is reset to 0 each time the view is created, and the button does nothing until a
 * radio button has been checked. The host must implement SearchTypeListener; onDetach clears the
 * reference.
 */
package com.mobile.mpbhulekh.second;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.mpbhulekh.R;

public class search2Fragment extends Fragment {

    @BindView(R.id.village) TextView village;
    @BindView(R.id.tahsil) TextView tahsil;
    @BindView(R.id.jilha)  TextView jilha;
    @BindView(R.id.radio_1)  RadioButton radio1;
    @BindView(R.id.radio_2)  RadioButton radio2;
    @BindView(R.id.btn_search)  Button btn_search;
    @BindView(R.id.constraint)  ConstraintLayout constraint;
    @BindView(R.id.radioGrp_main)  RadioGroup radioGrpMain;
    @BindView(R.id.edt_txt)  EditText edtTxt;

    public interface SearchTypeListener {
        /**
         * searchType is 1 for radio1 or 2 for radio2, and is never 0 when this fragment calls it.
         */
        public void onSearchTypeSelected(int searchType);
    }

    private SearchTypeListener listener;

    /**
     * 0 means nothing has been chosen yet; 1 and 2 match radio1 and radio2.
     */
    int selectedType = 0;



    @Override
    public void onResume() {
        Main2Activity.currentFragmentName = "searchFragment";
        super.onResume();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        jilha.setText(Main2Activity.selectedDistrictName);
        tahsil.setText(Main2Activity.tehsilName);
        village.setText(Main2Activity.villageName);
        // The text field starts hidden.
        edtTxt.setVisibility(View.GONE);
        // The fragment object can outlive its view, so the choice is reset each time the view is
        // created.
        selectedType = 0;

        radio1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Only the checked state writes the value and unchecking leaves it as it is, so
                // the button checked last decides.
                if(checked){
                    selectedType = 1;
                }
            }
        });

        radio2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if(checked){
                    selectedType = 2;
                }
            }
        });
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a choice, pressing the button has no effect and shows no message.
                if(selectedType>0) {
                    listener.onSearchTypeSelected(selectedType);
                }
            }
        });
    }

    @Override
    public void onAttach(Context ctx) {
        // The cast throws ClassCastException if the host activity does not implement
        // SearchTypeListener.
        listener = (SearchTypeListener) ctx;
        super.onAttach(ctx);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_search2, container, false);
        ButterKnife.bind(this, v);
        return v;
    }
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    }
