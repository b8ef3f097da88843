/*
 * Backs a pager with a caller-owned list of fragments, one page per list entry, with optional tab
 * titles matched to pages by position.
 */
package mobi.obreto.gsp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ContactsAdapter extends FragmentPagerAdapter{
    /**
     * Stored by reference, so later changes the caller makes to this list change the pages.
     */
    ArrayList<Fragment> fragments;
    String [] titles;


    public ContactsAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setTitles(String[] titles){
        this.titles = titles;

    }

    @Override
    public Fragment getItem(int position) {
        if(fragments!= null) {
            return fragments.get(position);
        }else {
            return null;
        }
    }

    @Override
    public int getCount() {
        if(fragments != null) {
            return fragments.size();
        }else {
            return 0;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are matched to pages by index, so the array must be at least as long as the
        // fragment list or this throws.
        if(titles != null){
            return titles[position];
        }
        return super.getPageTitle(position);
    }
}
