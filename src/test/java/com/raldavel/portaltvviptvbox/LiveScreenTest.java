/*
 * Drives the live and radio player screen from login through the dashboard. It checks the category
 * sidebar and its counts, category search, the channel list for a tapped category, and the TV row
 * styling and focus colour. A separate test binds LiveCategoryAdapter rows directly to see which
 * count a row holder ends up showing. Category names and stored counts are read back from
 * VodAllCategoriesSingleton, which count() also overwrites. row() reaches rendered holders through
 * the screen's category RecyclerView. Queued background work is flushed with runTasks() before
 * counts or channel lists are read.
 */
package com.raldavel.portaltvviptvbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import livecategory.LiveCategoryAdapter;

import com.raldavel.portaltvviptvbox.model.LiveStreamCategoryIdDBModel;
import com.raldavel.portaltvviptvbox.model.VodAllCategoriesSingleton;
import com.raldavel.portaltvviptvbox.view.activity.NewDashboardActivity;
import com.raldavel.portaltvviptvbox.view.ijkplayer.activities.NSTIJKPlayerSkyActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import settings.AppSettings;
import util.CommonUtils;

@RunWith(RobolectricTestRunner.class)
public class LiveScreenTest extends AppTest {
    /** Logs in, then opens the live screen from the dashboard's button. */
    NSTIJKPlayerSkyActivity openLive(String address, int button) throws Exception {
        login(address, "demo");
        NewDashboardActivity dashboard = Robolectric.setupActivity(NewDashboardActivity.class);
        dashboard.findViewById(button).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        NSTIJKPlayerSkyActivity screen = (NSTIJKPlayerSkyActivity) Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        runTasks();
        return screen;
    }

    /**
     * Joins the categories into space-separated name-plus-count tokens; for example, News with a
     * stored count of 2 becomes News2.
     */
    String names() {
        StringBuilder names = new StringBuilder();
        for (LiveStreamCategoryIdDBModel category : VodAllCategoriesSingleton.getInstance().getCategories()) {
            names.append(category.getCategoryName()).append(category.getCount()).append(' ');
        }
        return names.toString().trim();
    }

