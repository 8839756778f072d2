/*
 * Supplies a two-page pager: position 0 holds the HendiMale month grid and position 1 holds
 * HendiFemale. FragmentStatePagerAdapter calls getItem to build a fresh fragment for each page it
 * needs.
 */
package ir.miromex.talebinia;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.actionbarsherlock.app.SherlockFragment;

public class HendiPagerAdapter extends FragmentStatePagerAdapter{

    private final int PAGES = 2;

    public HendiPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        SherlockFragment fragment;

        switch (position) {
            case 0:
                fragment=new HendiMale();
                break;
            case 1:
                fragment=new HendiFemale();
                break;
            default:
                // Only positions 0 and 1 are valid, because getCount reports PAGES, which is 2.
                throw new IllegalArgumentException(
                        "The item position should be less or equal to:" + PAGES);
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return PAGES;
    }
}
