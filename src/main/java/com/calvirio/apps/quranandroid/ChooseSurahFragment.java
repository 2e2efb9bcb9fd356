/*
 * Lets the user pick a surah, an ayah, a juz or a page from four lists, and opens the reader for a
 * chosen ayah. Every row sends its click to this fragment's onClick, which picks the action from
 * the row's tag: a Surah object, or one of the strings "Juz", "Ayat" or "Page". The choice lives
 * in the QuranVariable singleton fields surah, ayyah and page. Each adapter highlights the row
 * that matches that state, so a click updates the state and then invalidates the list to redraw
 * it. generateData must run after the adapters are created and needs QuranVariable.surah to be a
 * valid one-based index.
 */
package com.calvirio.apps.quranandroid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calvirio.apps.quran.R;
import com.calvirio.apps.quranandroid.entity.Page;
import com.calvirio.apps.quranandroid.entity.QuranVariable;
import com.calvirio.apps.quranandroid.entity.Surah;
import com.calvirio.apps.quranandroid.portrait.BacaQuranSurahActivityPotrait;
import com.calvirio.apps.quranandroid.utils.Log;

import java.util.ArrayList;

public class ChooseSurahFragment extends Fragment implements View.OnClickListener {
	
	
	
	/**
	 * Button that shows or hides the side menu; onClick checks for it before looking at tags.
	 */
	private LinearLayout sideMenuButton;
	private LinearLayout sideMenuLayout;
	
	private ListView surahList;
	private ListView ayyahList;
	private ListView juzList;
	private ListView pageList;
	
	private AyyahAdapter ayyahAdapter;
	private SurahAdapter surahAdapter;
	private JuzAdapter juzAdapter;
	private PageAdapter pageAdapter;
	
	private LayoutInflater inflater;
	
	/**
	 * Juz filter in effect, with 0 standing for All. Both the juz highlight and the ayah range
	 * listed for a chosen surah depend on it.
	 */
	private int selectedJuzz = 0;
	/**
	 * Tracks sideMenuLayout's visibility. It starts false to match the layout being set invisible
	 * in onCreateView.
	 */
	private boolean sideMenuShowed = false;
	
