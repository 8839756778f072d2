/*
 * Fragment showing a month grid whose taps open EzdevajFemaleDetails, with the tapped position as
 * the id extra. onCreateView stores the GridView, and onActivityCreated, which runs afterwards,
 * attaches the adapter and click listener to it.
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

public class EzdevajFemale extends SherlockFragment {

	private GridView gridView;
	/**
	 * Same order as in EzdevajBahamMain, which the details screen's position-to-row mapping
	 * depends on.
	 */
	final String [] MONTH = new String [] {"خرداد", "اردیبهشت", "فروردین", "شهریور", "مرداد", "تیر", "آذر", "آبان", "مهر", "اسفند", "بهمن", "دی"};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.month_grid_female, container, false);
		gridView = (GridView) view.findViewById(R.id.month_grid_female);
		return view;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		gridView.setAdapter(new MonthGrid(getActivity(), MONTH));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// The parent is the GridView the listener was set on, so the cast holds.
				onGridItemClick((GridView) parent, v, position, id);
			}
		});
		
	}
	public void onGridItemClick (GridView g, View v, int position, long id) {
		Intent intent = new Intent(getActivity(), EzdevajFemaleDetails.class);
		intent.putExtra("id", position);
		startActivity(intent);
	}
}
