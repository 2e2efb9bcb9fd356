/*
 * Searches the translation text of every surah for a typed phrase and shows the hits as an
 * expandable list, with one group per surah and the matching ayahs as its children. The search key
 * of the search box stores the query in the QuranVariable singleton and calls performSearch, which
 * rebuilds searchResult and notifies the inner adapter. The adapter reads that same list for every
 * group and child view. Tapping a child writes its surah, ayah and group position back into the
 * singleton and asks RootActivity to open the reading screen. onCreateView must run before
 * performSearch, because the search uses editText and listView.
 */
package org.cocos2dx.cpp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calvirio.apps.quran.R;

import java.util.ArrayList;

import org.cocos2dx.cpp.utils.TWSLog;

/**
 * A simple {@link Fragment} subclass.
 */
@SuppressLint("SetTextI18n")
public class SearchFragment extends Fragment implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener{

	private static final String tag = "SearchFragment";
	EditText editText;
	ExpandableListView listView;
	
	/**
	 * Filled by performSearch and read by the adapter by position, so a group position is an index
	 * into this list, not a surah number.
	 */
	protected ArrayList<SearchHeader> searchResult = new ArrayList<SearchFragment.SearchHeader>();
	
	SearchResultAdapter adapter = new SearchResultAdapter();
	LayoutInflater inflater;

	/**
	 * Target snippet width in characters; half of it, 22 with integer division, is the context
	 * kept before a match.
	 */
	private static final int sentenceSize = 45;
	
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		
		// Adapter positions map straight onto searchResult, so this is the hit the user tapped.
		SearchChildren searchChildren = adapter.getChild(groupPosition, childPosition);
		TWSLog.warn(tag, "ON CLICK CLICK "+searchChildren.surrah+":"+searchChildren.ayyah);
		
		QuranVariable.getInstance().surah = searchChildren.surrah;
		QuranVariable.getInstance().ayyah = searchChildren.ayyah;
		// Stored so the next performSearch can select and expand this group again when the
		// fragment is shown.
		QuranVariable.getInstance().lastExpandGroup = groupPosition;
		
