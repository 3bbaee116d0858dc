/*
 * Shows the names in MainActivity.khatedarList as a numbered list under the district, tahsil and
 * village held in MainActivity's static fields, and reports a tapped row to the host activity. The
 * host must implement OnCategorySelectedListener, because onAttach casts the context to it.
 * MainActivity.khasraType sets both the heading text and what a tap does. Type 1 opens a dialog
 * whose two choices report "1" or "2". Types 2 and 3 report "0" straight away. Each tap first
 * stores the row's name in MainActivity.recordNumber.
 */
package com.mobile.mpbhulekh;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class nameFragment extends Fragment {


    /**
     * Set in onAttach and set to null in onDetach. The row click handlers call it with no null check.
     */
    private OnCategorySelectedListener listener;
    /**
     * Filled by ButterKnife.bind in onCreateView, so these views can be used from onViewCreated on
     * but not in onCreate.
     */
    @BindView(R.id.category_list)
    RecyclerView categoryList;
    @BindView(R.id.jilha)
    TextView jilha;
    @BindView(R.id.village)
    TextView village;
    @BindView(R.id.tahsil)
    TextView tahsil;
    String emptyText="";

    @BindView(R.id.txt_label)
    TextView txtLabel;


    @Override
    public void onResume() {
        // Writes this fragment's name into the shared static MainActivity.currentFragmentName on
        // every resume, including a return from the back stack.
        MainActivity.currentFragmentName = "nameFragment";
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter reads MainActivity.khatedarList directly and keeps no copy of it, so the
        // list must be filled before this view is created.
        categoryList.setHasFixedSize(true);
        categoryList.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        categoryList.setAdapter(new CategoryAdapter());

        jilha.setText(MainActivity.districtName);
        tahsil.setText(MainActivity.tahsilName);
        village.setText(MainActivity.villageName);

        // Only types 1, 2 and 3 set the heading, and types 1 and 2 set the same text. Any other
        // value leaves the text from the layout.
        if(MainActivity.khasraType==1)
        {
            txtLabel.setText("५ :  खसरा  नम्बर चुनें");
        }
        else if(MainActivity.khasraType==2)
        {
            txtLabel.setText("५ :  खसरा  नम्बर चुनें");
        }
        else if(MainActivity.khasraType==3)
        {
            txtLabel.setText("५ :  खसरा  नाम चुनें");
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement
        // OnCategorySelectedListener.
        listener = (OnCategorySelectedListener) context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_name, container, false);

        // Binding here is required because onViewCreated, which runs after this method, uses the
        // bound fields at once.
        ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment no longer holds a reference to the activity.
        listener = null;
    }

    /**
     * position is the row's index in MainActivity.khatedarList. selectedType is "1" or "2" from
     * the type-1 dialog, or "0" for types 2 and 3.
     */
    public interface OnCategorySelectedListener {
        void onCategorySelected(int position, String selectedType);
    }

    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

        @Override
        public int getItemCount() {
            // Reads the size live on each call, so the row count follows the shared list.
            return MainActivity.khatedarList.size();
        }

        @Override
        public void onBindViewHolder(CategoryViewHolder holder, final int position) {
            // Captured as final so the click handler below can store the name shown on this row.
            final String itemName = MainActivity.khatedarList.get(position).getName();
            holder.nameText.setText(itemName);
            // Serial numbers count from one, so position 0 shows "1) ".
            holder.serialNumber.setText((position+1)+") ");

            holder.rowItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Set before any dialog opens, so it stays set even if the user then cancels.
                    MainActivity.recordNumber=itemName;

                    if(MainActivity.khasraType==1)
                    {
                        // The tapped index is matched back to its label by string equality, so
                        // each label must stay identical in this array and in the comparisons
                        // below.
                        final CharSequence[] choices = {"खसरा (नंबर अनुसार)","खसरा (खाते के समस्त)","रद्द करे"};
                        // The dialog is built on the row view's context, which belongs to the
                        // hosting activity.
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(holder.serialNumber.getContext());
                        builder.setTitle("चुनिये !!!");

                        builder.setItems(choices, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int item) {
                                if(choices[item].equals("खसरा (नंबर अनुसार)")){
                                    listener.onCategorySelected(position, "1");
                                }
                                else if(choices[item].equals("खसरा (खाते के समस्त)"))
                                {
                                    listener.onCategorySelected(position, "2");

                                }
                                else if(choices[item].equals("रद्द करे")){
                                    dialog.dismiss();
                                }

                            }
                        });

                        builder.show();

                    }


                    else if(MainActivity.khasraType==2)
                    {
                        // Types 2 and 3 skip the dialog and report "0" for the tapped row.
                        listener.onCategorySelected(position, "0");

                    }


                    else if(MainActivity.khasraType==3)
                    {
                        listener.onCategorySelected(position, "0");

                    }

                }
            });

        }

        public class CategoryViewHolder extends RecyclerView.ViewHolder {
            TextView nameText;
            ConstraintLayout rowItem;
            TextView serialNumber;

            public CategoryViewHolder(@NonNull View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.txt_name);
                rowItem = itemView.findViewById(R.id.row_item);
                serialNumber = itemView.findViewById(R.id.sr_no);
            }
        }

        @NonNull
        @Override
        public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent for layout params but not attached, because RecyclerView
            // adds the row view itself.
            View viewItem = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.category_row_listitem, parent, false);
            return new CategoryViewHolder(viewItem);
        }
    }

}
