/*
 * Fragment that shows a grid of twelve month labels; tapping a cell opens EzdevajMaleDetails with
 * the cell's position as the int extra "id". The view is inflated in onCreateView, while the
 * adapter and click listener are attached in onActivityCreated, once getActivity() can supply a
 * context.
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

public class EzdevajMale extends SherlockFragment {
	private GridView gridView;
	/**
	 * The order is fixed: EzdevajMaleDetails adds 1 to the position and picks its image and
	 * database row by that number. For example, index 0 becomes row 1 and the khordad image.
	 */
	final String[] MONTH = {"خرداد", "اردیبهشت", "فروردین", "شهریور", "مرداد", "تیر", "آذر", "آبان", "مهر", "اسفند", "بهمن", "دی"};
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState){
		View view = inflater.inflate(R.layout.month_grid_male, container, false);
		gridView = (GridView) view.findViewById(R.id.month_grid_male);
		
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
		gridView.setAdapter(new MonthGrid(getActivity(), MONTH));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id){
				onGridItemClick((GridView) parent, v, position, id);
			}
		});
	}
	
	public void onGridItemClick(GridView g, View v, int position, long id){
		Intent intent = new Intent(getActivity(), EzdevajMaleDetails.class);
		intent.putExtra("id", position);
		startActivity(intent);
	}
}
