/*
 * Shows the user's saved bookmarks, each a surah and ayah pair, in a list that also holds
 * sponsored rows unless ads are turned off. loadBookMarks parses one string from the
 * "MQ_BOOKMARKS" preferences into bookmarkArr, and saveAllBookmarks writes back only the non-ad
 * entries. The ad placer adds ad entries through onAdsLoaded. BookmarkAdapter draws ad entries
 * through the placer and bookmark entries from the bookmarksview layout. onResume reloads
 * bookmarks before asking for ads, so each new round of ads goes among fresh rows.
 */
package com.calvirio.apps.quranandroid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calvirio.apps.quran.R;
import com.calvirio.apps.quranandroid.entity.BookmarkEntity;
import com.calvirio.apps.quranandroid.entity.QuranVariable;
import com.calvirio.apps.quranandroid.portrait.BacaQuranSurahActivityPotrait;
import com.calvirio.apps.quranandroid.utils.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.lanmenex.rfp.android.sdk.RFP;
import jp.lanmenex.rfp.android.sdk.instream.InstreamAdViewBinderImpl;
import jp.lanmenex.rfp.android.sdk.instream.RFPInstreamAdPlacer;
import jp.lanmenex.rfp.android.sdk.instream.RFPInstreamAdPlacerListener;
import jp.lanmenex.rfp.android.sdk.model.RFPInstreamInfoModel;

public class BookmarkFragment extends Fragment implements AdapterView.OnItemClickListener,RFPInstreamAdPlacerListener {
	
	/**
	 * Tag that marks a bookmark row view. Only views carrying it are reused as bookmark rows, so
	 * views made for ads are never recycled into them.
	 */
	private static final String TAG_DEFAULT = "TAG_DEFAULT";
	private static final String tag = "BookmarkFragment";
	/**
	 * Holds bookmark entries and ad entries in display order; an entry is an ad when its adsModel
	 * is non-null. The adapter, the click handler and both storage methods all index into this
	 * list.
	 */
	ArrayList<BookmarkEntity> bookmarkArr = new ArrayList<BookmarkEntity>();
	ListView bookmarkList;
	BookmarkAdapter adapter = new BookmarkAdapter();
	LayoutInflater inflater;
	private RFPInstreamAdPlacer adPlacer = null;
	
	public BookmarkFragment( ) {
		super();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;
        View viewFragment = (View) inflater.inflate(R.layout.bookmark_fragment, container, false);
		
        bookmarkList = (ListView) viewFragment.findViewById(R.id.listViewBookmark);
        bookmarkList.setOnItemClickListener(this);
        bookmarkList.setAdapter(adapter);
        // The ad SDK is set up only when the shared flag keeps ads; ChooseSurahFragment loads that
        // flag from preferences.
        if(!QuranVariable.getInstance().isRemovedAds){
            setupSDK();
        }
        LayoutInflater inflat = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return viewFragment;
	}
	
	@Override
	public void onResume() {
		// Reloading clears the list first, which also drops the ads of the last round before the
		// next request.
		loadBookMarks();
		if (adPlacer != null && !QuranVariable.getInstance().isRemovedAds) {
			adPlacer.loadAd();
		}
		super.onResume();
	}
	
