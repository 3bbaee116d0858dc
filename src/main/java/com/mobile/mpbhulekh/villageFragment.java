/*
 * Shows the records in MainActivity.villageRecords as a striped list, headed by the district and
 * tahsil names, and reports a tapped row to the host. The host must implement VillageListener,
 * because onAttach casts the context to it. A tap first stores the record's village name in
 * MainActivity.villageName, then passes the row position to onItemClick. The adapter reads row
 * data from the shared static list on each bind instead of copying it.
 */
package com.mobile.mpbhulekh;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class villageFragment extends Fragment {


    @BindView(R.id.category_list)
    RecyclerView categoryList;

    @BindView(R.id.jilha)
    TextView jilha;

    @BindView(R.id.tahsil)
    TextView tahsil;

    /**
     * Host activity, held from onAttach until onDetach; row clicks call through it.
     */
    private VillageListener listener;


    @Override
    public void onResume() {
        // Stores this fragment's name in MainActivity's shared static field every time the
        // fragment resumes.
        MainActivity.currentFragmentName = "villageFragment";
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        categoryList.setHasFixedSize(true);
        categoryList.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
        // The header labels are read from MainActivity's static fields once, when the view is
        // created, so later changes to those fields do not update them.
        categoryList.setAdapter(new VillageAdapter());
        jilha.setText(MainActivity.districtName);
        tahsil.setText(MainActivity.tahsilName);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement VillageListener.
        listener = (VillageListener)context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_village, container, false);
        // Fills the three @BindView fields from the inflated view before onViewCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }


    public class VillageAdapter extends RecyclerView.Adapter<VillageAdapter.VillageViewHolder> {


        public class VillageViewHolder extends RecyclerView.ViewHolder {

            TextView ranText, halText, villageText;

            ConstraintLayout rowLayout;

            public VillageViewHolder(View itemView) {
                super(itemView);

                ranText = itemView.findViewById(R.id.txt_ran);
                // The row's background and click target is the view with id constraint in
                // row_item_village.
                rowLayout = itemView.findViewById(R.id.constraint);
                halText = itemView.findViewById(R.id.txt_hal);
                villageText = itemView.findViewById(R.id.txt_gav);

            }

        }

        @Override
        public VillageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_village, parent, false);
            return new VillageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(VillageViewHolder holder, final int position) {
            // A position at or past the shared list's current size shows a toast instead of
            // binding. The recycled row keeps its earlier text, colour and click listener.
            if (position >= MainActivity.villageRecords.size()) {
                Toast.makeText(holder.villageText.getContext(), "Error. Please try again!!!", Toast.LENGTH_LONG).show();
            } else {
                // Final, so the click listener below uses this exact record even after the holder
                // is rebound to another position.
                final VillageRecord record = MainActivity.villageRecords.get(position);
                holder.ranText.setText(record.getRanName());
                holder.halText.setText(record.getHalName());
                holder.villageText.setText(record.getVillageName());

                // Alternating colours: even positions (0, 2, 4…) get color_display_txt and odd
                // ones get white. Both branches set a colour because a recycled row otherwise
                // keeps its last one.
                if (position%2 == 0) {
                    holder.rowLayout.setBackgroundColor(ContextCompat.getColor(holder.villageText.getContext(), R.color.color_display_txt));
                } else {
                    holder.rowLayout.setBackgroundColor(ContextCompat.getColor(holder.villageText.getContext(), R.color.white));
                }

                holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The village name is saved before the callback, so the listener can
                        // already read MainActivity.villageName.
                        MainActivity.villageName = record.getVillageName();
                        listener.onItemClick(position);
                    }
                });

            }

        }

        @Override
        public int getItemCount() {
            return MainActivity.villageRecords.size();
        }

    }


    public interface VillageListener {
        void onItemClick(int position);
    }



}
