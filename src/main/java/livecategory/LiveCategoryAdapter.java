/*
 * Feeds a RecyclerView sidebar of live categories and keeps a filtered list that the rows read
 * from. Each bind shows a count: either the category's stored count or, for ids "-1" and "-6", a
 * database count worked out by an AsyncTask. Each bind also paints the selected row in a theme
 * colour read from shared preferences. A click records the new selected id, cancels any running
 * task held in CommonUtils.currentTask, tells the hosting player activity and rebinds every row.
 * The filter narrows the list by name and tells the host whether anything matched.
 */
package livecategory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldavel.portaltvviptvbox.R;
import com.raldavel.portaltvviptvbox.model.LiveStreamCategoryIdDBModel;
import com.raldavel.portaltvviptvbox.model.VodAllCategoriesSingleton;
import com.raldavel.portaltvviptvbox.model.database.DatabaseHandler;
import com.raldavel.portaltvviptvbox.model.database.LiveStreamDBHandler;
import com.raldavel.portaltvviptvbox.model.database.SharepreferenceDBHandler;
import com.raldavel.portaltvviptvbox.view.demo.NSTEXOPlayerSkyActivity;
import com.raldavel.portaltvviptvbox.view.demo.NSTEXOPlayerSkyTvActivity;
import com.raldavel.portaltvviptvbox.view.ijkplayer.activities.NSTIJKPlayerSkyActivity;
import com.raldavel.portaltvviptvbox.view.ijkplayer.activities.NSTIJKPlayerSkyTvActivity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import util.AppConstants;
import util.CommonUtils;
import settings.AppSettings;

/**
 * Host callbacks are reached by instanceof checks on the context. Mobile mode looks for the two
 * non-Tv activities and TV mode for the two Tv ones, so a context of any other class gets no
 * callbacks at all.
 */
public class LiveCategoryAdapter extends RecyclerView.Adapter<LiveCategoryAdapter.CategoryViewHolder> implements Filterable {


    /**
     * Id of the highlighted row. It starts as the constructor argument and is replaced on each
     * click; it is compared with equals, so ids must match exactly.
     */
    public String selectedCategoryId = "0";
    public DatabaseHandler databaseHandler;
    public final ArrayList<LiveStreamCategoryIdDBModel> allCategories;
    /**
     * Rows read from this list. The filter swaps it for a fresh list of matches and can set it to
     * null, which getItemCount treats as zero rows.
     */
    public ArrayList<LiveStreamCategoryIdDBModel> filteredCategories;
    public Context context;
    public CategoryFilter filter = new CategoryFilter();
    /**
     * Set once in the constructor from the app mode; any value other than "mobile" takes the TV
     * branches.
     */
    public String deviceType = "mobile";
    /**
     * Guards onSelectedCategoryBound so it fires only for the first bind of the selected row in
     * this adapter's life; nothing here resets it, even after later clicks.
     */
    public boolean selectionApplied = false;
    /**
     * Only "player" picks the alternate row layout in onCreateViewHolder.
     */
    public String playerType = "";
    /**
     * Compared with equals("true"), so any other text counts channels from the live table instead
     * of the radio table.
     */
    public String radioEnabled = "false";
    public LiveStreamDBHandler liveStreamDBHandler;
    public AppSettings settings;
    public SharedPreferences preferences;
    /**
     * Re-read on every bind and also used by the click listener created in that bind.
     */
    public String theme;

