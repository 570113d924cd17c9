/*
 * Shows a list of twenty numbered levels for one folder, with a null entry ahead of each run of
 * three levels. It passes the folder id from the launching intent to DetailZoomAdapter, and first
 * asks for storage permission if it is not already granted.
 */
package com.ixlelin.tebak.gambar.uptodate;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends AppCompatActivity {
    Activity activity;
    private RecyclerView recyclerView;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        setContentView(R.layout.activity_main);


        SplashActivity.ensureStoragePermission(activity);
        // The launching intent must carry extras, and the "dirid" string goes unchanged to the
        // adapter.
        String id = getIntent().getExtras().getString("dirid");

        recyclerView = findViewById(R.id.listing);
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        List<Object> items = new ArrayList<>();

        // Populate a List from Model object for Adapter
        for (int i = 1; i <= 20; i++) {
            items.add(new LevelItem(String.valueOf(i)));
        }

        // Insert null entries at every fourth position.
        for (int i = 0; i <= items.size(); i += 4) {
            items.add(i, null);
        }

        // specify an adapter
        DetailZoomAdapter adapter = new DetailZoomAdapter(activity, items,id);
        recyclerView.setAdapter(adapter);


    }
}