	public ChooseSurahFragment( ) {
		super();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		
        View viewFragment  = (View) inflater.inflate(R.layout.choosesurah_fragment, container, false);
        
        this.inflater = inflater;
        
        
        ayyahList = (ListView)viewFragment.findViewById(R.id.listAyyah);
        surahList = (ListView)viewFragment.findViewById(R.id.listSurah);
        juzList = (ListView)viewFragment.findViewById(R.id.listJuz);
        pageList = (ListView)viewFragment.findViewById(R.id.listPage);
        ayyahAdapter = new AyyahAdapter(getActivity(), R.id.checkPoint);
        surahAdapter = new SurahAdapter(getActivity(), R.id.checkPoint);
        juzAdapter = new JuzAdapter(getActivity(), R.id.checkPoint);
        pageAdapter = new PageAdapter(getActivity(), R.id.checkPoint);
        
        ayyahList.setAdapter(ayyahAdapter);
        surahList.setAdapter(surahAdapter);
        juzList.setAdapter(juzAdapter);
        pageList.setAdapter(pageAdapter);
        
        sideMenuButton = (LinearLayout)viewFragment.findViewById(R.id.sideMenu);
        sideMenuButton.setOnClickListener(this);
        sideMenuLayout = (LinearLayout)viewFragment.findViewById(R.id.SideMenuLayout);
        sideMenuLayout.setVisibility(View.INVISIBLE);
        
        generateData();

        // Loads the ads-removed flag from the "Quran" preferences under the key "surah_ayyah". It
        // defaults to false, so ads stay on; BookmarkFragment checks this flag before setting up
        // ads.
        QuranVariable.getInstance().isRemovedAds = getContext().getSharedPreferences("Quran", Context.MODE_PRIVATE).getBoolean("surah_ayyah", false);

        return viewFragment;
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	public void onClick(View view) {
		
		// The side menu button is checked first. Other rows are told apart by their tag, and views
		// without one are ignored.
		if (view.equals(sideMenuButton)) 
			toggleSideMenu();
		else if (view.getTag() != null) {
			
			Object tag = view.getTag();
			
			if (tag instanceof String)
			{
				String tagText = (String) tag;
				
				if(tagText.equals("Juz"))
				{
					TextView textView = (TextView) view.findViewById(R.id.ayyah_no);
					// The "All" row clears the juz filter and restores every surah. Any other juz
					// row holds a number from 1 to 30, parsed below.
					if (textView.getText().toString().equals("All")) { 
						selectedJuzz = 0;
				
						surahAdapter.clear();
						juzList.invalidateViews();
				        
				        ArrayList<Surah> surahs = QuranVariable.getInstance().listSurahs;
				        
				        for (int in = 0; in < surahs.size(); in++) {
				        	
				        	Surah surah = surahs.get(in);
				        	
				        	surahAdapter.add(surah);
				        }
					}
					else {
					
						int juz = Integer.parseInt(textView.getText().toString());
						
					selectedJuzz = juz;
					juzList.invalidateViews();
			
					surahAdapter.clear();
			        
			        ArrayList<Surah> surahs = QuranVariable.getInstance().listSurahs;
			        
			        for (int in = 0; in < surahs.size(); in++) {
			        	
			        	Surah surah = surahs.get(in);
			        	
			        	// Only surahs for which isInJuz reports the chosen juz are shown, so the
			        	// surah list stays narrowed until "All" is picked.
			        	if (surah.isInJuz(juz))
			        		surahAdapter.add(surah);
			        }
					}
			        
			        surahList.invalidateViews();
			        
				} else if (tagText.equals("Ayat")) {
					
					TextView textView = (TextView) view.findViewById(R.id.ayyah_no);
					
					QuranVariable.getInstance().ayyah = Integer.parseInt(textView.getText().toString());
					
					Log.w("AYAT CLICKED", "TEXT = " + textView.getText().toString());
					
					ayyahList.invalidateViews();
					// Setting page to -1 clears the page highlight, since page rows are numbered
					// from 1 and none matches "-1".
					QuranVariable.getInstance().page = -1;
					
					// When PAGE_STYLE is 1, the ayah is only recorded and highlighted, and the
					// reader is not opened.
					if (QuranVariable.getInstance().PAGE_STYLE != 1)
					{
						startActivity(new Intent(this.getActivity(), BacaQuranSurahActivityPotrait.class));
					}
				}
				else if (tagText.equals("Page")) {
					
					TextView textView = (TextView) view.findViewById(R.id.ayyah_no);
					
					// A page click only records and highlights the page; no activity is started
					// here.
					QuranVariable.getInstance().page = Integer.parseInt(textView.getText().toString());
					
					pageList.invalidateViews();
				}
			} else if (tag instanceof Surah) {
				
				Surah surah = (Surah) tag;
				
				// Surah.index is stored as is, the same value SurahAdapter compares for the
				// highlight.
				QuranVariable.getInstance().surah = surah.index;
				
				surahList.invalidateViews();
				
				// Without a juz filter, ayahs 1 to totalAyat of the surah are listed.
				if (selectedJuzz == 0) {
					
					ayyahAdapter.clear();
					
					for (int i = 1; i <= surah.totalAyat; i++) {
					
						ayyahAdapter.add(String.valueOf(i));
					
					}
				}
				else {
					ayyahAdapter.clear();
					
					// With a filter, the listed range runs from the surah.ayat entry at the juz's
					// index up to the next entry, inclusive, or up to totalAyat for the last
					// entry. For example, with ayat {1, 5, 9} and totalAyat 12, index 1 lists 5 to
					// 9 and index 2 lists 9 to 12.
					int juzzIndex = surah.juzzIndex(selectedJuzz);
					
					int ayyahstart = surah.ayat[juzzIndex];
					
					int ayyahend = juzzIndex < surah.ayat.length-1 ? surah.ayat[juzzIndex+1] : surah.totalAyat;
					
					for (int i=ayyahstart; i<=ayyahend; i++) {
						ayyahAdapter.add(String.valueOf(i));
					}
				}
			}
		}

	}
	
	public void toggleSideMenu()
	{
		if (sideMenuShowed) {
			sideMenuLayout.setVisibility(View.INVISIBLE);
			sideMenuShowed = false;
		}
		else {
			sideMenuLayout.setVisibility(View.VISIBLE);
			sideMenuShowed = true;
		}
	}
	
	private void generateData() {
		
		
		
		// Pages are added as the strings "1" up to the size of Page.listPage, so the highlight
		// compares against String.valueOf of the current page.
		for (int i = 1; i <= Page.listPage.size(); i++) {
			
			pageAdapter.add(String.valueOf(i));
			
		}
		
		// "All" comes first, so each juz row sits at the position equal to its number.
		juzAdapter.add("All");
		
		for (int i = 1; i <= 30; i++) {
			juzAdapter.add(String.valueOf(i));
		}
		
		ArrayList<Surah> surahs = QuranVariable.getInstance().listSurahs;
		
		for (int i = 0; i < surahs.size(); i++) {
			
			Surah surah = surahs.get(i);
			
			surahAdapter.add(surah);
		}
		
		// QuranVariable.surah and ayyah are one-based, so 1 is subtracted to get list positions. A
		// surah outside 1 to listSurahs.size() makes the get below throw.
		surahList.setSelection(QuranVariable.getInstance().surah-1);
		
		Surah surah = QuranVariable.getInstance().listSurahs.get(QuranVariable.getInstance().surah-1);
		
		
		ayyahAdapter.clear();
		for (int i = 1; i <= surah.totalAyat; i++)
			ayyahAdapter.add(String.valueOf(i));
		
		ayyahAdapter.notifyDataSetChanged();
		ayyahList.setSelection(QuranVariable.getInstance().ayyah-1);
	}
	
	class SurahAdapter extends ArrayAdapter<Surah> {
		
		public SurahAdapter(Context context, int textViewResourceId) {
			super(context, textViewResourceId);
		}
		
	 
	    public SurahAdapter(Context context, int resource, int textViewResourceId) {
			super(context, resource, textViewResourceId);
		}
	
		@Override
		public View getView(int index, View convertView, ViewGroup parent) {
			
			Surah surah = this.getItem(index);
			TextView textSurah;
	 
			// A row's click listener and colour are set only when it is inflated, and a recycled
			// row keeps them. The tag, however, is rewritten on every call, so onClick sees the
			// surah the row now shows.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.surah_box, null);
				
				textSurah = (TextView) convertView
						.findViewById(R.id.surahtitle);
				
				textSurah.setTextColor(getResources().getColorStateList(R.color.list_ayyah_color));
				
				convertView.setClickable(true);
				convertView.setFocusable(true);
				convertView.setOnClickListener(ChooseSurahFragment.this);
			} else {
				
				textSurah = (TextView) convertView.findViewById(R.id.surahtitle);
			}
			
			// The current surah gets the selected background. Others are reset to none, since a
			// recycled row may still carry it.
			if (surah.index == QuranVariable.getInstance().surah)
				convertView.findViewById(R.id.surahFrame).setBackgroundResource(R.drawable.surah_selected);
			else
				convertView.findViewById(R.id.surahFrame).setBackgroundResource(0);
	 
			textSurah.setText(surah.index + ". " + surah.surahName);
			
			convertView.setTag(surah);

	        return convertView;
		}
	}
	
