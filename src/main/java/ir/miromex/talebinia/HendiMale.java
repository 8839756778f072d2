/*
 * Shows twelve month labels in a grid and opens HendiMaleDetails for the tapped cell. onCreateView
 * only inflates the layout and keeps the GridView. The adapter and click listener are attached
 * later, in onActivityCreated, once getActivity() can supply the host activity. A click hands the
 * zero-based grid position to the details screen as the "id" extra.
 */
package ir.miromex.talebinia;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.actionbarsherlock.app.SherlockFragment;

/**
 * Grid of months for the male Indian horoscope page.
 */
public class HendiMale extends SherlockFragment {

    private GridView gridView;
    /**
     * Twelve labels in display order. The order must match the id-to-image chain in
     * HendiMaleDetails, which adds one to the position: position 0 becomes id 1, which selects
     * R.drawable.khordad.
     */
    final String MONTH[] = {"خرداد", "اردیبهشت", "فروردین", "شهریور", "مرداد", "تیر", "آذر", "آبان", "مهر", "اسفند", "بهمن", "دی"};

    public HendiMale() {
        // Required empty public constructor

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.month_grid_male, container, false);
        // Stored in a field because the adapter and listener are attached in onActivityCreated,
        // not here.
        gridView  = (GridView) view.findViewById(R.id.month_grid_male);


        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        gridView.setAdapter(new MonthGrid(getActivity(), MONTH));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                // Passes through the raw position; HendiMaleDetails does the one-based conversion.
                onGridItemClick((GridView) parent, v, position, id);
            }
        });

    }

    public void onGridItemClick(GridView g, View v, int position, long id){

        Intent intent = new Intent(getActivity(),HendiMaleDetails.class);
        intent.putExtra("id",position);
        startActivity(intent);

    }
}
