/*
 * Shows MainActivity.districtList as a numbered vertical list and reports a tapped row to the
 * hosting activity. onCreateView inflates the layout and lets ButterKnife fill categoryList.
 * onViewCreated then gives the list a layout manager and a CategoryAdapter. Each row's click
 * stores the row's title in MainActivity.districtName and then calls onCategorySelected with the
 * row position. The list data and the selection live in static fields of MainActivity, not in this
 * fragment.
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

public class districtFragment extends Fragment {
    /**
     * The hosting activity, set in onAttach and cleared in onDetach.
     */
    private CategoryClickListener listener;
    @BindView(R.id.category_list)
    RecyclerView categoryList;

    @Override
    public void onResume() {
        // Records in a static field which fragment is on screen, each time this one resumes.
        MainActivity.currentFragmentName = "districtFragment";
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Tells RecyclerView that its own size does not depend on the adapter's contents.
        this.categoryList.setHasFixedSize(true);
        this.categoryList.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        this.categoryList.setAdapter(new CategoryAdapter());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement CategoryClickListener; otherwise this cast throws
        // ClassCastException when the fragment is attached.
        this.listener = (CategoryClickListener) context;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

        @Override
        public int getItemCount() {
            // Read from the static list on every call, so the count follows that list's current
            // size.
            return MainActivity.districtList.size();
        }

        @Override
        public void onBindViewHolder(CategoryViewHolder holder, final int i) {
            final String name = MainActivity.districtList.get(i).getTitle();
            holder.nameText.setText(name);
            // Shows a one-based number: position 0 displays "1) ".
            holder.serialNoText.setText((i + 1) + ") ");
            holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Set before the callback, so the host's onCategorySelected already sees the
                    // new name.
                    MainActivity.districtName = name;
                    // Passes the position captured when the row was bound, not one looked up at
                    // click time.
                    listener.onCategorySelected(i);
                }
            });
        }

        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated against the parent but not attached to it, because RecyclerView adds the
            // row view itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_row_listitem, viewGroup, false);
            return new CategoryViewHolder(view);
        }

        public class CategoryViewHolder extends RecyclerView.ViewHolder {

            TextView nameText;
            ConstraintLayout rowLayout;
            TextView serialNoText;

            public CategoryViewHolder(View view) {
                super(view);
                this.nameText = view.findViewById(R.id.txt_name);
                this.rowLayout = view.findViewById(R.id.row_item);
                this.serialNoText = view.findViewById(R.id.sr_no);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment keeps no reference to an activity it has left.
        this.listener = null;
    }

    public interface CategoryClickListener {
        void onCategorySelected(int i);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_district, viewGroup, false);
        // Fills categoryList from the inflated view before onViewCreated uses that field.
        ButterKnife.bind(this, inflate);
        return inflate;
    }
}