	class JuzAdapter extends ArrayAdapter<String> {
		
		public JuzAdapter(Context context, int textViewResourceId) {
			super(context, textViewResourceId);
		}
		
	 
	    public JuzAdapter(Context context, int resource, int textViewResourceId) {
			super(context, resource, textViewResourceId);
		}
	
		@Override
		public View getView(int index, View convertView, ViewGroup parent) {
			
			String juz = this.getItem(index);
			
			TextView ayyahText;
	 
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.ayyah_box, null);
				
				ayyahText = (TextView) convertView
						.findViewById(R.id.ayyah_no);
				
				ayyahText.setGravity(Gravity.CENTER);
				ayyahText.setTextColor(getResources().getColorStateList(R.color.list_ayyah_color));
				
				convertView.setClickable(true);
				convertView.setFocusable(true);
				convertView.setOnClickListener(ChooseSurahFragment.this);
			} else {
				
				ayyahText = (TextView) convertView.findViewById(R.id.ayyah_no);
			}
			// The "All" row is highlighted while no filter is set; otherwise the row whose text
			// equals selectedJuzz is highlighted.
			if (juz.equals("All") && selectedJuzz==0)
				convertView.setBackgroundResource(R.drawable.surah_selected);
			else if (juz.equals(String.valueOf(selectedJuzz)))
				convertView.setBackgroundResource(R.drawable.surah_selected);
			else
				convertView.setBackgroundResource(0);
	 
