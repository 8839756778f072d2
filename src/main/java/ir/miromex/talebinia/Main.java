/*
 * Shows the app's opening list of horoscope categories and sends each tapped entry to its own
 * activity. onCreate swaps the action bar title for a custom white TextView and fills the list
 * from the talebini_title string array. MainListAdapter draws each row with a title, a matching
 * description and a logo. onListItemClick compares the tapped string against fixed titles, so the
 * array entries and these literals must match exactly for navigation to work. onBackPressed reads
 * the private preference flag "rated" to choose between exiting at once and first asking the user
 * to rate the app.
 */
package ir.miromex.talebinia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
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

public class Main extends SherlockListActivity
{
	private ActionBar actionBar;
	/**
	 * Activity-private preferences holding one boolean, "rated", which is set to true only when
	 * the user accepts the rating prompt.
	 */
	private SharedPreferences rating;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);

	    setContentView(R.layout.main);

		// getPreferences returns a file private to this activity, so the flag is not shared with
		// the other activities.
		rating = getPreferences(MODE_PRIVATE);
		
	    actionBar = getSupportActionBar();
	    actionBar.setDisplayShowCustomEnabled(true);
	    actionBar.setDisplayShowTitleEnabled(false);
	    // This view takes the place of the built-in title, which the line above turns off.
	    TextView abtitle = new TextView(getApplicationContext());
	    abtitle.setText("طالع‌بینیا");
	    abtitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
	    
	    abtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
	    abtitle.setTextColor(Color.parseColor("#FFFFFF"));
	    actionBar.setCustomView(abtitle);

	    // The layout and text-view ids passed here are not used for drawing, because getView below
	    // inflates its own row layout. Only the string array and its order matter.
	    setListAdapter(new MainListAdapter(this, android.R.layout.simple_list_item_1, R.id.title , getResources().getStringArray(R.array.talebini_title)));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		super.onListItemClick(l, v, position, id);

		// The item is the displayed title from the resource array. Matching is by exact text, so a
		// title changed in resources without changing these literals reaches the toast branch
		// instead.
		String selectedValue = (String) getListAdapter().getItem(position);

		if(selectedValue.equals("طالع بینی کوتاه و کلی"))
		{
			Intent intent = new Intent(this, KootahMain.class);

			startActivity(intent);
		}

		else if(selectedValue.equals("طالع بینی هندی"))
		{
			Intent intent = new Intent(this , HendiMain.class);

			startActivity(intent);
		}

		else if(selectedValue.equals("طالع بینی چینی"))
		{
			Intent intent = new Intent(this , ChiniMain.class);

			startActivity(intent);
		}

		else if(selectedValue.equals("طالع بینی مصری"))
		{
			Intent intent = new Intent(this , MesriMain.class);

			startActivity(intent);
		}
		
		else if(selectedValue.equals("طالع بینی شخصیت"))
		{
			Intent intent = new Intent(this , ShakhsiatMain.class);

			startActivity(intent);
		}

		else if(selectedValue.equals("طالع بینی ازدواج"))
		{
			Intent intent = new Intent(this , EzdevajMain.class);

			startActivity(intent);
		}
		
		else if(selectedValue.equals("طالع بینی ازدواج متولدین ماه‌ها با هم"))
		{
			Intent intent = new Intent(this , EzdevajBahamMain.class);

			startActivity(intent);
		}
		
		
		else
		{
			// Any title without a branch of its own shows its text as a short toast.
			Toast.makeText(this, selectedValue, Toast.LENGTH_SHORT).show();
		}
	}
	
    public void onBackPressed()
    {
    	// This is false when the key was never written, so the first back press on a fresh install
    	// shows the prompt.
    	Boolean rated = rating.getBoolean("rated", false);

		if(rated == true)
		{
			super.onBackPressed();
		}
		
		else if(rated == false)
		{
	        new AlertDialog.Builder(Main.this)
	        .setTitle("")
	        .setMessage("سپاسگزار خواهیم بود در صورت تمایل، نظرتون رو به همراه ۵ ستاره ثبت نمایید.")
	        .setPositiveButton("ثبت نظر", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) { 
					
					// The flag is saved before leaving, so later back presses skip the dialog.
					// commit writes synchronously.
					SharedPreferences.Editor editor = rating.edit();
					
					editor.putBoolean("rated", true);
					editor.commit();
					
	        		String link_talebini = "http://cafebazaar.ir/app/ir.miromex.talebinia";
	        		
					Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(link_talebini));
					// Opens the store page in whatever app handles the view intent; the activity
					// then finishes, just as a plain back press would.
					startActivity(in);
					
					finish();
					
	              }
	          })
	        .setNegativeButton("شاید در آینده", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
						
						// Declining only closes the activity and leaves the flag false, so the
						// prompt appears again on the next back press.
						finish();
	                }
	            })
	         .show();
			
		}
		
    }
	

	/**
	 * Adapter that builds a custom row for each title and adds a description and logo chosen by
	 * the title text.
	 */
	private class MainListAdapter extends ArrayAdapter<String>
	{
		public MainListAdapter(Context context, int resource, int textViewResourceId, String[] strings)
		{
			super(context, resource, textViewResourceId,  strings);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			LayoutInflater inflater = (LayoutInflater) Main.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View row = inflater.inflate(R.layout.list_row, parent, false);
			// The titles are read again from the same array the adapter was built with, so
			// position indexes both the same way.
			String[] items = Main.this.getResources().getStringArray(R.array.talebini_title);
			ImageView listImage = (ImageView) row.findViewById(R.id.list_image);
			TextView title = (TextView) row.findViewById(R.id.title);
			TextView desc = (TextView) row.findViewById(R.id.description);

			title.setText(items[position]);
			// The launcher icon is the default image. It stays for any title that matches none of
			// the branches below, and that row's description keeps whatever the layout inflated.
			listImage.setImageResource(R.drawable.ic_launcher);

			if(items[position].equals("طالع بینی کوتاه و کلی"))
			{
				desc.setText("بر اساس ماه تولد، سمبل، عنصر وجودی، رنگ، روز اقبال، سنگ خوش یمن، سیاره، اعداد شانس و ...");
				listImage.setImageResource(R.drawable.kootahlogo);
			}

			else if(items[position].equals("طالع بینی هندی"))
			{
				desc.setText("بر اساس ماه تولد، بر اساس زن و مرد، خصوصیات شخصیتی و ...");
				listImage.setImageResource(R.drawable.hendilogo);
			}

			else if(items[position].equals("طالع بینی چینی"))
			{
				desc.setText("بر اساس سال تولد، ویژگی‌های متولدین، خصوصیات متولدین ماه‌های سال‌های چینی و ...");
				listImage.setImageResource(R.drawable.chinilogo);
			}

			else if(items[position].equals("طالع بینی مصری"))
			{
				desc.setText("بر اساس ماه تولد، هر ماه به سه دهه تقسیم شده و متولدین هر دهه خصوصیات متفاوتی دارند ...");
				listImage.setImageResource(R.drawable.mesrilogo);
			}

			else if(items[position].equals("طالع بینی شخصیت"))
			{
				desc.setText("بر اساس ماه تولد، ویژگی‌ها و خصوصیات کلی، جنبه منفی شخصیت متولدین هر ماه، علاقمندی‌ها، بیزاری‌ها و ...");
				listImage.setImageResource(R.drawable.shakhsiatlogo);
			}

			else if(items[position].equals("طالع بینی ازدواج"))
			{
				desc.setText("بر اساس ماه تولد، مرد و زن، اگر میخواهید همسر آینده و یا فعلی خود را بیشتر بشناسید ...");
				listImage.setImageResource(R.drawable.ezdevajlogo);
			}

			else if(items[position].equals("طالع بینی ازدواج متولدین ماه‌ها با هم"))
			{
				desc.setText("متولد چه ماهی با متولد چه ماهی ازدواج کند بهتر است ...");
				listImage.setImageResource(R.drawable.ezdevajbahamlogo);
			}
			
			return row;
		}
	}
}
