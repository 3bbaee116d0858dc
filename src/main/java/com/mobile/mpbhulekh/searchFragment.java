/*
 * Shows the district, tahsil and village held in MainActivity's static fields, hides the text
 * input, and offers three radio buttons. Checking button 1, 2 or 3 reports search type 1, 2 or 3
 * to the host activity through OnSearchTypeListener and then unchecks that button again. The host
 * must implement the interface, because onAttach casts the context to it.
 */
package com.mobile.mpbhulekh;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

public class searchFragment extends Fragment{

    Unbinder unbinder;
    @BindView(R.id.jilha)
    TextView jilha;
    @BindView(R.id.village)
    TextView village;
    @BindView(R.id.tahsil)
    TextView tahsil;
    @BindView(R.id.edt_txt)
    EditText edtTxt;
    @BindView(R.id.constraint)
    ConstraintLayout constraint;

    @BindView(R.id.radioGrp_main)
    RadioGroup radioGrpMain;
    @BindView(R.id.radio_1)
    RadioButton radio1;
    @BindView(R.id.radio_2)
    RadioButton radio2;
    @BindView(R.id.radio_3)
    RadioButton radio3;


    private OnSearchTypeListener listener;


    @Override
    public void onResume() {
        MainActivity.currentFragmentName="searchFragment";
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        // The cast runs before super.onAttach and throws ClassCastException if the host activity
        // does not implement OnSearchTypeListener.
        listener = (OnSearchTypeListener) context;
        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // The returned Unbinder is kept in the unbinder field.
        unbinder = ButterKnife.bind(this, view);

        // Also binds the host activity's own annotated fields against the activity's view tree.
        ButterKnife.bind(getActivity());

        jilha.setText(MainActivity.districtName);
        tahsil.setText(MainActivity.tahsilName);
        village.setText(MainActivity.villageName);
        // The text input stays hidden in this fragment.
        edtTxt.setVisibility(View.GONE);

        radio1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){

                    listener.onSearchTypeSelected(1);

                    // Unchecking fires this listener again with isChecked false, which the if
                    // ignores. It leaves the button unchecked so the same option can be chosen
                    // again on a later tap.
                    radio1.setChecked(false);
                }
            }
        });

        radio2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    listener.onSearchTypeSelected(2);

                    radio2.setChecked(false);
                }
            }
        });

        radio3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){

                    listener.onSearchTypeSelected(3);


                    radio3.setChecked(false);
                }
            }
        });


        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();

        // Cleared so the detached fragment no longer holds a reference to the activity.
        listener=null;
    }

    /**
     * searchType is 1, 2 or 3, matching radio_1, radio_2 and radio_3.
     */
    public interface OnSearchTypeListener {
        void onSearchTypeSelected(int searchType);
    }
}
