/*
 * Shows the home list of 74 numbered levels, with a null entry before each run of three, through
 * MainAdapter. When write-storage permission is missing, a dialog first explains the need, and its
 * "Oke" button calls SplashActivity.ensureStoragePermission to ask the system.
 */
package com.ixlelin.tebak.gambar.uptodate;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
     Activity activity;
    private RecyclerView recyclerView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;

        setContentView(R.layout.activity_main);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("kami memerlukan akses untuk membaca dan menulis penyimpanan anda untuk bisa menampilkan gambar agar tidak banyak menggunakan quota internet anda, silahkan diizinkan")
        .setCancelable(true);

        // The alert is only built and shown when permission is missing. The list below is built
        // either way, without waiting for the user's answer.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            builder.setPositiveButton("Oke", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                    // ensureStoragePermission checks again and sends the request with code 1; its
                    // boolean result is not used here.
                    SplashActivity.ensureStoragePermission(activity);
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }



        recyclerView = findViewById(R.id.listing);
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        List<Object> items = new ArrayList<>();

        // Populate a List from Model object for Adapter
        for( int i = 1; i <= 74; i++) {
            items.add(new LevelItem(String.valueOf(i)));
        }

        // Insert null entries at every fourth position.
        for( int i = 0; i <= items.size(); i +=4) {
            items.add(i, null);
        }

            // specify an adapter
            MainAdapter adapter = new MainAdapter(activity, items);
            recyclerView.setAdapter(adapter);





        }
    }