    /**
     * Both lists start from the shared category singleton, so every category shows until a filter
     * runs.
     */
    public LiveCategoryAdapter(Context context, String selectedCategoryId, String playerType, String radioEnabled) {
        this.context = context;
        allCategories = VodAllCategoriesSingleton.getInstance().getCategories();
        filteredCategories = VodAllCategoriesSingleton.getInstance().getCategories();
        this.databaseHandler = new DatabaseHandler(this.context);
        this.selectedCategoryId = selectedCategoryId;
        this.playerType = playerType;
        this.liveStreamDBHandler = new LiveStreamDBHandler(context);
        settings = new AppSettings(context);
        if (settings.getAppMode().equals(AppConstants.TV_MODE)) {
            deviceType = "tv";
        } else {
            deviceType = "mobile";
        }
        this.radioEnabled = radioEnabled;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public int getItemCount() {
        if (filteredCategories != null) {
            return filteredCategories.size();
        } else {
            return 0;
        }
    }

    /**
     * Binds name, count, click, highlight and focus in that order. All of it sits in one try
     * block, so an exception ends binding for that row without being reported.
     */
    @Override
    public void onBindViewHolder(@NotNull CategoryViewHolder holder, final int position) {
        try {
            String categoryName = filteredCategories.get(position).getCategoryName();
            holder.categoryName.setText(categoryName);

            // Preferences are read on every bind, so a theme change shows on the next rebind; a
            // missing key gives "default".
            preferences = context.getSharedPreferences("allowedtheme", Context.MODE_PRIVATE);
            theme = preferences.getString("allowedtheme", "default");

            // Ids "-1" and "-6" have no stored count and start a background task instead, which
            // hides the count view until its result arrives.
            if (filteredCategories.get(position).getCategoryId().equalsIgnoreCase("-1")) {
                startChannelCount(holder);
            } else if (filteredCategories.get(position).getCategoryId().equalsIgnoreCase("-6")) {
                startStreamCount(holder);
            } else {
                String channelCount = String.valueOf(filteredCategories.get(position).getCount());
                holder.countView.setText(channelCount);
                // A recycled holder may still wait on a count task, which hid the count.
                holder.countView.setTag(null);
                holder.countView.setVisibility(View.VISIBLE);
            }
            // The listener keeps this bind's position. The closing notifyDataSetChanged rebinds
            // every row, so the old selection falls back to the plain background and the new one
            // gets the theme colour.
            holder.sidebarLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedCategoryId = filteredCategories.get(position).getCategoryId();

                    //On catagory item Click Change bg Color
                    if (theme.equals(context.getResources().getString(R.string.default_theme))) {
                        holder.sidebarLayout.setBackground(context.getResources().getDrawable(R.color.hp_cyan_theme125));
                    } else if (theme.equals(context.getResources().getString(R.string.theme2))) {
                        holder.sidebarLayout.setBackground(context.getResources().getDrawable(R.color.hp_cyan_theme108));
                    } else if (theme.equals(context.getResources().getString(R.string.theme3))) {
                        holder.sidebarLayout.setBackground(context.getResources().getDrawable(R.color.hp_cyan_theme48));
                    } else if (theme.equals(context.getResources().getString(R.string.theme4))) {
                        holder.sidebarLayout.setBackground(context.getResources().getDrawable(R.color.hp_cyan_theme4));
                    }

                    if (deviceType.equals("mobile")) {
                        if (context instanceof NSTIJKPlayerSkyActivity) {
                            // The task shared in CommonUtils.currentTask is cancelled with
                            // interruption allowed before the host switches category.
                            if (CommonUtils.currentTask != null && CommonUtils.currentTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
                                CommonUtils.currentTask.cancel(true);
                            }
                            ((NSTIJKPlayerSkyActivity) context).onCategorySelected(filteredCategories.get(position).getCategoryId(), filteredCategories.get(position).getCategoryName());
                        } else if (context instanceof NSTEXOPlayerSkyActivity) {
                            if (CommonUtils.currentTask != null && CommonUtils.currentTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
                                CommonUtils.currentTask.cancel(true);
                            }
                            ((NSTEXOPlayerSkyActivity) context).onCategorySelected(filteredCategories.get(position).getCategoryId(), filteredCategories.get(position).getCategoryName());
                        }
                    } else {
                        // TV hosts get only the category id, while mobile hosts also get the name.
                        if (context instanceof NSTIJKPlayerSkyTvActivity) {
                            if (CommonUtils.currentTask != null && CommonUtils.currentTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
                                CommonUtils.currentTask.cancel(true);
                            }
                            ((NSTIJKPlayerSkyTvActivity) context).onCategorySelected(filteredCategories.get(position).getCategoryId());
                        } else if (context instanceof NSTEXOPlayerSkyTvActivity) {
                            if (CommonUtils.currentTask != null && CommonUtils.currentTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
                                CommonUtils.currentTask.cancel(true);
                            }
                            ((NSTEXOPlayerSkyTvActivity) context).onCategorySelected(filteredCategories.get(position).getCategoryId());
                        }
                    }
                    notifyDataSetChanged();
                }
            });
            // Runs for every bind of the selected row, including rebinds after scrolling. If the
            // theme matches none of the four names, the background is left as it was.
            if (selectedCategoryId.equals(filteredCategories.get(position).getCategoryId())) {
                if (!selectionApplied) {
                    selectionApplied = true;
                    if (deviceType.equals("mobile")) {
                        if (context instanceof NSTIJKPlayerSkyActivity) {
                            ((NSTIJKPlayerSkyActivity) context).onSelectedCategoryBound(position, filteredCategories.get(position).getCategoryId(), filteredCategories.get(position).getCategoryName());
                        } else if (context instanceof NSTEXOPlayerSkyActivity) {
                            ((NSTEXOPlayerSkyActivity) context).onSelectedCategoryBound(position, filteredCategories.get(position).getCategoryId(), filteredCategories.get(position).getCategoryName());
                        }
                    } else if (context instanceof NSTIJKPlayerSkyTvActivity) {
                        ((NSTIJKPlayerSkyTvActivity) context).onSelectedCategoryBound(position, filteredCategories.get(position).getCategoryId(), filteredCategories.get(position).getCategoryName());
                    } else if (context instanceof NSTEXOPlayerSkyTvActivity) {
                        ((NSTEXOPlayerSkyTvActivity) context).onSelectedCategoryBound(position, filteredCategories.get(position).getCategoryId(), filteredCategories.get(position).getCategoryName());
                    }
                }
                // Unlike the one-time callback above, currentCategoryId is pushed to the host
                // every time the selected row is bound.
                if (deviceType.equals("mobile")) {
                    if (context instanceof NSTIJKPlayerSkyActivity) {
                        ((NSTIJKPlayerSkyActivity) context).currentCategoryId = selectedCategoryId;
                    } else if (context instanceof NSTEXOPlayerSkyActivity) {
                        ((NSTEXOPlayerSkyActivity) context).currentCategoryId = selectedCategoryId;
                    }
                } else {
                    if (context instanceof NSTIJKPlayerSkyTvActivity) {
                        ((NSTIJKPlayerSkyTvActivity) context).currentCategoryId = selectedCategoryId;
                    } else if (context instanceof NSTEXOPlayerSkyTvActivity) {
                        ((NSTEXOPlayerSkyTvActivity) context).currentCategoryId = selectedCategoryId;
                    }
                }

                //Highlight the selected category with the theme colour
                if (theme.equals(context.getResources().getString(R.string.default_theme))) {
                    holder.sidebarLayout.setBackground(context.getResources().getDrawable(R.color.hp_cyan_theme125));
                } else if (theme.equals(context.getResources().getString(R.string.theme2))) {
                    holder.sidebarLayout.setBackground(context.getResources().getDrawable(R.color.hp_cyan_theme108));
                } else if (theme.equals(context.getResources().getString(R.string.theme3))) {
                    holder.sidebarLayout.setBackground(context.getResources().getDrawable(R.color.hp_cyan_theme48));
                } else if (theme.equals(context.getResources().getString(R.string.theme4))) {
                    holder.sidebarLayout.setBackground(context.getResources().getDrawable(R.color.hp_cyan_theme4));
                }
            } else {
                // Every other row is reset to the plain drawable, which clears a highlight left on
                // a recycled holder.
                holder.sidebarLayout.setBackground(context.getResources().getDrawable(R.drawable.left_recycler_sidebar_tv));
            }
            // A fresh focus listener replaces the previous one on each bind.
            holder.sidebarLayout.setOnFocusChangeListener(new CategoryFocusListener(holder.sidebarLayout, holder, position));
        } catch (Exception e) {
        }

    }

    @NotNull
    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (playerType.equals("player")) {
            return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.player_live_all_data_left_cat_adapter_player,
                    parent, false));
        } else {
            return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.player_live_all_data_left_cat_adapter,
                    parent, false));
        }

    }

    /**
     * Runs on the shared thread pool, so several count tasks can run at once rather than one after
     * another on the default serial executor. The task reads the holder given to its constructor.
     */
    public final void startChannelCount(CategoryViewHolder holder) {
        new LiveCategoryAdapter.ChannelCountTask(holder).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                holder);
    }

    /**
     * Same executor choice as startChannelCount, but the task counts all streams rather than one
     * type.
     */
    public final void startStreamCount(CategoryViewHolder holder) {
        new LiveCategoryAdapter.StreamCountTask(holder).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                holder);
    }

    /**
     * Looks up its three views once. Both row layouts must provide tv_cat_name, tv_cat_count and
     * rl_sidebar.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView categoryName;
        public TextView countView;
        public RelativeLayout sidebarLayout;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.tv_cat_name);
            countView = itemView.findViewById(R.id.tv_cat_count);
            sidebarLayout = itemView.findViewById(R.id.rl_sidebar);
        }
    }

    /**
     * Inner class, so it reads the adapter's context, database handlers and radioEnabled from the
     * background thread.
     */
    @SuppressLint("StaticFieldLeak")
    public class ChannelCountTask extends AsyncTask<CategoryViewHolder, Void, Integer> {
        public CategoryViewHolder holder;


        public ChannelCountTask(CategoryViewHolder holder) {
            this.holder = holder;
            // Marks the holder's latest task, so a result that comes after a rebind is dropped.
            holder.countView.setTag(this);
        }

        /**
         * Picks the count source. An m3u playlist counts "live" streams in the live stream
         * handler; otherwise it counts the current playlist in the radio table when radioEnabled
         * is "true", and in the live table if not.
         */
        @Override
        public Integer doInBackground(CategoryViewHolder... params) {
            int channelCount;
            if (SharepreferenceDBHandler.getPlaylistType(context).equals("m3u")) {
                channelCount = liveStreamDBHandler.countStreamsByType("live");
            } else {
                if (radioEnabled.equals("true")) {
                    channelCount = databaseHandler.countStreams(DatabaseHandler.TABLE_RADIO_STREAMS, SharepreferenceDBHandler.getPlaylistId(context));

                } else {
                    channelCount = databaseHandler.countStreams(DatabaseHandler.TABLE_LIVE, SharepreferenceDBHandler.getPlaylistId(context));
                }
            }
            return channelCount;
        }

        @Override
        public void onPostExecute(Integer channelCount) {
            super.onPostExecute(channelCount);
            // A result for a holder that was rebound or given a newer task is dropped, so the
            // count stays as the newer bind set it.
            if (holder.countView.getTag() != this) {
                return;
            }
            // Both 0 and -1 show "0"; any other value is shown as it is, so 42 gives "42".
            if (channelCount == 0 || channelCount == -1) {
                holder.countView.setText("0");
            } else {
                holder.countView.setText(String.valueOf(channelCount));
            }
            holder.countView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The count stays hidden while counting and is shown again in onPostExecute, or by
            // the bind that recycles the holder.
            holder.countView.setVisibility(View.GONE);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class StreamCountTask extends AsyncTask<CategoryViewHolder, Void, Integer> {
        public CategoryViewHolder holder;


        public StreamCountTask(CategoryViewHolder holder) {
            this.holder = holder;
            // Marks the holder's latest task, so a result that comes after a rebind is dropped.
            holder.countView.setTag(this);
        }

        /**
         * Any exception from the count is caught and reported as 0, which onPostExecute shows as
         * "0".
         */
        @Override
        public Integer doInBackground(CategoryViewHolder... params) {
            int channelCount;

            try {
                channelCount = liveStreamDBHandler.countAllStreams();

            } catch (Exception e) {
                channelCount = 0;
            }

            return channelCount;
        }

        @Override
        public void onPostExecute(Integer channelCount) {
            super.onPostExecute(channelCount);
            // Same stale-result check as ChannelCountTask: only the holder's latest task may write
            // the count.
            if (holder.countView.getTag() != this) {
                return;
            }
            if (channelCount == 0 || channelCount == -1) {
                holder.countView.setText("0");
            } else {
                holder.countView.setText(String.valueOf(channelCount));
            }
            holder.countView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Hides the count until onPostExecute or a later bind makes it visible.
            holder.countView.setVisibility(View.GONE);
        }
    }

    /**
     * Per the Filter contract, performFiltering runs off the main thread and publishResults on it,
     * so only publishResults writes adapter state.
     */
    public class CategoryFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // Case-insensitive substring match: "Sport" becomes "sport", and the name "Sports HD"
            // lowers to "sports hd", which contains it. An empty constraint matches every name,
            // bringing back the full list.
            constraint = constraint.toString().toLowerCase();
            FilterResults result = new FilterResults();
            // Always filters from the full list, not the current filtered one, so each query
            // starts over.
            ArrayList<LiveStreamCategoryIdDBModel> tempList = allCategories;
            int count = tempList.size();
            final ArrayList<LiveStreamCategoryIdDBModel> newValues = new ArrayList<>(count);
            String filterableString;
            for (int i = 0; i < count; i++) {
                LiveStreamCategoryIdDBModel data = tempList.get(i);
                filterableString = data.getCategoryName();
                if (filterableString.toLowerCase().contains(constraint) || filterableString.contains(constraint)) {
                    newValues.add(data);
                }
            }
            result.values = newValues;
            result.count = newValues.size();
            return result;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            try {
                // A null values list gives zero rows and takes the hide branch below.
                filteredCategories = (ArrayList<LiveStreamCategoryIdDBModel>) results.values;
                notifyDataSetChanged();
                // An empty match list asks the host to show its no-categories state; any other
                // result hides it.
                if (filteredCategories != null && filteredCategories.size() == 0) {
                    if (deviceType.equals("mobile")) {
                        if (context instanceof NSTIJKPlayerSkyActivity) {
                            ((NSTIJKPlayerSkyActivity) context).showNoCategoriesFound();
                        } else if (context instanceof NSTEXOPlayerSkyActivity) {
                            ((NSTEXOPlayerSkyActivity) context).showNoCategoriesFound();
                        }
                    } else {
                        if (context instanceof NSTIJKPlayerSkyTvActivity) {
                            ((NSTIJKPlayerSkyTvActivity) context).showNoCategoriesFound();
                        } else if (context instanceof NSTEXOPlayerSkyTvActivity) {
                            ((NSTEXOPlayerSkyTvActivity) context).showNoCategoriesFound();
                        }
                    }
                } else {
                    if (deviceType.equals("mobile")) {
                        if (context instanceof NSTIJKPlayerSkyActivity) {
                            ((NSTIJKPlayerSkyActivity) context).hideNoCategoriesFound();
                        } else if (context instanceof NSTEXOPlayerSkyActivity) {
                            ((NSTEXOPlayerSkyActivity) context).hideNoCategoriesFound();
                        }
                    } else {
                        if (context instanceof NSTIJKPlayerSkyTvActivity) {
                            ((NSTIJKPlayerSkyTvActivity) context).hideNoCategoriesFound();
                        } else if (context instanceof NSTEXOPlayerSkyTvActivity) {
                            ((NSTEXOPlayerSkyTvActivity) context).hideNoCategoriesFound();
                        }
                    }
                }
            } catch (Exception e) {
            }

        }
    }// end of filter

    /**
     * Only gaining focus is handled: the name turns white, and nothing sets it back when focus
     * leaves.
     */
    public class CategoryFocusListener implements View.OnFocusChangeListener {
        public final View itemView;
        public final CategoryViewHolder holder;
        public int position;

        public CategoryFocusListener(View itemView, CategoryViewHolder holder, int position) {
            this.itemView = itemView;
            this.holder = holder;
            this.position = position;
        }


        @SuppressLint("ResourceType")
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                // Item is focused, handle accordingly
                if (holder != null) {
                    if (holder.categoryName != null) {
                        holder.categoryName.setTextColor(Color.WHITE);
                    }
                }
            }
        }
    }


}
