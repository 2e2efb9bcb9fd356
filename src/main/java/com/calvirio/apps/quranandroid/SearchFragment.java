/*
 * Lets the user search the translation text of all 114 surahs and shows the hits in an expandable
 * list, with ad rows mixed in when ads are enabled. performSearch scans each surah's translated
 * verses and makes one SearchHeader per surah with at least one hit, with a SearchChildren snippet
 * per matching verse. It then asks the ad placer for ads, and onAdsLoaded inserts ad headers into
 * the same searchResult list that SearchAdapter reads. onResume strips those ad headers before
 * loading ads again, so they do not pile up. Tapping a hit stores its surah and verse in the
 * shared QuranVariable and opens the reader.
 */
package com.calvirio.apps.quranandroid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvirio.apps.quran.R;
import com.calvirio.apps.quranandroid.entity.QuranVariable;
import com.calvirio.apps.quranandroid.portrait.BacaQuranSurahActivityPotrait;
import com.calvirio.apps.quranandroid.utils.Log;
import com.calvirio.apps.quranandroid.utils.QuranGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.lanmenex.rfp.android.sdk.RFP;
import jp.lanmenex.rfp.android.sdk.instream.InstreamAdViewBinderImpl;
import jp.lanmenex.rfp.android.sdk.instream.RFPInstreamAdPlacer;
import jp.lanmenex.rfp.android.sdk.instream.RFPInstreamAdPlacerListener;
import jp.lanmenex.rfp.android.sdk.model.RFPInstreamInfoModel;

public class SearchFragment extends Fragment implements ExpandableListView.OnChildClickListener, RFPInstreamAdPlacerListener {
	private static final String tag = "SearchFragment";

	EditText editText;
	ExpandableListView listView;
	LayoutInflater inflater;
	/**
	 * Holds both surah headers (adsModel null) and ad headers (adsModel set), in display order;
	 * the adapter reads this list directly.
	 */
	protected ArrayList<SearchHeader> searchResult = new ArrayList<SearchHeader>();
	private static final String TAG_DEFAULT = "TAG_DEFAULT";
	SearchAdapter adapter = new SearchAdapter();
	/**
	 * Snippet window length in characters, measured from the space chosen before the match, not
	 * from the match itself.
	 */
	private static final int sentenceSize = 45;
	private RFPInstreamAdPlacer adPlacer = null;
	
