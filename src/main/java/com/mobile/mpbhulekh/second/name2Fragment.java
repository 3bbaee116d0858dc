/*
 * Shows the entries of Main2Activity.khasraList as numbered rows under the chosen district, tehsil
 * and village, and passes a tapped row's position to the host activity. Before that callback, the
 * tapped row's label is stored in Main2Activity.pendingTitle. The heading's step number depends on
 * Main2Activity.searchType. The host must implement NameSelectListener; the cast in onAttach
 * enforces this, and onDetach drops the reference.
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

public class name2Fragment extends Fragment {

    @BindView(R.id.category_list)  RecyclerView categoryList;
    @BindView(R.id.jilha)  TextView jilha;
    @BindView(R.id.village)TextView village;
    @BindView(R.id.tahsil) TextView tahsil;
    @BindView(R.id.txt_label)  TextView txtLabel;
    String selectedValue = "";

    public interface NameSelectListener {
        /**
         * The position indexes Main2Activity.khasraList. This fragment always passes "0" as
         * selectedType.
         */
        public void onNameSelected(int position, String selectedType);
    }
    private NameSelectListener listener;

    @Override
    public void onResume() {
        // Marks this screen as "nameFragment" in the shared static while it is resumed.
        Main2Activity.currentFragmentName = "nameFragment";
        super.onResume();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // The list uses the same fixed-size, vertical setup as the district list. The adapter
        // reads khasraList directly.
        categoryList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(v.getContext(),  RecyclerView.VERTICAL, false);
        categoryList.setLayoutManager(linearLayoutManager);
        NameAdapter categoryAdapter = new NameAdapter();
        categoryList.setAdapter(categoryAdapter);

        jilha.setText(Main2Activity.selectedDistrictName);
        tahsil.setText(Main2Activity.tehsilName);
        village.setText(Main2Activity.villageName);
        // A searchType of 1 makes this step five; any other value makes it step six.
        if(Main2Activity.searchType==1){
            txtLabel.setText("५ :  खसरा  नम्बर चुनें");
        }else {
            txtLabel.setText("६ :  खसरा  नम्बर चुनें");
        }
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        listener = (NameSelectListener) ctx;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_name, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }



    public class NameAdapter extends RecyclerView.Adapter<NameAdapter.NameViewHolder> {

        @Override
        public int getItemCount() {
            // The row count follows the static list; an empty list shows no rows.
            return Main2Activity.khasraList.size();
        }

        @Override
        public void onBindViewHolder(NameViewHolder h, int i) {
            final int position = i;
            // Each row shows the entry's label, numbered one-based below.
            final String name  = Main2Activity.khasraList.get(position).getLabel();
            h.nameText.setText(name);
            h.serialText.setText((i + 1) + ") ");
            h.rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label is stored before the callback, so the host can read it while
                    // handling the selection.
                    Main2Activity.pendingTitle = name;
                    listener.onNameSelected(position,"0");
                }
            });
        }

        @Override
        public NameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_row_listitem, parent, false);
            return new NameViewHolder(v);
        }

        public class NameViewHolder extends RecyclerView.ViewHolder {

            TextView nameText;
            ConstraintLayout rowLayout;
            TextView serialText;

            /**
             * Looks up the row views once per holder, so each bind only sets text and a listener.
             */
            public NameViewHolder(View v) {
                super(v);
                nameText   = v.findViewById(R.id.txt_name);
                rowLayout      = v.findViewById(R.id.row_item);
                serialText      = v.findViewById(R.id.sr_no);
            }
        }
    }}