	private void setupSDK() {
		// The SDK is initialised before the placer is created, and the binder and listener are
		// registered before loadAd, so results reach onAdsLoaded and can be drawn.
		RFP.init(getActivity(), getString(R.string.freak_media_id));

		List<Integer> positionList = new ArrayList<>(Arrays.asList(3, 5, 8, 12));
		adPlacer = RFP.createInstreamAdPlacer(
				getActivity().getApplicationContext(),
				getString(R.string.freak_adspot_id),
				positionList.size(),
				positionList
		);

		InstreamAdViewBinderImpl adViewBinder = new InstreamAdViewBinderImpl(getActivity().getApplicationContext()
		) {
			@Override
			public View createView(ViewGroup parent, int index) {
				// Ad rows reuse the bookmark row layout. An AdViewHolder2 is kept in the view's
				// tag so bindAdData can find its text views.
				View view = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.bookmarksview, parent, false);
				AdViewHolder2 holder = new AdViewHolder2(view);
				view.setTag(holder);
				return view;
			}

			@Override
			public void bindAdData(View view, RFPInstreamInfoModel adData){
				Log.w(tag,  " == adData = "+adData);
				AdViewHolder2 holder = (AdViewHolder2) view.getTag();
				Log.w(tag,  " == Holder = "+holder+"   adData = "+adData);

				holder.setData(adData);
			}
		};
		adPlacer.registerAdViewBinder(adViewBinder);
		adPlacer.setAdListener(this);
		adPlacer.loadAd(); // begin the ad loading process
	}
	
	public void loadBookMarks() {
		// Bookmarks are stored as one string of "surah,ayat" pairs joined by the letter A. For
		// example, bookmarks (2,5) and (18,10) are stored as "2,5A18,10" and parsed back into two
		// entries.
		SharedPreferences settings = getActivity().getSharedPreferences("MQ_BOOKMARKS", Context.MODE_PRIVATE);
		
		// The list is rebuilt from the stored data, so the rows of deleted bookmarks and the ads
		// among them go too.
		bookmarkArr.clear();
		if(settings.contains("bookmarks")){
			String bookmarksDataString = settings.getString("bookmarks", "");
			if (bookmarksDataString.length() > 0) {
			
			
			String[] bookmarks_value = bookmarksDataString.split("A");
			System.out.println("split.length : " + bookmarks_value.length);
			for(int i = 0; i < bookmarks_value.length; i++) {
				String[] value = bookmarks_value[i].split(",");
				
				// A piece with fewer than two comma-separated fields, such as an empty piece, is
				// skipped; a non-numeric field makes parseInt throw.
				if (value.length >= 2) {
					BookmarkEntity bookmarkData = new BookmarkEntity(Integer.parseInt(value[0]), Integer.parseInt(value[1]));
					bookmarkArr.add(bookmarkData);
				}
			}
			}
		}
		// Runs even when nothing was stored, so an empty or missing preference shows an empty
		// list.
		adapter.notifyDataSetChanged();
	}
	
	public void saveAllBookmarks() {
		String bookmarksDataString = "";
		for (int i = 0; i < bookmarkArr.size(); i++) {
			BookmarkEntity item = bookmarkArr.get(i);
			// Ad entries are skipped so that only bookmarks are persisted.
			if(item.adsModel==null){
				if (i > 0)
					bookmarksDataString += "A";
				bookmarksDataString += item.surah + "," + item.ayat;
			}
		}

		SharedPreferences settings = getActivity().getSharedPreferences("MQ_BOOKMARKS", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = settings.edit();
		edit.putString("bookmarks", bookmarksDataString);
		edit.commit();
		
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int pos, long id) {
		BookmarkEntity entity = bookmarkArr.get(pos);
		Log.w(tag,"Clicked on Pos " + pos + " Surah : " + entity.surah + ":" + entity.ayat);
		// The reader receives the stored surah plus one. ChooseSurahFragment treats
		// QuranVariable.surah as a one-based index into listSurahs.
		QuranVariable.getInstance().surah = entity.surah+1;
		QuranVariable.getInstance().ayyah = entity.ayat;
		startActivity(new Intent(this.getActivity(), BacaQuranSurahActivityPotrait.class));
	}


	@Override
	public void onAdsLoaded(List<? extends RFPInstreamInfoModel> ads) {
		if(!QuranVariable.getInstance().isRemovedAds) {
			// Ads of an earlier load make way for this one's.
			for (int i = bookmarkArr.size() - 1; i >= 0; i--)
				if (bookmarkArr.get(i).adsModel != null)
					bookmarkArr.remove(i);
			// Ads go in at positions 1, 5, 9 and so on, each insert shifting the later rows. The
			// loop stops once the position passes the list size. For example, with six bookmarks
			// and three ads, the first ad lands at 1 (size 7), the second at 5 (size 8), and the
			// third is dropped because 9 exceeds 8.
			int index = 1;
			for (RFPInstreamInfoModel ad : ads) {
				if (index > bookmarkArr.size()) {
					break;
				}
				bookmarkArr.add(index, new BookmarkEntity(ad));
				index += 4;
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onAdMainImageLoaded(String url) {
	}

	@Override
	public void onAdIconImageLoaded(String url) {
	}

	@Override
	public void onAdsLoadedFail(String s) {
	}

	@Override
	public void onAdImageLoadedFail(String s, String s1) {
	}

	@Override
	public void onAdClicked(String redirectURL) {
		Log.w(tag,"onAdClicked:redirectURL" + redirectURL);
	}

	/**
	 * Maps an ad onto the three text views of a bookmark row. The number slot shows "ads" and the
	 * text slot shows the ad content. The delete slot shows the advertiser name, and is left
	 * untouched when that name is null or empty.
	 */
	static class AdViewHolder2 {

		TextView advertiserName;
		TextView adText;
		TextView adSponsoredLabel;

		public AdViewHolder2(View convertView) {
			advertiserName = (TextView) convertView.findViewById(R.id.textNumber);
			adText = (TextView) convertView.findViewById(R.id.TextBookmark);
			adSponsoredLabel = (TextView) convertView.findViewById(R.id.textDelete);
		}

		void setData(RFPInstreamInfoModel intent) {
			advertiserName.setText("ads");
			adText.setText(intent.content());

			String advertiser = intent.displayedAdvertiser();
			if (advertiser != null && advertiser.length() > 0) {
				adSponsoredLabel.setText(advertiser);
			}
		}
	}

	class BookmarkAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return bookmarkArr.size();
		}

		@Override
		public BookmarkEntity getItem(int pos) {
			return bookmarkArr.get(pos);
		}

		@Override
		public long getItemId(int pos) {
			return 0;
		}

		@Override
		public View getView(final int pos, View convertView, ViewGroup parent) {
			BookmarkEntity item = getItem(pos);
			View convert = convertView;
			if(item.adsModel!=null) {
				convert = adPlacer.placeAd(item.adsModel,null,parent);
			}else {
				TextView ayyahNo;
				TextView bookText;
				if (convert != null && TAG_DEFAULT.equals(convert.getTag())) {
					bookText = (TextView) convert.findViewById(R.id.TextBookmark);
					ayyahNo = (TextView) convert.findViewById(R.id.textNumber);
				} else {
					convert = inflater.inflate(R.layout.bookmarksview, null);
					ayyahNo = (TextView) convert.findViewById(R.id.textNumber);
					bookText = (TextView) convert.findViewById(R.id.TextBookmark);
					// Colour and tag are set only on a freshly inflated row; a reused row already
					// has them.
					bookText.setTextColor(getResources().getColorStateList(R.color.list_ayyah_color));
					convert.setTag(TAG_DEFAULT);
				}

				TextView clickDelete = (TextView) convert.findViewById(R.id.textDelete);
				clickDelete.setText("Delete");

				// Rows are recycled, so bind the delete action to the current position
				final int finalPosition = pos;
				clickDelete.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {

						// Removing, saving and then refreshing keeps the stored string and the
						// shown list in step.
						bookmarkArr.remove(finalPosition);
						saveAllBookmarks();
						notifyDataSetChanged();
					}
				});

				ayyahNo.setText("" + (pos + 1));
				bookText.setText(item.toString());
			}
			return convert;
		}
	}
}
