package com.raldavel.portaltvviptvbox.view.demo;

import com.raldavel.portaltvviptvbox.view.ijkplayer.activities.NSTIJKPlayerSkyTvActivity;

/**
 * The TV live screen when EXO is the chosen player.
 */
public class NSTEXOPlayerSkyTvActivity extends NSTIJKPlayerSkyTvActivity {
}
