/*
 * Lists the tahsils held in MainActivity.tahsilList under the district name, and reports a tapped
 * row to the host activity. The host must implement TahsilListener, because onAttach casts the
 * context to it. A tap stores the row's title in MainActivity.tahsilName, then passes the row
 * position to onTahsilSelected. The adapter reads the shared static list on every bind and count,
 * so the list must be filled by the time the RecyclerView lays out.
 */
package com.mobile.mpbhulekh;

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

public class tahsilFragment extends Fragment {


    @BindView(R.id.jilha)
    TextView jilha;

    @BindView(R.id.category_list)
    RecyclerView categoryList;

    /**
     * Host activity, held from onAttach until onDetach; row clicks call through it.
     */
    private TahsilListener listener;


    @Override
    public void onResume() {
        // Stores this fragment's name in MainActivity's shared static field every time the
        // fragment resumes.
        MainActivity.currentFragmentName = "tahsilFragment";
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        categoryList.setHasFixedSize(true);
        categoryList.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
        // The adapter keeps no copy of the data and reads MainActivity.tahsilList directly, so
        // later changes to that list show only after the adapter is notified or replaced. The
        // district label is read once here.
        categoryList.setAdapter(new TahsilAdapter());
        jilha.setText(MainActivity.districtName);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement TahsilListener.
        listener = (TahsilListener)context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tahsil, container, false);
        // Fills jilha and categoryList from the freshly inflated view; onViewCreated relies on
        // both being set before it runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }


    public class TahsilAdapter extends RecyclerView.Adapter<TahsilAdapter.TahsilViewHolder> {


        public class TahsilViewHolder extends RecyclerView.ViewHolder {

            TextView nameText, serialText;

            ConstraintLayout rowLayout;

            public TahsilViewHolder(View itemView) {
                super(itemView);

                nameText = itemView.findViewById(R.id.txt_name);
                rowLayout = itemView.findViewById(R.id.row_item);
                serialText = itemView.findViewById(R.id.sr_no);

            }

        }

        @Override
        public TahsilViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_row_listitem, parent, false);
            return new TahsilViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TahsilViewHolder holder, final int position) {
            // The title is captured in a final local, so the click listener set below uses the
            // value from this bind.
            final String name = MainActivity.tahsilList.get(position).getTitle();
            holder.nameText.setText(name);
            // Serial numbers start at 1: position 0 shows "1) ", position 4 shows "5) ".
            holder.serialText.setText((position + 1) + ") ");

            holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The name is stored before the callback, so the listener can already read
                    // MainActivity.tahsilName while it handles the selection.
                    MainActivity.tahsilName = name;
                    listener.onTahsilSelected(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return MainActivity.tahsilList.size();
        }

    }


    public interface TahsilListener {
        void onTahsilSelected(int position);
    }



}