			ayyahText.setText(juz);
			
			convertView.setTag("Juz");

	        return convertView;
		}
	}
	
	class AyyahAdapter extends ArrayAdapter<String> {
		
		public AyyahAdapter(Context context, int textViewResourceId) {
			super(context, textViewResourceId);
		}
		
	 
	    public AyyahAdapter(Context context, int resource, int textViewResourceId) {
			super(context, resource, textViewResourceId);
		}
	
		@Override
		public View getView(int index, View convertView, ViewGroup parent) {
			
			String ayat = this.getItem(index);
			TextView ayyahText;
	 
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.ayyah_box, null);
				
				ayyahText = (TextView) convertView
						.findViewById(R.id.ayyah_no);
				
				ayyahText.setGravity(Gravity.CENTER);
				ayyahText.setTextColor(getResources().getColorStateList(R.color.list_ayyah_color));
				
				convertView.setClickable(true);
				convertView.setFocusable(true);
				convertView.setOnClickListener(ChooseSurahFragment.this);
			} else {
				
				ayyahText = (TextView) convertView.findViewById(R.id.ayyah_no);
			}
			
			// Ayah rows compare their text with the current ayyah. This is the only place the
			// highlight is set, which is why onClick invalidates the list after changing ayyah.
			if (ayat.equals(String.valueOf(QuranVariable.getInstance().ayyah)))
				convertView.setBackgroundResource(R.drawable.ayyah_selected);
			else
				convertView.setBackgroundResource(0);
	 
			ayyahText.setText(ayat);
			
			convertView.setTag("Ayat");

	        return convertView;
		}
	}
	
	class PageAdapter extends ArrayAdapter<String> {
		
		public PageAdapter(Context context, int textViewResourceId) {
			super(context, textViewResourceId);
		}
		
	 
	    public PageAdapter(Context context, int resource, int textViewResourceId) {
			super(context, resource, textViewResourceId);
		}
	
		@Override
		public View getView(int index, View convertView, ViewGroup parent) {
			
			String page = this.getItem(index);
			TextView pageText;
	 
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.ayyah_box, null);
				
				pageText = (TextView) convertView
						.findViewById(R.id.ayyah_no);
				
				pageText.setGravity(Gravity.CENTER);
				pageText.setTextColor(getResources().getColorStateList(R.color.list_surah_color));
				
				convertView.setClickable(true);
				convertView.setFocusable(true);
				convertView.setOnClickListener(ChooseSurahFragment.this);
			} else {
				
				pageText = (TextView) convertView.findViewById(R.id.ayyah_no);
			}
			
			// Page rows use a background colour rather than a drawable, reset to 0 on rows that do
			// not match.
			if (page.equals(String.valueOf(QuranVariable.getInstance().page)))
				convertView.setBackgroundColor(0x77F3D4B1);
			else
				convertView.setBackgroundColor(0);
	 
			pageText.setText(page);
			
			convertView.setTag("Page");

	        return convertView;
		}
	}
}