		((RootActivity)getActivity()).goToRead();
		return false;
	}

	public SearchFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.fragment_search, container, false);
		editText = rootView.findViewById(R.id.editSearch);
		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the keyboard's search action runs a query; other editor actions return
				// false so their default handling proceeds.
				if(actionId==EditorInfo.IME_ACTION_SEARCH ){
					QuranVariable.getInstance().lastSearchText = editText.getText().toString();
					performSearch(QuranVariable.getInstance().lastSearchText );	
					return true;
				}
				return false;
			}
		});
		
		listView = rootView.findViewById(R.id.expandableListView1);
		listView.setOnChildClickListener(this);
		listView.setAdapter(adapter);
		
		// Reruns the query kept in the singleton, so returning to this screen shows the previous
		// results; a null query means nothing has been searched yet.
		if(savedInstanceState == null && QuranVariable.getInstance().lastSearchText!=null)
			performSearch(QuranVariable.getInstance().lastSearchText);
		return rootView;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		TWSLog.warn("SEARCH FRG", "===== GROUP CLIKCED "+groupPosition);
		parent.expandGroup(groupPosition);
		return false;
	}
	
	public void performSearch(String theSearchedText){
		// Clearing first makes each call replace the old results instead of adding to them.
		searchResult.clear();
		InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the soft keyboard tied to the search box, which needs editText, so onCreateView
		// must already have run.
		inputManager.hideSoftInputFromWindow(editText.getWindowToken() , InputMethodManager.HIDE_NOT_ALWAYS);
		TWSLog.warn(tag, "== performSearch : "+theSearchedText);
		
		// Walks surah numbers 1 to 114 and loads each surah's translation lines in the currently
		// chosen language.
		for(int index=0;index<114;index++){
			
			SearchHeader searchHeader = null;
			int surah = index+1;
			
			final ArrayList<String> surahTranslation = QuranGenerator.getTranslations(getActivity(), surah , QuranVariable.getInstance().translasiLanguage);
			
			// A downloaded file with too few lines gives null and is skipped.
			for(int indexAyyah=0;surahTranslation != null && indexAyyah<surahTranslation.size();indexAyyah++){
				String ayyahString = surahTranslation.get(indexAyyah);
				// Matching ignores case and takes only the first hit in a line, so one ayah gives
				// at most one child. An empty query is found at index 0 of every line, which makes
				// every ayah a result.
				int indexOf = ayyahString.toLowerCase().indexOf(theSearchedText.toLowerCase());
				if(indexOf!=-1){
					// Groups are created on the first hit, so surahs with no match get no header.
					if(searchHeader ==null){
						searchHeader = new SearchHeader(surah);
						searchResult.add(searchHeader);
					}
					// The snippet starts about 22 characters before the match and then steps back
					// to a space. For a match at 30 the start is 8, then the last space at or
					// before 8. When the match lies within the first 22 characters the start
					// becomes indexOf-2, for example 20 for a match at 22. If no space comes
					// before it, lastIndexOf gives -1 and the start drops to 0.
					int startIndexOfString = indexOf-(sentenceSize/2);
					if(startIndexOfString<=0){
						startIndexOfString = indexOf-2;
					}
					startIndexOfString = ayyahString.lastIndexOf(" ", startIndexOfString);
					if(startIndexOfString<0)
						startIndexOfString = 0;
					// The ellipsis marks trimmed text only when the snippet does not begin at the
					// start of the line; a space found above stays at the front of the snippet.
					String substringBefore = (startIndexOfString>0?"...":"")+ayyahString.substring(startIndexOfString, indexOf);
					
					int lastIndexOfString = 0;
					// The end sits about 45 characters past the start. It is pushed forward to the
					// next space so a word is not cut. With no space, it falls back to the length.
					if((ayyahString.length() - startIndexOfString)>sentenceSize)
						lastIndexOfString = startIndexOfString+sentenceSize;
					else
						lastIndexOfString = ayyahString.length();
					
					// For a 100-character line with start 8, the end is 53; with the next space at
					// 55, the snippet ends at 55.
					lastIndexOfString = ayyahString.indexOf(" ", lastIndexOfString);
					if(lastIndexOfString<=0)
						lastIndexOfString = ayyahString.length();
					String substringAfter = "";
					int nextIndex = indexOf + theSearchedText.length();
					// When the window ends before the match does, nothing follows the match. The
					// trailing ellipsis is added only when the end lies before the last character;
					// in the example, 55 < 99 adds it.
					if (nextIndex<lastIndexOfString) {
						substringAfter = ayyahString.substring(nextIndex, lastIndexOfString) + (lastIndexOfString < ayyahString.length()-1?"..." : "");
					}
					
					String substringString = ayyahString.substring(indexOf, indexOf+theSearchedText.length());
					// Ayah numbers are 1-based, hence indexAyyah+1; the matched text is cut from
					// the line itself, so it keeps its original case.
					SearchChildren childrens = new SearchChildren(surah, indexAyyah+1, substringString, substringBefore, substringAfter);
					searchHeader.allChildren.add(childrens);
				}
			}
			
		}
		
		adapter.notifyDataSetChanged();
		try {
			// Restores the group last opened through onChildClick; a negative value means there is
			// none. Any exception raised here is caught and ignored, which leaves the list as it
			// is.
			if (QuranVariable.getInstance().lastExpandGroup >= 0) {
				listView.setSelection(QuranVariable.getInstance().lastExpandGroup);
				listView.expandGroup(QuranVariable.getInstance().lastExpandGroup);
			}
		}
		catch (Exception ex){

		}
	}

	/**
	 * Exposes searchResult to the ExpandableListView without keeping data of its own, so it must
	 * be notified after every change to that list.
	 */
	class SearchResultAdapter extends BaseExpandableListAdapter{

		@Override
		public SearchChildren getChild(int groupPosition, int childPosition) {
			SearchChildren searchChildren = searchResult.get(groupPosition).allChildren.get(childPosition);
			return searchChildren;
		}

		@Override
		public SearchHeader getGroup(int groupPosition) {
			return searchResult.get(groupPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			// Every child reports id 0, and hasStableIds returns false.
			return 0;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			SearchChildren child = getChild(groupPosition, childPosition);
			if(convertView==null){
				// Rows are reused when the list passes back an earlier view, so every field is set
				// again below.
				convertView = inflater.inflate(R.layout.child_box_search, parent, false);
			}
			final TextView textAyat = convertView.findViewById(R.id.textAyat);
			final TextView nomerAjaTextView = convertView.findViewById(R.id.nomerAja);
			nomerAjaTextView.setText(""+child.ayyah);
			
			// Builds the snippet as HTML, with the context in black and the match in bold red,
			// then turns it into a styled span with Html.fromHtml.
			String htmlString = "<font color=#000000>"+child.prev+"</font>";
			htmlString += "<font color=#ff0000><b>"+child.textString+"</b></font>";
			htmlString += "<font color=#000000>"+child.after+"</font>";
			Spanned fromHtml = Html.fromHtml(htmlString);
			textAyat.setText(fromHtml);
			
			return convertView;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return searchResult.get(groupPosition).allChildren.size();
		}

		@Override
		public int getGroupCount() {
			return searchResult.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			SearchHeader searchHeader = getGroup(groupPosition);
			
			View groupView = null;
			if(convertView==null)
				groupView = inflater.inflate(R.layout.surah_box_search, null);
			else
				groupView = convertView;
			final TextView ayyahCount = groupView.findViewById(R.id.ayyahCount);
			final TextView surahText = groupView.findViewById(R.id.textAyat);
			final View rootLayout = groupView.findViewById(R.id.root);
			final TextView indicator = groupView.findViewById(R.id.indicator);

			indicator.setText(isExpanded?"▲":"▼");
			ayyahCount.setText(""+searchHeader.allChildren.size()+" ayyah");
			// surahInt is 1-based while listSurahs is indexed from 0, hence the -1.
			String surahName = searchHeader.surahInt+". "+QuranVariable.getInstance().listSurahs.get(searchHeader.surahInt-1).surahName;
			surahText.setText(surahName);
			
			return groupView;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}
	
	/**
	 * One result group per surah; surahInt is 1-based and allChildren keeps the hits in ayah
	 * order.
	 */
	protected class SearchHeader{
		public int surahInt;
		public ArrayList<SearchChildren> allChildren = new ArrayList<SearchFragment.SearchChildren>(); 
		public SearchHeader(int surah) {
			this.surahInt = surah;
		}
	}
	/**
	 * One matched ayah, holding its 1-based surah and ayah numbers, the matched text, and the
	 * context before and after it as already trimmed by performSearch.
	 */
	protected class SearchChildren{
		public String textString;
		public int surrah;
		public int ayyah;
		public String prev;
		public String after;
		public SearchChildren(int surrah, int ayyah,String text, String prev, String after) {
			this.surrah = surrah;
			this.ayyah = ayyah;
			this.prev = prev;
			this.after = after;
			this.textString = text;
		}
	}

}
