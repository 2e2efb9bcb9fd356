/*
 * Shows the user's saved surah/ayat bookmarks in a RecyclerView and keeps them as JSON under the
 * key "bookmark" in the Cocos2dxPrefsFile preferences. Each resume calls loadBookmarks, which
 * rebuilds bookmarkArr. On the first run it also imports entries from a separated string in
 * MQ_BOOKMARKS, gated by IS_MIGRATE. The adapter and both click listeners index straight into
 * bookmarkArr, using positions stored in view tags. Row taps pass surah and ayat to the
 * QuranVariable singleton and call RootActivity.goToRead, while delete taps go through the
 * DeleteClickListener animation chain. saveAllBookmarks writes the whole list back after a
 * migration and in onDestroy.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.apps.quran.R;

import java.util.ArrayList;

import org.cocos2dx.cpp.entity.BookmarkEntity;
import org.cocos2dx.cpp.entity.Surah;
import org.cocos2dx.cpp.utils.TWSLog;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookmarkFragment extends Fragment {
    private static final String TAG_DEFAULT = "TAG_DEFAULT";
    private static final String tag = "BookmarkFragment";
    RecyclerView bookmarkList;
    /**
     * Shared list read by the adapter and click listeners and modified by RemoveBookmarkRunnable;
     * the positions stored in view tags are indices into it.
     */
    ArrayList<BookmarkEntity> bookmarkArr = new ArrayList<BookmarkEntity>();
    BookmarkAdapter adapter = new BookmarkAdapter();
    LayoutInflater inflater;

    /**
     * The resulting list holds the imported entries (first run only) followed by the stored JSON
     * entries, in order.
     */
    public void loadBookmarks(Context context) {
        bookmarkArr.clear();
        String json;
        TWSLog.warn("BOOKMARK FRAGMENT", "==== MIgrate STARTING 0");

        // Read once; the same value decides both whether to import and whether to save at the end.
        boolean isMigrate = QuranVariable.getBoolForKey("IS_MIGRATE", false, getContext());
        if (!isMigrate) {
            TWSLog.warn("BOOKMARK FRAGMENT", "==== MIgrate STARTING 1");
            Activity activity = getActivity();
            SharedPreferences bookmarkSP = activity.getSharedPreferences("MQ_BOOKMARKS", Context.MODE_PRIVATE);

                if (bookmarkSP.contains("bookmarks")) {
                    String bookmark = bookmarkSP.getString("bookmarks", "");
                TWSLog.warn("BOOKMARK FRAGMENT", "==== [" + bookmark);
                if (bookmark.length() > 0) {
                    bookmarkArr.clear();
                    // Example: "0,5A2,7" splits into "0,5" and "2,7", giving surah 1 ayat 5 and
                    // surah 3 ayat 7, because the first field is incremented by one; pieces with
                    // fewer than two comma fields are skipped, and a non-numeric field makes
                    // parseInt throw NumberFormatException.
                    String[] split = bookmark.split("A");
                    System.out.println("split.length : " + split.length);

                    TWSLog.warn("BOOKMARK FRAGMENT", "==== MIgrate STARTING 2");

                    for (int i=0; i<split.length; i++) {
                        String s = split[i];
                        TWSLog.warn("BOOKMARK FRAGMENT", "==== MIgrate STARTING 2.1 " + s);
                        String[] split2 = s.split(",");
                        if (split2.length >= 2) {
                            BookmarkEntity bookmarkEntity = new BookmarkEntity(Integer.parseInt(split2[0])+1, Integer.parseInt(split2[1]));
                            bookmarkArr.add(bookmarkEntity);
                        }
                    }
                }
            }
                TWSLog.warn("BOOKMARK FRAGMENT", "==== MIgrate STARTING 3");
            // Set even when the key is absent or the string is empty, so the import is attempted
            // only once.
            QuranVariable.setBoolForKey("IS_MIGRATE", true, getContext());
        }

        TWSLog.warn("BOOKMARK FRAGMENT", "==== MIgrate STARTING 4");
        SharedPreferences sharedPrefs = context.getSharedPreferences(
                "Cocos2dxPrefsFile", Context.MODE_PRIVATE);

        // When the key is missing, the default yields an empty array and nothing is added.
        json = sharedPrefs.getString("bookmark", "{\"bookmark\":[]}");
        TWSLog.warn("QURAN VARIABLE", " JSON == " + json);

        try {
            // A JSONException from malformed text or a missing "surah"/"ayat" stops parsing, but
            // entries added before the failure stay in the list.
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jArrBm = jsonObject.getJSONArray("bookmark");
            for (int i = 0; i < jArrBm.length(); i++) {
                JSONObject jBm = jArrBm.getJSONObject(i);
                BookmarkEntity bm = new BookmarkEntity(jBm.getInt("surah"), jBm.getInt("ayat"));
                bookmarkArr.add(bm);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        adapter.notifyDataSetChanged();

        // Persist the merged list only when a migration just ran
        if (!isMigrate) {
            // Writing the merged list to the JSON store keeps the imported entries, because later
            // loads skip the import once the flag is set.
            saveAllBookmarks();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;

        View rootView = inflater.inflate(R.layout.bookmark_fragment, container, false);

        bookmarkList = rootView.findViewById(R.id.recyclerBookmark);
        // The adapter is created with the fragment, so a recreated view reuses the same instance
        // and data.
        bookmarkList.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Persists the list, including any deletions made by RemoveBookmarkRunnable.
        saveAllBookmarks();
    }

    @Override
    public void onResume() {
        loadBookmarks(getContext());
        super.onResume();
    }

    /**
     * Concatenates each entry's toStringJson output with commas between entries; an empty list
     * gives {"bookmark":[ ]}, and two entries give {"bookmark":[X,Y ]}.
     */
    public void saveAllBookmarks() {
        String json = "";
        json += "{\"bookmark\":[";
        for (int h = 0; h < bookmarkArr.size(); h++) {
            json += bookmarkArr.get(h).toStringJson();
            if (h < bookmarkArr.size() - 1) {
                json += ",";
            }
        }

        json += " ]}";

        TWSLog.warn("BOOKMARK ", " === SAVE BOOKMARK JSON = " + json);

        SharedPreferences.Editor storedData =
                getActivity().getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE)
                        .edit();
        storedData.putString("bookmark",
                json);
        // commit writes synchronously on the calling thread.
        storedData.commit();
    }

    /**
     * Caches the row views and attaches the fragment's shared click listeners once, at creation;
     * onBindViewHolder supplies the position through tags.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView textAyyah;
        private final TextView textSurah;
        private final TextView textNomer;
        private final ImageView imageDelete;
        private final View rootView;

        public ViewHolder(View view) {
            super(view);
            // Define click listener for the ViewHolder's View

            textAyyah = view.findViewById(R.id.textAyyah);
            textSurah = view.findViewById(R.id.textSurah);
            textNomer = view.findViewById(R.id.nomerAja);
            imageDelete = view.findViewById(R.id.imageDelete);
            rootView = view.findViewById(R.id.root);

            imageDelete.setOnClickListener(deleteClickListener);
            rootView.setOnClickListener(listClickListener);
        }

        public ImageView getImageDelete() {
            return imageDelete;
        }

        public View getRootView() {
            return rootView;
        }

        public TextView getTextAyyah() {
            return textAyyah;
        }

        public TextView getTextNomer() {
            return textNomer;
        }

        public TextView getTextSurah() {
            return textSurah;
        }
    }

    private View.OnClickListener listClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the adapter position set in onBindViewHolder.
            int pos = (Integer)v.getTag();
            BookmarkEntity bm = bookmarkArr.get(pos);
            TWSLog.warn(tag, "Clicked on Pos " + pos + " Surah : " + bm.surah + ":" + bm.ayat);

            // Both values are set on the singleton before goToRead is called.
            QuranVariable.getInstance().surah = bm.surah;
            QuranVariable.getInstance().ayyah = bm.ayat;
            ((RootActivity)getActivity()).goToRead();

        }
    };

    private View.OnClickListener deleteClickListener = new DeleteClickListener(this);

    class BookmarkAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            return bookmarkArr.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {
            // Get element from your dataset at this position and replace the contents of the view
            // with that element

            BookmarkEntity bm = bookmarkArr.get(position);

            // Surah numbers start at 1 and listSurahs is indexed from 0, so surah 1 reads index 0.
            Surah s = QuranVariable.getInstance().listSurahs.get(bm.surah-1);

            viewHolder.getTextSurah().setText(bm.surah + ". " + s.surahName);

            viewHolder.getTextAyyah().setText("ayyah " + bm.ayat);
            // The tags on both views carry the index that the row and delete listeners use to find
            // the entry.
            viewHolder.getRootView().setTag(position);
            viewHolder.getImageDelete().setTag(position);
            // Display numbering starts at 1, so position 0 shows "1".
            viewHolder.getTextNomer().setText("" + (position+1));
        }

        @Override
        public BookmarkFragment.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.bookmark_item, viewGroup, false);

            return new BookmarkFragment.ViewHolder(view);
        }
    }
}