	@Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Kept so the adapter can inflate group and child rows later.
		this.inflater = inflater;
		View v = inflater.inflate(R.layout.search_fragment, container, false);
		editText = (EditText) v.findViewById(R.id.editSearch);
		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean result = false;
				// Only the keyboard's search action starts a search; other editor actions return
				// false and keep their default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					
					performSearch(editText.getText().toString());
					result = true;
				}
				return result;
			}
		});
		listView = (ExpandableListView) v.findViewById(R.id.expandableListView1);
		listView.setOnChildClickListener(this);
		listView.setAdapter(adapter);
		
		// The ad placer stays null when ads are removed, and the later null checks on adPlacer
		// depend on that.
		if(!QuranVariable.getInstance().isRemovedAds) {
			setupSDK();
		}
		return v;
	}
	@Override
	public void onResume() {
		super.onResume();
		// Old ad headers are dropped first, so the loadAd below inserts a fresh set rather than
		// adding to the existing ones.
		clearAds();
		adapter.notifyDataSetChanged();
		if(this.adPlacer!=null) {
			if(!QuranVariable.getInstance().isRemovedAds) {
				adPlacer.loadAd();
				
			}
			
		}
	}

	private void setupSDK() {
		// Requests four ads, one per listed position; the count passed below is the list size.
		final List<Integer> positionList = new ArrayList<Integer>(Arrays.asList(3, 5, 8, 12)); // 位置リスト

		adPlacer = RFP.createInstreamAdPlacer(getActivity().getApplicationContext(), getString(R.string.freak_adspot_id),
				positionList.size(), positionList);

		// Ad rows reuse the search_view layout and keep an AdViewHolder in the view tag, which
		// bindAdData then reads back.
		InstreamAdViewBinderImpl helloFreakBinder = new InstreamAdViewBinderImpl(getActivity().getApplicationContext()) { // アドレイアウト指定用
			@Override
			public View createView(ViewGroup parent, int presentableAdRepeatInterval) {
				View answer = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.search_view, parent, false);
				AdViewHolder vh = new AdViewHolder(answer);
				answer.setTag(vh);
				return answer;
			}
			@Override
			public void bindAdData(View adView, RFPInstreamInfoModel adData) {
				Log.w(tag, " == adData = " + adData);
				AdViewHolder vh = (AdViewHolder) adView.getTag();
				Log.w(tag, " == Holder = " + vh + "   adData = " + adData);
				vh.setData(adData);
			}
		};
		adPlacer.registerAdViewBinder(helloFreakBinder);
		adPlacer.setAdListener(this);
	}
	/**
	 * Maps an ad onto search_view's three text fields: the number field shows "ads", the bookmark
	 * field shows the ad content, and the delete field shows the advertiser name.
	 */
	static class AdViewHolder { // アドレイアウトクラス例
		TextView advertiserName;
		TextView adText;
		TextView adSponsoredLabel;

		public AdViewHolder(View convertView) {
			this.advertiserName = (TextView) convertView.findViewById(R.id.textNumber);
			this.adText = (TextView) convertView.findViewById(R.id.TextBookmark);
			this.adSponsoredLabel = (TextView) convertView.findViewById(R.id.textDelete);

		}
		void setData(RFPInstreamInfoModel adData) {
			this.advertiserName.setText("ads");
			this.adText.setText(adData.content());
			String ads2 = adData.displayedAdvertiser();
			// A null or empty advertiser name leaves the label's existing text unchanged.
			if (ads2 != null && ads2.length() > 0) {
				this.adSponsoredLabel.setText(ads2);
			}
		}
	}
	@Override
	public void onAdMainImageLoaded(String imgUrl) {
		
	}
	@Override
	public void onAdIconImageLoaded(String imgUrl) {
		
	}
	@Override
	public void onAdsLoadedFail(String adSpotId) {
		
	}
	@Override
	public void onAdImageLoadedFail(String adSpotId, String errStr) {
		
	}
	@Override
	public void onAdClicked(String adSpotId) {
		
	}
	
	
	public void performSearch(String str) {
		
		// The old results are cleared up front, ad headers included; notifyDataSetChanged further
		// down refreshes the list once the scan is finished.
		searchResult.clear();
		InputMethodManager imm =(InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		Log.w(tag, "performSearch : " + str);
		// Surahs are numbered 1 to 114, so i + 1 is passed on, and z + 1 below is the verse
		// number.
		for (int i = 0; i < 114; i++) {
			SearchHeader entity = null;
			ArrayList<String> arrSurah = QuranGenerator.getTranslations(getActivity(), i + 1,
					QuranVariable.getInstance().translasiLanguage);
			Log.w(tag, "Count : " + arrSurah.size());
			for (int z = 0; z < arrSurah.size(); z++) {
				String currentStr = arrSurah.get(z);
				// The match ignores case because both sides are lowercased, while the highlighted
				// text is cut from the original string so its case is kept.
				int pos = currentStr.toLowerCase().indexOf(str.toLowerCase());
				if (pos == -1) {
					continue;
				}
				// A header is created lazily on the first hit, so surahs with no hits never
				// appear.
				if (entity == null) {
					entity = new SearchHeader(i + 1);
					searchResult.add(entity);
				}
				
				// Looks for a space about 22 characters before the match. Example: with pos 30 the
				// backward search starts at index 8; with pos 10 it starts at 8; with pos 1 it
				// starts at -1, finds nothing, and first_space becomes 0.
				int first_space = currentStr.lastIndexOf(" ", pos - 22 > 0 ? pos - 22 : pos - 2);
				
				if (first_space < 0) {
					first_space = 0;
				}
				
				// The leading "..." appears only when the snippet starts after the beginning of
				// the verse; the space at first_space is kept in the text.
				String before_text = (first_space>0?"...":"") + currentStr.substring(first_space, pos);
				
				// Looks for the first space after first_space + 45. Example: first_space 8 in a
				// 200-character verse starts the search at 53; if fewer than 45 characters remain,
				// it searches from the length, finds nothing, and the fallback below takes over.
				int last_space = currentStr.indexOf(" ", (currentStr.length()-first_space > sentenceSize ? first_space+sentenceSize : currentStr.length()));
				// With no space found, the end falls back to the length and no trailing "..." is
				// added.
				if (last_space <=0) {
					last_space = currentStr.length();
				}
				String after_text = "";
				// When the snippet ends before the match does, after_text stays empty; the
				// trailing "..." is added only when cut text remains.
				if(pos + str.length()<last_space) {
					after_text = currentStr.substring(pos + str.length(), last_space) 
							+ (last_space<currentStr.length()-1?"...":"");
				}
				String textStr = currentStr.substring(pos, str.length() + pos);
				entity.allChildren.add(new SearchChildren(i + 1, z + 1, textStr, before_text, after_text));
			
			}
		}
		adapter.notifyDataSetChanged();
		// Ads are loaded only after the results exist, because onAdsLoaded places ads between
		// existing headers.
		if(adPlacer!=null) {
			adPlacer.loadAd();
		}
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		SearchChildren entity = adapter.getChild(groupPosition, childPosition);
		Log.w(tag, "ON CLICK CLICK " + entity.surrah + ":" + entity.ayyah);
		// The chosen surah and verse are stored in the shared QuranVariable before the reader
		// activity starts.
		QuranVariable.getInstance().surah = entity.surrah;
		QuranVariable.getInstance().ayyah = entity.ayyah;
		startActivity(new Intent(getActivity(), BacaQuranSurahActivityPotrait.class));
		return false;
	}
	@Override
	public void onAdsLoaded(List<? extends RFPInstreamInfoModel> itemList) {
		if (!QuranVariable.getInstance().isRemovedAds) {
			final List<? extends RFPInstreamInfoModel> list = itemList;
			
			// Ads go in at group indexes 1, 6, 11 and so on, stopping once the index passes the
			// current size. Example: with 3 headers, one ad goes in at 1 (size becomes 4), then 6
			// > 4 stops the loop.
			int z = 1;
			for(RFPInstreamInfoModel ads : list) {
				Log.w(tag, "" + list.size() + " == Loop " + z + " " + searchResult.size());
				if(z>searchResult.size()) {
					break;
				}
				searchResult.add(z, new SearchHeader(ads));
				z+=5;
				
			}
			adapter.notifyDataSetChanged();
		}
	
		
	}
	public void clearAds() {
		// Walks backwards so that removing an entry does not shift the indexes still to be
		// visited.
		for(int z = searchResult.size()-1;z>=0;z--) {
			SearchHeader header = searchResult.get(z);
			if(header.adsModel!=null) {
				searchResult.remove(z);
			}
		}
	}
	/**
	 * SEARCH HEADER
	 */
	protected class SearchHeader {
		
		
		public int surahInt;
		public RFPInstreamInfoModel adsModel = null;
		
		public SearchHeader(int surahInt) {
			this.surahInt = surahInt;
		}
		public SearchHeader(RFPInstreamInfoModel adsModel) {
			this.adsModel = adsModel;
		}
		/**
		 * Stays empty for ad headers, so ad groups have no children.
		 */
		public ArrayList<SearchChildren> allChildren = new ArrayList<SearchFragment.SearchChildren>();
	}

	protected class SearchChildren {
		public int surrah;
		public int ayyah;
		public String textString;
		public String after;
		public String prev;

		public SearchChildren(int surrah, int ayyah, String str, String before_text, String after_text) {
			this.surrah = surrah;
			this.ayyah = ayyah;
			
			this.prev = before_text;
			this.after = after_text;
			this.textString = str;
			
		}
	}

	/**
	 * SEARCH ADAPTER
	 */
	class SearchAdapter extends BaseExpandableListAdapter {

		@Override
		public View getGroupView(int position, boolean isExpanded, View convertView, ViewGroup parent) {
			SearchHeader e = getGroup(position);
			if(e.adsModel!=null) {
				// Ad groups get their view from the ad placer, which only exists when ads were set
				// up.
				convertView = adPlacer.placeAd(e.adsModel, null, parent);
			} else {
				TextView textNumber;
				TextView textBookmark;
				TextView textAyyahCount;
				// A recycled view is reused only if it carries TAG_DEFAULT; ad rows carry an
				// AdViewHolder tag and must not be rebound as surah rows.
				if (convertView == null || !TAG_DEFAULT.equals(convertView.getTag())) {
					convertView = inflater.inflate(R.layout.search_view, null);
					textNumber = (TextView) convertView.findViewById(R.id.textNumber);
					textBookmark = (TextView) convertView.findViewById(R.id.TextBookmark);
					textAyyahCount = (TextView) convertView.findViewById(R.id.textDelete);
					convertView.setTag(TAG_DEFAULT);
				} else {
					textBookmark = (TextView) convertView.findViewById(R.id.TextBookmark);
					textNumber = (TextView) convertView.findViewById(R.id.textNumber);
					textAyyahCount = (TextView) convertView.findViewById(R.id.textDelete);
				}
				textAyyahCount.setText(e.allChildren.size() + " " + "ayyah");
				textNumber.setText("" + e.surahInt);
				
				// The surah name is looked up by index surahInt - 1 in listSurahs.
				String textTwo = "<font color=#7f5e16>" + e.surahInt +". "  + QuranVariable.getInstance().listSurahs.get(e.surahInt - 1).surahName
						+ "</font>";
				textBookmark.setText(Html.fromHtml(textTwo));
			}
			
			return convertView;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
				ViewGroup parent) {
			SearchChildren e = getChild(groupPosition, childPosition);
			TextView textAyyah;
			TextView textNumber;
			// Padding, colour and visibility changes are applied only to newly inflated rows;
			// recycled rows already have them.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.bookmarksview, null);
				textNumber = (TextView) convertView.findViewById(R.id.textNumber);
				textNumber.setBackgroundResource(0);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				
				lp.gravity = Gravity.CENTER_VERTICAL;
				
				textNumber.setLayoutParams(lp);
				textNumber.setPadding(0, 0, 1, 0);
				textAyyah = (TextView)convertView.findViewById(R.id.TextBookmark);
				textAyyah.setTextColor(getResources().getColorStateList(R.color.list_ayyah_color));
				convertView.findViewById(R.id.textDelete).setVisibility(View.GONE);
				convertView.findViewById(R.id.imageSearchChild).setVisibility(View.VISIBLE);
			} else {
				textAyyah = (TextView) convertView.findViewById(R.id.TextBookmark);
				textNumber = (TextView) convertView.findViewById(R.id.textNumber);
			}
			
			textNumber.setText(e.ayyah + ". ");
			// The text before and after the match is grey and the matched text is red;
			// Html.fromHtml turns the font tags into styled text.
			String before = "<font color=#454545>" + e.prev + "</font>";
			String textShow =before + "<font color=#ea0a0a>" + e.textString+ "</font>" ;
					
			String stringFinal = textShow + "<font color=#454545>" + e.after + "</font>";
			textAyyah.setText(Html.fromHtml(stringFinal));
			return convertView;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return searchResult.get(groupPosition).allChildren.size();
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return 0;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public SearchChildren getChild(int groupPosition, int childPosition) {
			return searchResult.get(groupPosition).allChildren.get(childPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			return 0;
		}

		@Override
		public int getGroupCount() {
			return searchResult.size();
		}

		@Override
		public SearchHeader getGroup(int groupPosition) {
			return searchResult.get(groupPosition);
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}

	
}
