/*
 * Lists Main2Activity's static tehsil list as numbered rows and forwards a tap to the host
 * activity. onAttach casts the host to TehsilListener, so a host that does not implement it fails
 * with ClassCastException; onDetach drops the listener again. onCreateView inflates and binds the
 * views, then onViewCreated wires the list and the district label. onResume records this screen's
 * name in Main2Activity.currentFragmentName. A tap first stores the tehsil's name in
 * Main2Activity.tehsilName and only then passes the row index to the host.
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
 * Lists Main2Activity.tehsilList under the chosen district and reports the tapped row's index to
 * the host activity.
 */
public class tahsil2Fragment extends Fragment {

    /**
     * Both fields are set by ButterKnife.bind in onCreateView and are null before it.
     */
    @BindView(R.id.category_list)  RecyclerView categoryList;
    @BindView(R.id.jilha)  TextView jilha;

    public interface TehsilListener {
        public void onTehsilSelected(int position);
    }
    private TehsilListener listener;

    @Override
    public void onResume() {
        // Set on every resume, including a return from a later screen by Back, so the host always
        // sees the name of the list on screen.
        Main2Activity.currentFragmentName = "tahsilFragment";
        super.onResume();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // A fixed size lets the RecyclerView skip a relayout of itself when items change.
        categoryList.setHasFixedSize(true);
        categoryList.setLayoutManager(new LinearLayoutManager(v.getContext(), RecyclerView.VERTICAL, false));
        categoryList.setAdapter(new TehsilAdapter());
        jilha.setText(Main2Activity.selectedDistrictName);
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        listener = (TehsilListener) ctx;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tahsil, container, false);
        // Binding needs the inflated view, so it happens here, before onViewCreated uses the
        // fields.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public class TehsilAdapter extends RecyclerView.Adapter<TehsilAdapter.TehsilViewHolder> {

        @Override
        public int getItemCount() {
            // The count is read from the static list on each call, so the rows follow that list's
            // current contents.
            return Main2Activity.tehsilList.size();
        }

        @Override
        public void onBindViewHolder(TehsilViewHolder h, int i) {
            // The row's index at bind time is what the callback reports.
            final int position = i;
            final String name = Main2Activity.tehsilList.get(position).getLabel();
            h.nameText.setText(name);
            // Numbers start at one: row 0 shows "1) ".
            h.serialText.setText((i + 1) + ") ");
            h.rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The name is kept before the callback, so the next screens can show it.
                    Main2Activity.tehsilName = name;
                    listener.onTehsilSelected(position);
                }
            });
        }

        @Override
        public TehsilViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_row_listitem, parent, false);
            return new TehsilViewHolder(v);
        }

        public class TehsilViewHolder extends RecyclerView.ViewHolder {

            TextView nameText;
            ConstraintLayout rowLayout;
            TextView serialText;

            public TehsilViewHolder(View v) {
                super(v);
                nameText = v.findViewById(R.id.txt_name);
                rowLayout = v.findViewById(R.id.row_item);
                serialText = v.findViewById(R.id.sr_no);
            }
        }
    }
}
