/*
 * Shows the entries of Main2Activity.ownerList as numbered rows under the chosen district, tehsil
 * and village, and passes a tapped row's position to the host activity. Unlike the khasra list, a
 * tap writes no shared static state; only the position and a fixed "0" reach the host. The host
 * must implement OwnerSelectListener; onAttach casts the context to it and onDetach clears it.
 */
package com.mobile.mpbhulekh.second;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.mpbhulekh.R;

public class owner2Fragment extends Fragment {

    @BindView(R.id.category_list)  RecyclerView categoryList;
    @BindView(R.id.jilha)  TextView jilha;
    @BindView(R.id.village)TextView village;
    @BindView(R.id.tahsil) TextView tahsil;
    @BindView(R.id.txt_label)  TextView txtLabel;
    String selectedValue = "";

    public interface OwnerSelectListener {
        /**
         * The position indexes Main2Activity.ownerList. This fragment always passes "0" as
         * selectedType.
         */
        public void onOwnerSelected(int position, String selectedType);
    }
    private OwnerSelectListener listener;

    @Override
    public void onResume() {
        // Marks this screen as "ownersFragment" in the shared static while it is resumed.
        Main2Activity.currentFragmentName = "ownersFragment";
        super.onResume();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // The adapter reads ownerList directly, so the rows reflect the list when they are bound.
        categoryList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(v.getContext(),  RecyclerView.VERTICAL, false);
        categoryList.setLayoutManager(linearLayoutManager);
        OwnerAdapter categoryAdapter = new OwnerAdapter();
        categoryList.setAdapter(categoryAdapter);

        jilha.setText(Main2Activity.selectedDistrictName);
        tahsil.setText(Main2Activity.tehsilName);
        village.setText(Main2Activity.villageName);
         // The step number here is fixed at five, whatever the searchType, unlike the khasra and
         // captcha steps.
         txtLabel.setText("५ :  भू-स्वामी  नम्बर चुनें");

    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        listener = (OwnerSelectListener) ctx;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_owner, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public class OwnerAdapter extends RecyclerView.Adapter<OwnerAdapter.OwnerViewHolder> {

        @Override
        public int getItemCount() {
            // The row count follows the static list; an empty list shows no rows.
            return Main2Activity.ownerList.size();
        }

        @Override
        public void onBindViewHolder(OwnerViewHolder h, int i) {
            final int position = i;
            // Each row shows the owner entry's label, with a one-based serial number.
            final String name  = Main2Activity.ownerList.get(position).getLabel();
            h.nameText.setText(name);
            h.serialText.setText((i + 1) + ") ");
            h.rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // The host receives the position this row was bound with, captured as final
                   // above.
                   listener.onOwnerSelected(position,"0");
                }
            });
        }

        @Override
        public OwnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_row_listitem, parent, false);
            return new OwnerViewHolder(v);
        }

        public class OwnerViewHolder extends RecyclerView.ViewHolder {

            TextView nameText;
            ConstraintLayout rowLayout;
            TextView serialText;

            /**
             * Looks up the row views once per holder, so each bind only sets text and a listener.
             */
            public OwnerViewHolder(View v) {
                super(v);
                nameText   = v.findViewById(R.id.txt_name);
                rowLayout      = v.findViewById(R.id.row_item);
                serialText      = v.findViewById(R.id.sr_no);
            }
        }
    }}