    LiveCategoryAdapter.CategoryViewHolder row(NSTIJKPlayerSkyActivity screen, int position) {
        return (LiveCategoryAdapter.CategoryViewHolder) screen.categoryList.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void phoneScreenListsCategoriesAndLoadsTappedOne() throws Exception {
        NSTIJKPlayerSkyActivity screen = openLive(url, R.id.bt_live_tv);
        // The All entry stores a count of 0, while the count its row displays (3) is worked out
        // separately, as the next assertion shows.
        assertEquals("All0 News2 Sports1", names());
        assertEquals("3", row(screen, 0).countView.getText().toString());
        assertEquals("All", screen.categoryTitle.getText().toString());
        // The All category lists all 3 live channels served by the provider.
        assertEquals(3, screen.channelList.getAdapter().getCount());

        // Clicking row 1 (News) selects category id 1; its channel list is loaded once the queued
        // tasks run.
        row(screen, 1).sidebarLayout.performClick();
        runTasks();
        assertEquals("News", screen.categoryTitle.getText().toString());
        assertEquals("City News", screen.channelList.getAdapter().getItem(1));
        assertEquals("1", screen.currentCategoryId);
        // The selected row is marked by its background colour.
        assertEquals(screen.getColor(R.color.hp_cyan_theme125), ((ColorDrawable) row(screen, 1).sidebarLayout.getBackground()).getColor());
    }

    @Test
    public void searchFiltersCategories() throws Exception {
        NSTIJKPlayerSkyActivity screen = openLive(url, R.id.bt_live_tv);
        EditText search = screen.findViewById(R.id.et_search_categories);
        String[] queries = {"SPO", "zzz", ""};
        // Expected rows per query: "SPO" matches Sports despite the case difference, "zzz" matches
        // nothing and shows the empty message, and the empty query brings back all 3 rows.
        int[] shown = {1, 0, 3};
        int[] message = {View.GONE, View.VISIBLE, View.GONE};
        for (int i = 0; i < queries.length; i++) {
            search.setText(queries[i]);
            // Filtering completes asynchronously, so this polls up to 100 times at 20 ms (about 2
            // s), idling the main looper each time; the assertions then report the final state.
            for (int wait = 0; wait < 100 && screen.adapter.getItemCount() != shown[i]; wait++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(shown[i], screen.adapter.getItemCount());
            assertEquals(message[i], screen.noCategoriesFound.getVisibility());
        }
    }

    @Test
    @Config(qualifiers = "television")
    public void tvRadioScreenUsesTvRowsAndFocusColour() throws Exception {
        // With EXO stored and the television qualifier, the radio button opens the TV screen; the
        // m3u login provides one radio category.
        new AppSettings(app()).setLivePlayer(AppSettings.PLAYER_EXO);
        NSTIJKPlayerSkyActivity screen = openLive(url + "/playlist.m3u", R.id.bt_radio);
        assertEquals("All0 Music Radio1", names());
        // m3u: the All row counts live streams, whatever the radio flag
        assertEquals("3", row(screen, 0).countView.getText().toString());
        // TV rows use 20sp category text, and the expected size is converted to pixels with the
        // test display's metrics.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, screen.getResources().getDisplayMetrics()),
                row(screen, 0).categoryName.getTextSize(), 0.01);

        row(screen, 1).sidebarLayout.performClick();
        runTasks();
        assertEquals("Music Radio", screen.categoryTitle.getText().toString());
        assertEquals("Jazz FM", screen.channelList.getAdapter().getItem(0));
        // Calls the focus listener directly, as a remote-control focus change would, and expects
        // the focused row's text to turn white.
        row(screen, 1).sidebarLayout.getOnFocusChangeListener().onFocusChange(row(screen, 1).sidebarLayout, true);
        assertEquals(Color.WHITE, row(screen, 1).categoryName.getCurrentTextColor());
    }

    /** The count one row holder shows once bound to each row id in turn (stored counts are 5). */
    String count(String radio, String... categoryIds) {
        // Each id becomes a category named Row with a stored count of 5. All positions are bound
        // to one holder in order, and the count tasks run only after the last bind. A hidden count
        // view gives "hidden".
        ArrayList<LiveStreamCategoryIdDBModel> categories = new ArrayList<>();
        for (String categoryId : categoryIds) {
            categories.add(new LiveStreamCategoryIdDBModel(categoryId, "Row", 5));
        }
        VodAllCategoriesSingleton.getInstance().setCategories(categories);
        LiveCategoryAdapter adapter = new LiveCategoryAdapter(app(), "0", "player", radio);
        LiveCategoryAdapter.CategoryViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app()), 0);
        for (int position = 0; position < categoryIds.length; position++) {
            adapter.onBindViewHolder(holder, position);
        }
        runTasks();
        return holder.countView.getVisibility() == View.VISIBLE ? holder.countView.getText().toString() : "hidden";
    }

    @Test
    public void countTasksFollowPlaylistTypeAndRadioFlag() {
        login(url + "/playlist.m3u", "demo");
        // The same ids give different counts on an m3u playlist and on a provider account, and
        // with the radio flag on or off.
        assertEquals("7", count("false", "-6"));
        assertEquals("3", count("true", "-1"));
        // Logging out and in through the bare url makes the playlist a provider one before the
        // next checks.
        CommonUtils.logoutUser(app());
        login(url, "demo");
        assertEquals("1", count("true", "-1"));
        assertEquals("3", count("false", "-1"));
        assertEquals("0", count("false", "-6"));
        // a holder recycled for another row before its count finishes keeps that row's count
        assertEquals("5", count("false", "-1", "2"));
        // This holds whichever id was bound first, so the earlier task does not overwrite the
        // later row's count.
        assertEquals("5", count("false", "-6", "2"));
    }
}
