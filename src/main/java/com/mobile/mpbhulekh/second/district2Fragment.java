/*
 * Lists the districts in Main2Activity.districtList in a vertical RecyclerView, numbering the rows
 * from 1, and reports a tap to the host activity. On a tap, the chosen name is stored in
 * Main2Activity.selectedDistrictName before the listener receives the row position. Later steps
 * therefore find the name already set. The host must implement DistrictSelectListener; the
 * reference is dropped in onDetach.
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

public class district2Fragment extends Fragment {

    @BindView(R.id.category_list)  RecyclerView categoryList;

    /**
     * The position is the adapter index into Main2Activity.districtList.
     */
    public interface DistrictSelectListener {
        public void onDistrictSelected(int position);
    }
    private DistrictSelectListener listener;

    @Override
    public void onResume() {
        Main2Activity.currentFragmentName = "districtFragment";
        super.onResume();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Tells the RecyclerView that changes to its content never change its own size, so it can
        // skip relayout on updates.
        categoryList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(v.getContext(),  RecyclerView.VERTICAL, false);
        categoryList.setLayoutManager(linearLayoutManager);
        // The adapter reads the static list directly and holds no copy. It shows whatever the list
        // contains when rows are bound.
        DistrictAdapter categoryAdapter = new DistrictAdapter();
        categoryList.setAdapter(categoryAdapter);
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        listener = (DistrictSelectListener) ctx;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_district, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public class DistrictAdapter extends RecyclerView.Adapter<DistrictAdapter.DistrictViewHolder> {

        @Override
        public int getItemCount() {
            // The row count follows the static list, so an empty list shows no rows.
            return Main2Activity.districtList.size();
        }

        @Override
        public void onBindViewHolder(DistrictViewHolder h, int i) {
            // Made final so that the click listener, created anew on every bind, reports the
            // position this row was bound with.
            final int position = i;
            final String name  = Main2Activity.districtList.get(position).getName();
            h.nameText.setText(name);
            // Serial numbers are one-based: position 0 shows "1) ", position 4 shows "5) ".
            h.serialText.setText((i + 1) + ") ");
            h.rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order matters: the name is stored before the callback, so the host
                    // already sees it when handling the selection.
                    Main2Activity.selectedDistrictName = name;
                    listener.onDistrictSelected(position);
                }
            });
        }

        @Override
        public DistrictViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_row_listitem, parent, false);
            return new DistrictViewHolder(v);
        }

        public class DistrictViewHolder extends RecyclerView.ViewHolder {

            TextView nameText;
            ConstraintLayout rowLayout;
            TextView serialText;

            /**
             * Looks up the three row views once per holder, so each bind only sets text and a
             * listener.
             */
            public DistrictViewHolder(View v) {
                super(v);
                nameText   = v.findViewById(R.id.txt_name);
                rowLayout      = v.findViewById(R.id.row_item);
                serialText      = v.findViewById(R.id.sr_no);
            }
        }


    }
}
