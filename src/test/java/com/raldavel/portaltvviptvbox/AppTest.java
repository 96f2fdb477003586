/*
 * Base class for the Robolectric tests. Before each test it sends AsyncTask work to a paused
 * executor, copies the playlist file to a temporary file and starts a local HTTP provider on a
 * free port that serves it. After each test it drains the main looper and stops the server and
 * executor. Subclasses drive screens through login(), call runTasks() to flush background work and
 * the main-thread callbacks it posts, and use started() to take and check the next launched
 * activity.
 */
package com.raldavel.portaltvviptvbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.raldavel.portaltvviptvbox.view.activity.LoginActivity;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubs.ProviderServer;

/**
 * Runs each test against the provider stand-in, serving a copy of stubs/playlist.m3u (user "demo",
 * password "demo"); AsyncTasks wait until runTasks().
 */
public abstract class AppTest {
    /**
     * Queued doInBackground work waits here until runAll(), so each test decides when background
     * loading happens.
     */
    public PausedExecutorService background = new PausedExecutorService();
    /**
     * A temporary copy, so tests can append entries without changing the checked-in file.
     */
    public Path playlist;
    public HttpServer server;
    public String url;

    @Before
    public void startProvider() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(background);
        playlist = Files.createTempFile("playlist", ".m3u");
        Files.copy(Paths.get("stubs/playlist.m3u"), playlist, StandardCopyOption.REPLACE_EXISTING);
        // Port 0 lets the system pick a free port, and url is then built from the port actually
        // bound.
        server = ProviderServer.start(0, playlist, "demo", "demo");
        url = "http://localhost:" + server.getAddress().getPort();
    }

    @After
    public void stopProvider() {
        // Runs what is still posted, such as ButterKnife re-enabling clicks after a debounce.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop(0);
        background.shutdown();
    }

    public Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Loops because a result delivered on the main thread can queue another task; it stops only
     * when a drain leaves nothing queued.
     */
    public void runTasks() {
        do {
            background.runAll();
            shadowOf(Looper.getMainLooper()).idle();
        } while (background.hasQueuedTasks());
    }

    /** Logs in through the launcher screen and runs the import. */
    public LoginActivity login(String address, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.serverUrl.setText(address);
        login.username.setText("demo");
        login.password.setText(password);
        // Any background work the click queues stays paused until runTasks() below.
        login.findViewById(R.id.bt_login).performClick();
        runTasks();
        return login;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls check successive
     * launches; if nothing was started, next is null and the assertion fails with a
     * NullPointerException.
     */
    public static Intent started(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
