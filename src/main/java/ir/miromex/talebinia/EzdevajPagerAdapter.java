/*
 * Supplies the pages for EzdevajMain's pager: position 0 is EzdevajMale and position 1 is
 * EzdevajFemale, the same order as the tabs there.
 */
package ir.miromex.talebinia;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.actionbarsherlock.app.SherlockFragment;

public class EzdevajPagerAdapter extends FragmentStatePagerAdapter {
	final private int PAGES = 2;
	public EzdevajPagerAdapter(FragmentManager fm){
		super(fm);
	}
	
	@Override
	public Fragment getItem(int position){
		SherlockFragment f;
		
		switch(position){
			case 0:
				f = new EzdevajMale();
			break;
			
			case 1:
				f = new EzdevajFemale();
			break;
			
			default:
				throw new IllegalArgumentException("The item position should be less or equal to:" + PAGES);
		}
		
		return f;
	}
	
	@Override
	public int getCount(){
		return PAGES;
	}
}
