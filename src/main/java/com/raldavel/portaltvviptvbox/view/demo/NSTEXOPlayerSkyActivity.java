package com.raldavel.portaltvviptvbox.view.demo;

import com.raldavel.portaltvviptvbox.view.ijkplayer.activities.NSTIJKPlayerSkyActivity;

/**
 * The live screen when EXO is the chosen player.
 */
public class NSTEXOPlayerSkyActivity extends NSTIJKPlayerSkyActivity {
}
