/*
 * Lets the user pick a place to read by juz, surah and ayah, using three linked RecyclerViews and
 * a surah-name autocomplete box, and writes the choice into the shared QuranVariable singleton.
 * Every row view uses one click listener that routes to listItemClick, which acts on the tag the
 * row carries. A juz tag refilters the surah list, a surah tag sets the current surah and its ayah
 * range, and an ayah tag sets the ayah and asks RootActivity to open reading. The adapters read
 * selectedJuzz and QuranVariable's surah and ayyah when they bind, so after any of these changes
 * the matching adapter is notified to redraw its highlight. onCreateView must create the adapters
 * and the search box before generateData fills them.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.apps.quran.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import com.calvirio.apps.quran.databinding.ChooseSurahBinding;
import org.cocos2dx.cpp.entity.Surah;
import org.cocos2dx.cpp.utils.TWSLog;

public class ChooseSurahFragment extends Fragment implements View.OnClickListener {

    static final String SURAH_KEY = "SURAH";
    static final String AYYAH_KEY = "AYYAH";
    static final String JUZ_KEY = "JUZZ";
    private LayoutInflater inflater;
    ChooseSurahBinding binding;

    private RecyclerView juzList, surahList, ayyahList;

    private SurahAdapter surahAdapter;
    private AyyahAdapter ayyahAdapter;
    private JuzAdapter juzAdapter;

    /**
     * 0 means no juz filter, which is the "All" row; 1 to 30 match the other JuzAdapter rows.
     */
    private int selectedJuzz = 0;
    private View.OnClickListener listClickListener;
    private AutoCompleteTextView editText;

    /**
     * Surah names in listSurahs order, so a name's index here is also its index in listSurahs;
     * both the search filter and the autocomplete selection match against this list.
     */
    private ArrayList<String> surahArr = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;

        binding = ChooseSurahBinding.inflate(inflater);
        // Inflate the layout for this fragment

        ConstraintLayout rootView = binding.getRoot();

        binding.lastReadButton.setOnClickListener(this);
        juzList = binding.juzList;
        ayyahList = binding.ayyahList;
        surahList = binding.surahList;

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        juzList.setLayoutManager(manager);

        // The adapters are created before generateData runs, because it fills surahAdapter and
        // sets ayyahAdapter's range.
        surahAdapter = new SurahAdapter();
        ayyahAdapter = new AyyahAdapter();
        juzAdapter = new JuzAdapter();

        ayyahList.setAdapter(ayyahAdapter);
        surahList.setAdapter(surahAdapter);
        juzList.setAdapter(juzAdapter);

        editText = binding.searchText;
        editText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dropdown holds only the filtered names, so the picked string is found by
                // equality in surahArr to get its position in the full list; the loop stops at the
                // first match, so a repeated name resolves to its first occurrence.
                final String selection = (String) parent.getItemAtPosition(position);

                int selectedIndex = -1;
                for (int i = 0; i < surahArr.size() && selectedIndex == -1; i++) {
                    String name = surahArr.get(i);
                    if(name.equals(selection)) {
                        selectedIndex = i;
                    }
                }

                // A name that is not found leaves -1, and the click is ignored.
                if(selectedIndex>=0) {
                    // Hides the soft keyboard so the lists under the search box are visible again.
                    InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);


                    // selectedIndex indexes the full listSurahs. The scroll below goes to the surah's
                    // row in the possibly juz-filtered surahAdapter list.
                    Surah selectedSurah = QuranVariable.getInstance().listSurahs.get(selectedIndex);

                    TWSLog.warn("onItemClick " + selection, selectedIndex + ". " + selectedSurah.surahName);

                    // Stores the surah's own index, which SurahAdapter compares against to
                    // highlight the row when it next binds.
                    QuranVariable.getInstance().surah = selectedSurah.index;

                    // When the current juz filter hides this surah, indexOf returns -1.
                    surahList.scrollToPosition(surahAdapter.surahs.indexOf(selectedSurah));

                    // set ayyah range; a surah outside the selected juz shows all its ayat
                    if(selectedJuzz==0 || !selectedSurah.isInJuz(selectedJuzz)) {
                        ayyahAdapter.start = 1;
                        ayyahAdapter.end = selectedSurah.totalAyat;
                    }
                    else {
                        // juzzIndex picks the entry of the surah's ayat array where this juz
                        // starts. The range runs to the next entry, or to totalAyat for the last
                        // entry. For example, ayat {1, 142}, totalAyat 286 and juzIndex 1 give
                        // start 142 and end 286, which AyyahAdapter shows as 145 rows.
                        int juzIndex = selectedSurah.juzzIndex(selectedJuzz);

                        ayyahAdapter.start = selectedSurah.ayat[juzIndex];
                        ayyahAdapter.end = juzIndex < selectedSurah.ayat.length-1 ?
                                selectedSurah.ayat[juzIndex+1] :
                                selectedSurah.totalAyat;
                    }
                    // Rebinds every ayah row so the new start, end and row count take effect.
                    ayyahAdapter.notifyDataSetChanged();
                }



            }
        });


        // One listener serves the rows of all three lists; listItemClick tells them apart by tag.
        listClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listItemClick(v);
            }
        };

        // Must run after editText and the adapters are assigned, because it sets the search
        // adapter and fills the lists.
        generateData();

        return rootView;
    }

    /**
     * Routes a row click by the tag its view carries, checking the juz tag first, then ayah, then
     * surah; a view with none of these tags does nothing beyond the log.
     */
    public void listItemClick(View v) {

        TWSLog.warn("CHOOSE", "======= LIST CLICKED ====");
        if(v.getTag(R.id.TAG_JUZ_CHOOSE)!=null) {
            TWSLog.warn("CHOOSE", "======= LIST CLICKED ==== 111 ");
            // The juz tag is the row's adapter position, so 0 is the "All" row.
            selectedJuzz = (int) v.getTag(R.id.TAG_JUZ_CHOOSE);
            if(selectedJuzz == 0) {
                surahAdapter.surahs.clear();
                // Rebinds the juz list so the highlight moves to the new selectedJuzz.
                juzAdapter.notifyDataSetChanged();
                // "All" restores the complete list in listSurahs order.
                surahAdapter.surahs.addAll(QuranVariable.getInstance().listSurahs);
            } else {
                juzAdapter.notifyDataSetChanged();
                surahAdapter.surahs.clear();
                ArrayList<Surah> surahs = QuranVariable.getInstance().listSurahs;

                // Walks listSurahs in order, so the filtered list keeps the same order as the full
                // one.
                for (int i = 0; i < surahs.size(); i++) {
                    Surah s = surahs.get(i);
                    if(s.isInJuz(selectedJuzz)) {
                        surahAdapter.surahs.add(s);
                    }
                }

            }
            surahAdapter.notifyDataSetChanged();
        } else if(v.getTag(R.id.TAG_AYYAH_CHOOSE)!=null) {
            // The tag holds the ayah number itself (start + position), not the row position.
            QuranVariable.getInstance().ayyah = (int) v.getTag(R.id.TAG_AYYAH_CHOOSE);
            ((RootActivity)getActivity()).goToRead();
        } else if(v.getTag(R.id.TAG_SURAH_CHOOSE)!=null) {
            Surah selectedSurah = (Surah) v.getTag(R.id.TAG_SURAH_CHOOSE);
            // Stored as the surah's own index, which is the number SurahAdapter compares when it
            // highlights.
            QuranVariable.getInstance().surah = selectedSurah.index;

            // Rebinds every surah row so the old highlight clears and the new one shows.
            surahAdapter.notifyDataSetChanged();

            // No isInJuz check is needed here, because while a juz is selected the surah list
            // holds only surahs that passed isInJuz when the juz was clicked.
            if(selectedJuzz==0) {
                ayyahAdapter.setRange(1 , selectedSurah.totalAyat);
            }
            else {
                // Uses the same range rule as the search path: from the juz's entry in ayat to the
                // next entry, or to totalAyat.
                int juzIndex = selectedSurah.juzzIndex(selectedJuzz);

                int start = selectedSurah.ayat[juzIndex];
                int end = juzIndex < selectedSurah.ayat.length-1 ?
                        selectedSurah.ayat[juzIndex+1] :
                        selectedSurah.totalAyat;
                ayyahAdapter.setRange(start , end);
            }
            ayyahAdapter.notifyDataSetChanged();


        }
    }

    /**
     * Builds the search name list and the full surah list from listSurahs, then shows the current
     * surah's full ayah range and scrolls both lists to the stored position. QuranVariable.surah
     * and ayyah are taken as 1-based, so surah 2 maps to list row 1 and to listSurahs index 1.
     */
    private void generateData() {

        for(int i = 0; i < QuranVariable.getInstance().listSurahs.size(); i++) {
            surahArr.add(QuranVariable.getInstance().listSurahs.get(i).surahName);
        }

        // The adapter gets its own copy because its filter clears and refills it, while surahArr
        // stays the full list that the filter searches.
        SearchAdapter termAdapter = new SearchAdapter(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<>(surahArr));

        editText.setAdapter(termAdapter);

        ArrayList<Surah> surahs = QuranVariable.getInstance().listSurahs;
        for (int i = 0; i < surahs.size(); i++) {
            Surah s = surahs.get(i);
            surahAdapter.surahs.add(s);
        }
        surahAdapter.notifyDataSetChanged();

        Log.w("CHOOSE_SURAH", "SIZE SURAh = " + surahAdapter.getItemCount());

        // The surah list is unfiltered at this point, so row surah-1 holds that surah.
        surahList.scrollToPosition(QuranVariable.getInstance().surah-1);


        Surah selectedSurah = QuranVariable.getInstance().listSurahs.get(QuranVariable.getInstance().surah-1);
        ayyahAdapter.start = 1;
        ayyahAdapter.end = selectedSurah.totalAyat;
        ayyahAdapter.notifyDataSetChanged();
        // With start 1, ayah n sits at row n-1.
        ayyahList.scrollToPosition(QuranVariable.getInstance().ayyah-1);
    }

    /**
     * Shows an inclusive run of ayah numbers from start to end with no backing list: the row at
     * position p shows ayah start+p.
     */
    class AyyahAdapter extends RecyclerView.Adapter<ViewHolder> {

        /**
         * These defaults show ayahs 1 to 7 until the fragment sets a range.
         */
        int start = 1;
        int end = 7;
        public AyyahAdapter() {

        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ayyah_box, parent, false);

            // Each row sends its click to listItemClick through the shared listener.
            rowView.setOnClickListener(listClickListener);
            return new ViewHolder(rowView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TextView textView = holder.getTextView();

            textView.setText( String.valueOf( start+position) );
            // The ayah number is stored as a tag on the row's root view, where listItemClick reads
            // it.
            holder.getRootView().setTag(R.id.TAG_AYYAH_CHOOSE, start + position);


            // Highlights the row equal to QuranVariable.ayyah; only ayah numbers are compared, not
            // the surah.
            if(start + position == QuranVariable.getInstance().ayyah) {
                holder.getFrameAyyah().setImageResource(R.drawable.round_corner_brown2);
                holder.getTextView().setTextColor(getResources().getColor(R.color.white));

            } else {
                holder.getFrameAyyah().setImageResource(R.drawable.round_corner_brown);
                holder.getTextView().setTextColor(getResources().getColor(R.color.black));

            }
        }

        @Override
        public int getItemCount() {
            // The count is inclusive: start 5 and end 9 give 5 rows.
            return end-start +1;
        }


        /**
         * Does not notify the list; callers call notifyDataSetChanged afterwards.
         */
        public void setRange(int a, int b) {
            start = a;
            end = b;
        }
    }

    /**
     * Lists the Surah objects in surahs, which the fragment clears and refills directly when the
     * juz changes, before it notifies.
     */
    class SurahAdapter extends RecyclerView.Adapter<ViewHolderSurah> {

        public ArrayList<Surah> surahs = new ArrayList<>();
        public SurahAdapter() {

        }

        @NonNull
        @Override
        public ViewHolderSurah onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.surah_box, parent, false);

            rowView.setOnClickListener(listClickListener);
            return new ViewHolderSurah(rowView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolderSurah holder, int position) {
            Surah surah = surahs.get(position);
            TextView ayyahCount = holder.getAyyahCount();
            ayyahCount.setText(surah.totalAyat + " ayyah");
            TextView surahName = holder.getSurahName();
            surahName.setText(surah.index + ". " + surah.surahName);

            // The row's root view carries the Surah object itself, which listItemClick casts back.
            holder.getRootView().setTag(R.id.TAG_SURAH_CHOOSE, surah);


            // Highlights by comparing the surah's index with QuranVariable.surah, so the right row
            // stays highlighted whether or not the list is filtered.
            if(surah.index == QuranVariable.getInstance().surah) {
                holder.getFrameSurah().setImageResource(R.drawable.round_corner_brown2);
                holder.getSurahName().setTextColor(getResources().getColor(R.color.white));

            } else {
                holder.getFrameSurah().setImageResource(R.drawable.round_corner_brown);
                holder.getSurahName().setTextColor(getResources().getColor(R.color.black));

            }
        }

        @Override
        public int getItemCount() {
            return surahs.size();
        }

    }

    /**
     * Juz picker that reuses the ayah row layout: position 0 reads "All" and positions 1 to 30
     * show juz numbers, 31 rows in all, and each position is both the tag value and the juz
     * number.
     */
    class JuzAdapter extends RecyclerView.Adapter<ViewHolder> {

        public JuzAdapter() {

        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ayyah_box, parent, false);

            rowView.setOnClickListener(listClickListener);
            return new ViewHolder(rowView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            holder.getTextView().setText(position==0?"All":String.valueOf(position) );
            holder.getRootView().setTag(R.id.TAG_JUZ_CHOOSE, position);

            // Highlights the row equal to selectedJuzz, so the juz list must be rebound whenever
            // selectedJuzz changes.
            if(position == selectedJuzz) {
                holder.getFrameAyyah().setImageResource(R.drawable.round_corner_brown2);
                holder.getTextView().setTextColor(getResources().getColor(R.color.white));

            } else {
                holder.getFrameAyyah().setImageResource(R.drawable.round_corner_brown);
                holder.getTextView().setTextColor(getResources().getColor(R.color.black));

            }
        }

        @Override
        public int getItemCount() {
            return 31;
        }

    }

    /**
     * Handles only the last-read button: it loads last_surah and last_ayyah through
     * QuranVariable.getIntegerForKey, passing 1 as the default for each, into the shared position,
     * then opens the reader.
     */
    @Override
    public void onClick(View v) {

        if(v.equals(binding.lastReadButton)) {

            // Logs the current position before the saved one replaces it.
            TWSLog.warn("LAST SURAH", "==== LAST READ TO " + QuranVariable.getInstance().surah + ":" + QuranVariable.getInstance().ayyah);
            QuranVariable.getInstance().surah = QuranVariable.getIntegerForKey(
                    "last_surah", 1, this.getContext()
            );

            QuranVariable.getInstance().ayyah = QuranVariable.getIntegerForKey(
                    "last_ayyah", 1, this.getContext()
            );

            ((RootActivity)getActivity()).goToRead();
        }

    }


    /**
     * Holder shared by AyyahAdapter and JuzAdapter, which both inflate ayyah_box; it keeps the
     * number text, the root view that carries the click tag, and the frame image used for the
     * highlight.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView textView;
        private final View rootView;

        private final ImageView frameAyyah;


        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.ayyah_no);
            this.rootView = itemView.findViewById(R.id.root);
            frameAyyah = itemView.findViewById(R.id.frameAyyah);
        }

        public ImageView getFrameAyyah() {
            return frameAyyah;
        }

        public View getRootView() {
            return rootView;
        }

        public TextView getTextView() {
            return textView;
        }
    }

    /**
     * Holder for surah_box rows: the surah name sits in the view with id textAyat and the
     * highlight frame in frameAyyah.
     */
    public static class ViewHolderSurah extends RecyclerView.ViewHolder {

        private final TextView textSurahName;
        private final TextView textAyyahCount;

        private final View rootView;
        private final ImageView frameSurah;


        public ViewHolderSurah(View itemView) {
            super(itemView);
            textSurahName = itemView.findViewById(R.id.textAyat);
            textAyyahCount = itemView.findViewById(R.id.ayyahCount);
            this.rootView = itemView.findViewById(R.id.root);
            frameSurah = itemView.findViewById(R.id.frameAyyah);
        }

        public TextView getAyyahCount() {
            return textAyyahCount;
        }

        public ImageView getFrameSurah() {
            return frameSurah;
        }

        public View getRootView() {
            return rootView;
        }

        public TextView getSurahName() {
            return textSurahName;
        }
    }



    /**
     * Autocomplete adapter whose filter searches the fragment's full surahArr rather than the
     * adapter's current items, so a query works from the complete name list whether it narrows or
     * widens the previous one.
     */
    class SearchAdapter extends ArrayAdapter<String> {

        private SearchFilter filter = null;
        public SearchAdapter(Context context, int resource, List<String> objects) {
            super(context, resource, objects);
            ArrayList<String> originalData = new ArrayList<String>(objects);
        }

        @Override
        public Filter getFilter() {
            // Created on first use and reused for every later query.
            if (filter == null)
                filter = new SearchFilter();
            return filter;
        }


        private class SearchFilter extends Filter {
            /**
             * The framework runs performFiltering on a worker thread and publishResults on the UI
             * thread.
             */
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // Case-insensitive substring match: the query "AL" matches any name that contains
                // "al" anywhere.
                if (constraint != null && constraint.length() != 0) {
                    constraint = constraint.toString().toLowerCase();
                    ArrayList<String> filterList = new ArrayList<String>(surahArr.size());
                    for ( int i = 0; i < surahArr.size(); i++ ) {
                        String item = surahArr.get(i);
                        if ( item.toLowerCase().contains(constraint) ) {
                            filterList.add(item);
                        }
                    }
                    filterResults.values = filterList;
                    filterResults.count = filterList.size();
                } else {
                    // An empty or null query returns every name.
                    ArrayList<String> filterList = new ArrayList<String>(surahArr);
                    synchronized (this) {
                        filterResults.values = filterList;
                        filterResults.count = filterList.size();
                    }
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // With no match, the old items stay in place and the view is only told that the
                // data is invalid.
                if (results.count == 0) {
                    notifyDataSetInvalidated();
                } else {
                    // Passing the results through a LinkedHashSet drops duplicate names but keeps
                    // the order they first appeared in, before the items are added back one by
                    // one.
                    ArrayList<String> filteredList = new ArrayList<String>(new LinkedHashSet<String>((ArrayList<String>) results.values));
                    clear();
                    Iterator<String> iterator = filteredList.iterator();
                    while (iterator.hasNext()) {
                        add(iterator.next());
                    }
                    notifyDataSetChanged();
                }
            }
        }
    }
}
