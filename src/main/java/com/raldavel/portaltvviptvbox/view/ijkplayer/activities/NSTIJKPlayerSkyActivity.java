/*
 * Category browser for live or radio channels. onCreate builds the category list: an All row with
 * id "-1", then the current playlist's categories, read from the M3U store or the API store
 * according to the playlist type. It publishes that list through VodAllCategoriesSingleton and
 * hands the screen to LiveCategoryAdapter. Picking a category through either onCategorySelected
 * form or onSelectedCategoryBound sets the title and runs ChannelNamesTask, which queries the same
 * store off the UI thread and fills the channel list. The TV subclass only changes playerType,
 * which its constructor sets before onCreate passes it on.
 */
package com.raldavel.portaltvviptvbox.view.ijkplayer.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldavel.portaltvviptvbox.R;
import com.raldavel.portaltvviptvbox.model.LiveStreamCategoryIdDBModel;
import com.raldavel.portaltvviptvbox.model.VodAllCategoriesSingleton;
import com.raldavel.portaltvviptvbox.model.database.DatabaseHandler;
import com.raldavel.portaltvviptvbox.model.database.LiveStreamDBHandler;
import com.raldavel.portaltvviptvbox.model.database.SharepreferenceDBHandler;

import java.util.ArrayList;

import livecategory.LiveCategoryAdapter;
import util.CommonUtils;

/**
 * Live screen: the playlist's live categories (radio ones when the intent's "radio" is "true"),
 * a search box over them, and the channels of the chosen category. The other three live screens
 * extend this one and share its layout.
 */
public class NSTIJKPlayerSkyActivity extends AppCompatActivity {
    /**
     * Same as the id of the All row added in onCreate; handed to the adapter.
     */
    public String currentCategoryId = "-1";
    /**
     * "player" picks the mobile category row; the TV screens set another value.
     */
    public String playerType = "player";
    public String radioEnabled;
    public String streamType;
    public RecyclerView categoryList;
    public TextView noCategoriesFound;
    public TextView categoryTitle;
    public ListView channelList;
    public LiveCategoryAdapter adapter;
    public LiveStreamDBHandler liveStreamDBHandler;
    public DatabaseHandler databaseHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_categories);
        categoryList = findViewById(R.id.rv_categories);
        noCategoriesFound = findViewById(R.id.tv_no_categories);
        categoryTitle = findViewById(R.id.tv_category_title);
        channelList = findViewById(R.id.lv_channels);
        // String.valueOf turns a missing extra into the text "null", so any value other than
        // "true" selects the live table.
        radioEnabled = String.valueOf(getIntent().getStringExtra("radio"));
        // The table names double as the M3U type values ("live", "radio_streams"), so one string
        // serves both stores.
        streamType = radioEnabled.equals("true") ? DatabaseHandler.TABLE_RADIO_STREAMS : DatabaseHandler.TABLE_LIVE;
        liveStreamDBHandler = new LiveStreamDBHandler(this);
        databaseHandler = new DatabaseHandler(this);

        ArrayList<LiveStreamCategoryIdDBModel> categories = new ArrayList<>();
        // The All row carries count 0. Its id "-1" is the value both stores' getStreamNames treat
        // as no filter.
        categories.add(new LiveStreamCategoryIdDBModel("-1", getString(R.string.all), 0));
        if (isM3u()) {
            categories.addAll(liveStreamDBHandler.getCategories(streamType));
        } else {
            categories.addAll(databaseHandler.getCategories(streamType, SharepreferenceDBHandler.getPlaylistId(this)));
        }
        // Stored so that the one-argument onCategorySelected can look names up; each new live
        // screen replaces the previous list.
        VodAllCategoriesSingleton.getInstance().setCategories(categories);

        adapter = new LiveCategoryAdapter(this, currentCategoryId, playerType, radioEnabled);
        categoryList.setLayoutManager(new LinearLayoutManager(this));
        categoryList.setAdapter(adapter);
        ((EditText) findViewById(R.id.et_search_categories)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke re-runs the adapter's filter with the full box text.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Type "m3u" selects LiveStreamDBHandler; anything else, including the empty type before any
     * login, selects DatabaseHandler.
     */
    public boolean isM3u() {
        return SharepreferenceDBHandler.getPlaylistType(this).equals(SharepreferenceDBHandler.PLAYLIST_TYPE_M3U);
    }

    /**
     * Shows the category and lists its channels ("-1": all of them).
     */
    public void onCategorySelected(String categoryId, String categoryName) {
        categoryTitle.setText(categoryName);
        // The query runs in the background; the running task is kept in CommonUtils.currentTask.
        CommonUtils.currentTask = new ChannelNamesTask(categoryId).execute();
    }

    /**
     * The TV screens' form: the name comes from the listed categories.
     */
    public void onCategorySelected(String categoryId) {
        // Falls back to the id itself when no listed category has it, and with duplicate ids the
        // last match's name wins. Example: id "7" not in the list shows "7" as the title.
        String categoryName = categoryId;
        for (LiveStreamCategoryIdDBModel category : VodAllCategoriesSingleton.getInstance().getCategories()) {
            if (category.getCategoryId().equals(categoryId)) {
                categoryName = category.getCategoryName();
            }
        }
        onCategorySelected(categoryId, categoryName);
    }

    public void onSelectedCategoryBound(int position, String categoryId, String categoryName) {
        // Scrolls to the row the adapter bound as selected, then loads its channels.
        categoryList.scrollToPosition(position);
        onCategorySelected(categoryId, categoryName);
    }

    public void showNoCategoriesFound() {
        noCategoriesFound.setVisibility(View.VISIBLE);
    }

    public void hideNoCategoriesFound() {
        noCategoriesFound.setVisibility(View.GONE);
    }

    /**
     * Inner class so it can reach the activity's stores and streamType. doInBackground runs on a
     * worker thread and onPostExecute on the UI thread.
     */
    public class ChannelNamesTask extends AsyncTask<Void, Void, ArrayList<String>> {
        public final String categoryId;

        public ChannelNamesTask(String categoryId) {
            this.categoryId = categoryId;
        }

        @Override
        public ArrayList<String> doInBackground(Void... params) {
            if (isM3u()) {
                return liveStreamDBHandler.getStreamNames(streamType, categoryId);
            }
            return databaseHandler.getStreamNames(streamType, SharepreferenceDBHandler.getPlaylistId(NSTIJKPlayerSkyActivity.this), categoryId);
        }

        @Override
        public void onPostExecute(ArrayList<String> names) {
            // A new adapter replaces the list each time, so the previous category's rows vanish;
            // an empty result leaves the list empty.
            channelList.setAdapter(new ArrayAdapter<>(NSTIJKPlayerSkyActivity.this, android.R.layout.simple_list_item_1, names));
        }
    }
}
