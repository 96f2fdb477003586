package com.raldavel.portaltvviptvbox.view.ijkplayer.activities;

/**
 * The live screen on a TV: the TV category row.
 */
public class NSTIJKPlayerSkyTvActivity extends NSTIJKPlayerSkyActivity {
    public NSTIJKPlayerSkyTvActivity() {
        playerType = "tv";
    }
}
