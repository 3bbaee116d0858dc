/*
 * Shows Main2Activity's static village list as numbered rows, headed by the district and tehsil
 * names already stored, and forwards a tapped row's index to the host. onAttach casts the host to
 * VillageListener and onDetach clears it. onCreateView inflates and binds, onViewCreated wires the
 * list and the labels, and onResume records the screen name in Main2Activity.currentFragmentName.
 * Unlike the tehsil list, a tap stores no name before the callback.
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

/**
 * Lists Main2Activity.villageList under the chosen district and tehsil and reports the tapped row's index to
 * the host activity.
 */
public class village2Fragment extends Fragment {

    /**
     * Set by ButterKnife.bind in onCreateView; null until then.
     */
    @BindView(R.id.category_list)  RecyclerView categoryList;
    @BindView(R.id.jilha)  TextView jilha;
    @BindView(R.id.tahsil)  TextView tahsil;

    public interface VillageListener {
        public void onVillageSelected(int position);
    }
    private VillageListener listener;

    @Override
    public void onResume() {
        // Runs on each resume, so returning here by Back marks this screen again.
        Main2Activity.currentFragmentName = "villageFragment";
        super.onResume();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        categoryList.setHasFixedSize(true);
        categoryList.setLayoutManager(new LinearLayoutManager(v.getContext(), RecyclerView.VERTICAL, false));
        categoryList.setAdapter(new VillageAdapter());
        jilha.setText(Main2Activity.selectedDistrictName);
        // tehsilName holds what the tehsil list's last tap stored there.
        tahsil.setText(Main2Activity.tehsilName);
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        // A host that does not implement VillageListener fails here with ClassCastException.
        listener = (VillageListener) ctx;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_village, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public class VillageAdapter extends RecyclerView.Adapter<VillageAdapter.VillageViewHolder> {

        @Override
        public int getItemCount() {
            // Read from the static list each time, so the rows match its current contents.
            return Main2Activity.villageList.size();
        }

        @Override
        public void onBindViewHolder(VillageViewHolder h, int i) {
            final int position = i;
            // getLabel gives the item's first string.
            h.nameText.setText(Main2Activity.villageList.get(position).getLabel());
            h.serialText.setText((i + 1) + ") ");
            h.rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the index captured at bind time is passed to the host.
                    listener.onVillageSelected(position);
                }
            });
        }

        @Override
        public VillageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_row_listitem, parent, false);
            return new VillageViewHolder(v);
        }

        public class VillageViewHolder extends RecyclerView.ViewHolder {

            TextView nameText;
            ConstraintLayout rowLayout;
            TextView serialText;

            public VillageViewHolder(View v) {
                super(v);
                nameText = v.findViewById(R.id.txt_name);
                rowLayout = v.findViewById(R.id.row_item);
                serialText = v.findViewById(R.id.sr_no);
            }
        }
    }
}
