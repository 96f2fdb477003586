/*
 * Login screen and entry point. Submitting reads three fields, derives the playlist type and a
 * per-account playlist id, and runs an ImportTask. Only when the import succeeds are the
 * credentials stored, the playlist made current and the dashboard opened. Because stored
 * credentials skip the form, it shows again only after logoutUser clears loginPrefs.
 */
package com.raldavel.portaltvviptvbox.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.raldavel.portaltvviptvbox.R;
import com.raldavel.portaltvviptvbox.model.database.SharepreferenceDBHandler;

import util.CommonUtils;

/**
 * The launcher. Asks for the server URL (a URL ending in ".m3u" is an M3U playlist, any other a
 * provider server), username and password, imports the playlist and opens the dashboard. With
 * credentials already stored it opens the dashboard at once.
 */
public class LoginActivity extends AppCompatActivity {
    public EditText serverUrl;
    public EditText username;
    public EditText password;
    public SharedPreferences loginPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginPrefs = getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
        // Both username and password must be non-empty to skip the form; finishing means Back from
        // the dashboard does not return here.
        if (!loginPrefs.getString("username", "").equals("") && !loginPrefs.getString("password", "").equals("")) {
            openDashboard();
            return;
        }
        setContentView(R.layout.activity_login);
        serverUrl = findViewById(R.id.et_server_url);
        username = findViewById(R.id.et_username);
        password = findViewById(R.id.et_password);
        findViewById(R.id.bt_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    public void login() {
        final String url = serverUrl.getText().toString().trim();
        final String user = username.getText().toString().trim();
        // Unlike the URL and username, the password is not trimmed, so leading or trailing spaces
        // in it are kept.
        final String pass = password.getText().toString();
        if (url.isEmpty() || user.isEmpty() || pass.isEmpty()) {
            Toast.makeText(this, R.string.fill_all_fields, Toast.LENGTH_SHORT).show();
            return;
        }
        final String type = url.endsWith(".m3u") ? SharepreferenceDBHandler.PLAYLIST_TYPE_M3U : SharepreferenceDBHandler.PLAYLIST_TYPE_API;
        final String account = url + "|" + user;
        // Looked up before the import so that the same URL and username reuse their id and the
        // import replaces that playlist's rows.
        final int playlistId = SharepreferenceDBHandler.getPlaylistIdFor(this, account);
        new CommonUtils.ImportTask(this, url, user, pass, type, playlistId, new Runnable() {
            @Override
            public void run() {
                // Runs only after a successful import, so a failed login stores nothing and the
                // form shows again at the next launch.
                loginPrefs.edit().putString("url", url).putString("username", user).putString("password", pass).commit();
                SharepreferenceDBHandler.setPlaylist(LoginActivity.this, account, type, playlistId);
                openDashboard();
            }
        }).execute();
    }

    public void openDashboard() {
        startActivity(new Intent(this, NewDashboardActivity.class));
        finish();
    }
}
