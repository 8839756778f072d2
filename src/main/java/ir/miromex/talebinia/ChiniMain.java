/*
 * Lists the labels from R.array.chini_list with a custom row per label and opens ChiniDetails for
 * a tapped row. The adapter matches each label against fixed strings to pick its image and a line
 * of years. A click sends only the row position as the "id" extra, and the detail screen turns
 * that position into its database key, so the order of the string array decides which record
 * opens, whatever the label says. A label matching none of the known strings gets the launcher
 * icon in its row and shows a toast when tapped. The home button goes back to Main.
 */
package ir.miromex.talebinia;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockListActivity;
import com.actionbarsherlock.view.MenuItem;

public class ChiniMain extends SherlockListActivity {

	private ActionBar actionBar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		actionBar = getSupportActionBar();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		// Title display is off so only the custom TextView below appears as the title.
		actionBar.setDisplayShowTitleEnabled(false);
		TextView abtitle = new TextView(getApplicationContext());
		abtitle.setText("طالع بینی چینی");
		abtitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		abtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		abtitle.setTextColor(Color.parseColor("#FFFFFF"));
		actionBar.setCustomView(abtitle);		
		// The adapter holds the labels from R.array.chini_list. getView reads the same array
		// again, so the position it receives indexes both.
		setListAdapter(new MainListAdapter(this, android.R.layout.simple_list_item_1, R.id.title, getResources().getStringArray(R.array.chini_list)));
	}
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// The adapter item is the raw label string, compared exactly below. A label outside the
		// twelve known ones falls through to the toast.
		String selectedValue = (String) getListAdapter().getItem(position);
		if (selectedValue.equals("سال موش")){
			Intent intent = new Intent(this, ChiniDetails.class);
			// Every branch sends the same kind of extra: the zero-based position, not the label.
			// ChiniDetails adds one to it to get its key.
			intent.putExtra("id", position);
			startActivity(intent);
		}else if (selectedValue.equals("سال گاو")){
			Intent intent = new Intent(this, ChiniDetails.class);
			intent.putExtra("id", position);
			startActivity(intent);
		}else if (selectedValue.equals("سال ببر")){
			Intent intent = new Intent(this, ChiniDetails.class);
			intent.putExtra("id", position);
			startActivity(intent);
		}else if (selectedValue.equals("سال خرگوش")){
			Intent intent = new Intent(this, ChiniDetails.class);
			intent.putExtra("id", position);
			startActivity(intent);
		}else if (selectedValue.equals("سال اژدها")){
			Intent intent = new Intent(this, ChiniDetails.class);
			intent.putExtra("id", position);
			startActivity(intent);
		}else if (selectedValue.equals("سال مار")){
			Intent intent = new Intent(this, ChiniDetails.class);
			intent.putExtra("id", position);
			startActivity(intent);
		}else if (selectedValue.equals("سال اسب")){
			Intent intent = new Intent(this, ChiniDetails.class);
			intent.putExtra("id", position);
			startActivity(intent);
		}else if (selectedValue.equals("سال بز")){
			Intent intent = new Intent(this, ChiniDetails.class);
			intent.putExtra("id", position);
			startActivity(intent);
		}else if (selectedValue.equals("سال میمون")){
			Intent intent = new Intent(this, ChiniDetails.class);
			intent.putExtra("id", position);
			startActivity(intent);
		}else if (selectedValue.equals("سال خروس")){
			Intent intent = new Intent(this, ChiniDetails.class);
			intent.putExtra("id", position);
			startActivity(intent);
		}else if (selectedValue.equals("سال سگ")){
			Intent intent = new Intent(this, ChiniDetails.class);
			intent.putExtra("id", position);
			startActivity(intent);
		}else if (selectedValue.equals("سال خوک")){
			Intent intent = new Intent(this, ChiniDetails.class);
			intent.putExtra("id", position);
			startActivity(intent);
		}		
		else{
			// Shows the label itself as a short toast instead of opening details.
			Toast.makeText(this, selectedValue, Toast.LENGTH_SHORT).show();
		}
			
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch(item.getItemId()){
		case android.R.id.home:
			// CLEAR_TOP brings back a Main already in the task and finishes the screens above it.
			Intent mainIntent = new Intent(getApplicationContext(),Main.class);
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(mainIntent);
			break;
		}
		// Every item, handled or not, is reported as consumed.
		return true;
	}	

	/**
	 * An array adapter over the label strings whose rows use R.layout.list_row, with an image,
	 * title and description, instead of the simple layout passed to the constructor.
	 */
	private class MainListAdapter extends ArrayAdapter<String> {

		
		public MainListAdapter(Context context, int resource,
				int textViewResourceId, String[] strings) {
			super(context, resource, textViewResourceId, strings);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A new row is inflated from list_row on each call. Passing false uses parent only for
			// layout parameters, and the list attaches the returned view itself.
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View rowView = inflater.inflate(R.layout.list_row, parent, false);
			String[] items = getResources().getStringArray(R.array.chini_list);
			
			ImageView listImage = (ImageView) rowView.findViewById(R.id.list_image);
			TextView title = (TextView) rowView.findViewById(R.id.title);
			TextView desc = (TextView) rowView.findViewById(R.id.description);
			title.setText(items[position]);
			// The launcher icon is the fallback for a label that matches none of the branches
			// below. Such a row also keeps whatever description list_row defines.
			listImage.setImageResource(R.drawable.ic_launcher);
			
			// Each branch sets a fixed image and a list of years stepping back by twelve, for
			// example ۱۳۸۷, ۱۳۷۵, ۱۳۶۳ for this first label. The image chosen here matches the one
			// ChiniDetails picks only when the label's position in the array lines up with that
			// key.
			if (items[position].equals("سال موش")){
				desc.setText("متولدین سال های ۱۳۸۷، ۱۳۷۵، ۱۳۶۳، ۱۳۵۱، ۱۳۳۹، ۱۳۲۷، ۱۳۱۵، ۱۳۰۳، ۱۲۹۱");
				listImage.setImageResource(R.drawable.moosh);
			}else if (items[position].equals("سال گاو")){
				desc.setText("متولدین سال های ۱۳۸۸، ۱۳۷۶، ۱۳۶۴، ۱۳۵۲، ۱۳۴۰، ۱۳۲۸، ۱۳۱۶، ۱۳۰۴، ۱۲۹۲");
				listImage.setImageResource(R.drawable.gav);
			}else if (items[position].equals("سال ببر")){
				desc.setText("متولدین سال های ۱۳۸۹، ۱۳۷۷، ۱۳۶۵، ۱۳۵۳، ۱۳۴۱، ۱۳۲۹، ۱۳۱۷، ۱۳۰۵، ۱۲۹۳");
				listImage.setImageResource(R.drawable.babr);
			}else if (items[position].equals("سال خرگوش")){
				desc.setText("متولدین سال های ۱۳۹۰، ۱۳۷۸، ۱۳۶۶، ۱۳۵۴، ۱۳۴۲، ۱۳۳۰، ۱۳۱۸، ۱۳۰۶، ۱۲۹۴");
				listImage.setImageResource(R.drawable.khargoosh);
			}else if (items[position].equals("سال اژدها")){
				desc.setText("متولدین سال های ۱۳۹۱، ۱۳۷۹، ۱۳۶۷، ۱۳۵۵، ۱۳۴۳، ۱۳۳۱، ۱۳۱۹، ۱۳۰۷، ۱۲۹۵");
				listImage.setImageResource(R.drawable.ezhdeha);
			}else if (items[position].equals("سال مار")){
				desc.setText("متولدین سال های ۱۳۹۲، ۱۳۸۰، ۱۳۶۸، ۱۳۵۶، ۱۳۴۴، ۱۳۳۲، ۱۳۲۰، ۱۳۰۸، ۱۲۹۶");
				listImage.setImageResource(R.drawable.mar);
			}else if (items[position].equals("سال اسب")){
				desc.setText("متولدین سال های ۱۳۹۳، ۱۳۸۱، ۱۳۶۹، ۱۳۵۷، ۱۳۴۵، ۱۳۳۳، ۱۳۲۱، ۱۳۰۹، ۱۲۹۷");
				listImage.setImageResource(R.drawable.asb);
			}else if (items[position].equals("سال بز")){
				desc.setText("متولدین سال های ۱۳۸۲، ۱۳۷۰، ۱۳۵۸، ۱۳۴۶، ۱۳۳۴، ۱۳۲۲، ۱۳۱۰، ۱۲۹۸");
				listImage.setImageResource(R.drawable.boz);
			}else if (items[position].equals("سال میمون")){
				desc.setText("متولدین سال های ۱۳۸۳، ۱۳۷۱، ۱۳۵۹، ۱۳۴۷، ۱۳۳۵، ۱۳۲۳، ۱۳۱۱، ۱۲۹۹");
				listImage.setImageResource(R.drawable.meymoon);
			}else if (items[position].equals("سال خروس")){
				desc.setText("متولدین سال های ۱۳۸۴، ۱۳۷۲، ۱۳۶۰، ۱۳۴۸، ۱۳۳۶، ۱۳۲۴، ۱۳۱۲، ۱۳۰۰");
				listImage.setImageResource(R.drawable.khoroos);
			}else if (items[position].equals("سال سگ")){
				desc.setText("متولدین سال های ۱۳۸۵، ۱۳۷۳، ۱۳۶۱، ۱۳۴۹، ۱۳۳۷، ۱۳۲۵، ۱۳۱۳، ۱۳۰۱");
				listImage.setImageResource(R.drawable.sag);
			}else if (items[position].equals("سال خوک")){
				desc.setText("متولدین سال های ۱۳۸۶، ۱۳۷۴، ۱۳۶۲، ۱۳۵۰، ۱۳۳۸، ۱۳۲۶، ۱۳۱۴، ۱۳۰۲");
				listImage.setImageResource(R.drawable.khook);
			}
			
			
			// The row is returned as built, and nothing is kept between calls.
			return rowView;
			
		}
		
		
	}
}
