/*
 * Supplies the cells of a month grid: one cell per string in the given array, each showing the
 * string as its label and an image chosen by matching that string against twelve literal month
 * names. The count comes straight from the array length, and getView fills the cell for a position
 * from the same array index, so the array order is the on-screen order.
 */
package ir.miromex.talebinia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MonthGrid extends BaseAdapter {
private Context context;
/**
 * The caller's array is stored as given, and its length is the cell count.
 */
private final String[] MonthValues;
 
public MonthGrid(Context context, String[] MonthValues) {
this.context = context;
this.MonthValues = MonthValues;
}
 
public int getCount() {
return MonthValues.length;
}
 
/**
 * Every position gives a null item and id 0, so click handlers must use the position itself as the
 * array index.
 */
public Object getItem(int position) {
return null;
}
 
public long getItemId(int position) {
return 0;
}

public View getView(int position, View convertView, ViewGroup parent) {
View grid;
 
LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	// A recycled cell is reused when the grid offers one, and a new cell is inflated only
	// otherwise; the label and image are rewritten below because a recycled cell still holds the
	// previous position's content.
	if (convertView == null) {
		grid = inflater.inflate(R.layout.month_grid_items, null);
	} else {
		grid = convertView;
	}
	TextView textView = (TextView) grid.findViewById(R.id.month_grid_item_label);
	textView.setText(MonthValues[position]);
	ImageView imageView = (ImageView) grid.findViewById(R.id.month_grid_item_image);
	String name = MonthValues[position];
	// A name that matches none of the twelve literals sets no image, so the cell keeps whatever
	// image its layout or its previous use left.
	if (name.equals("فروردین")) {
		imageView.setImageResource(R.drawable.farvardin);
	} else if (name.equals("اردیبهشت")) {
		imageView.setImageResource(R.drawable.ordibehesht);
	} else if (name.equals("خرداد")) {
		imageView.setImageResource(R.drawable.khordad);
	} else if (name.equals("تیر")) {
		imageView.setImageResource(R.drawable.tir);
	} else if (name.equals("مرداد")) {
		imageView.setImageResource(R.drawable.mordad);
	} else if (name.equals("شهریور")) {
		imageView.setImageResource(R.drawable.shahrivar);
	} else if (name.equals("مهر")) {
		imageView.setImageResource(R.drawable.mehr);
	} else if (name.equals("آبان")) {
		imageView.setImageResource(R.drawable.aban);
	} else if (name.equals("آذر")) {
		imageView.setImageResource(R.drawable.azar);
	} else if (name.equals("دی")) {
		imageView.setImageResource(R.drawable.dey);
	} else if (name.equals("بهمن")) {
		imageView.setImageResource(R.drawable.bahman);
	} else if (name.equals("اسفند")) {
		imageView.setImageResource(R.drawable.esfand);
	}
	return grid;
 }
}
