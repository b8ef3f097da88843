/*
 * Lists regions with name, dial code, local name and flag, grouped under letter headers. getView
 * shows a header only when a row's first character differs from the previous row's, so the list
 * must already be sorted by name for each letter to appear once. getPositionForSection lets a side
 * index jump to the first region with a matching upper-cased initial. setList swaps the data
 * without notifying, so the caller has to call notifyDataSetChanged for the list to redraw.
 */
package mobi.obreto.gsp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.component.typeface.inflater.TypeFaceLayoutInflater;

import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.model.Region;

public class RegionAdapter extends BaseAdapter implements SectionIndexer {

	private final LayoutInflater mLayoutInflater;
	
	private final Context context;
	
	
	/**
	 * May be null; getCount then reports 0, so getView is never asked for a row.
	 */
	private List<Region> regionList;
	
	
	private final DisplayImageOptions options; 
	
	
	public RegionAdapter(Context context,List<Region> regionList) {
		this.mLayoutInflater = TypeFaceLayoutInflater.from(context);
		this.context=context;
		this.regionList=regionList;
		this.options=ImageLoaderUtil.getDisplayImageOptions(R.drawable.default_image);
	}



	public void setList(List<Region> regionList) {
		this.regionList=regionList;
	}



	@Override
	public int getCount() {
		if(regionList!=null){
			return regionList.size();
		}else{
			return 0;
		}
	}

	@Override
	public Region getItem(int position) {
		if(regionList!=null){
			return regionList.get(position);
		}else{
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		View view=null;
		if (convertView == null) {
			holder = new Holder();
			view =mLayoutInflater.inflate(R.layout.row_region, null);
			holder.letter=(TextView) view.findViewById(R.id.letter_tv);
			holder.name=(TextView) view.findViewById(R.id.name_tv);
			holder.areaCode=(TextView) view.findViewById(R.id.area_tv);
			holder.flag=(ImageView) view.findViewById(R.id.flag_iv);
			holder.localName=(TextView) view.findViewById(R.id.local_tv);
		   view.setTag(holder);
		} else {
			holder =(Holder) convertView.getTag();
			  view=convertView;
		}

		Region region=getItem(position);
		
		// Example: for Albania, Algeria, Brazil, the header reads A on row 0, is hidden on row 1,
		// and reads B on row 2.
		if(position == 0) {
			holder.letter.setVisibility(View.VISIBLE);
			holder.letter.setText(String.valueOf(firstLetter(region)));
		} else {
			// Despite its name, this is the previous row, not the next one. The comparison is
			// case-sensitive, so "a" and "A" start separate groups.
			Region nextAppName = getItem((position - 1));
 
			if(firstLetter(nextAppName) != firstLetter(region)) {
				holder.letter.setVisibility(View.VISIBLE);
				holder.letter.setText(String.valueOf(firstLetter(region)));
			} else {
				holder.letter.setVisibility(View.GONE);
			}
		} 
		
		
		holder.name.setText(region.getName());
		
		// The dial code gets a plus prefix, e.g. area code 44 shows as +44.
		holder.areaCode.setText("+" + region.getAreaCode());
		
		
		holder.localName.setText(region.getLocalName());
		
		// Loads the flag asynchronously into the flag view with the loader's default display
		// options.
		ImageLoader.getInstance().displayImage(region.getFlagPath(), holder.flag);
		

		return view;
	}



	@Override
	public int getPositionForSection(int section) {
		// section is compared as a character code, e.g. 'B' (66) matches "Brazil". The name is
		// upper-cased first, empty names count as '*', and -1 is returned when nothing matches.
		int position=-1;
		for (int i = 0; i < getCount(); i++) {
			String name=regionList.get(i).getName();
			if(TextUtils.isEmpty(name)){
				name="*";
			}
			char firstChar = name.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return position;
	}



	/**
	 * Returns '*' for a null or empty name, otherwise the first character exactly as stored.
	 */
	private char firstLetter(Region region) {
		String name=region.getName();
		return TextUtils.isEmpty(name) ? '*' : name.charAt(0);
	}



	@Override
	public int getSectionForPosition(int position) {
		// Every position reports section 0, and getSections returns null.
		return 0;
	}



	@Override
	public Object[] getSections() {
		return null;
	}
	
	
	private final class Holder{
		private TextView letter;
		private TextView name;
		private TextView areaCode;
		private ImageView flag;
		private TextView localName;
	}

}
