/*
 * Starts the Cordova web app and tells it which home-screen shortcut, if any, launched it. On API
 * 25 and later, each creation re-registers three dynamic shortcuts. Each shortcut reopens this
 * activity with its own string extra. Later in the same method, that extra is turned into a query
 * string added to the launch URL.
 */
package com.brimeno.api;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.util.Arrays;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        // The boolean defaults to false, so a launch without this extra stays in the foreground.
        // Both checks use the same possibly-null extras bundle.
        if(extras !=null && extras.getBoolean("cdvStartInBackground",false))
        {
            moveTaskToBack(true);
        }
        // Dynamic shortcuts appeared with API Level 25 
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
        {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);

            // The extra key set here is what onCreate looks for on the next launch to build the
            // query string; the value itself is never read.
            Intent shortcutIntent_NDF = new Intent(Intent.ACTION_MAIN, Uri.EMPTY, this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            shortcutIntent_NDF.putExtra("note_de_frais","NDF");
            ShortcutInfo shortcut_NDF = new ShortcutInfo.Builder(this, "sh_cut_ndf")
                    .setShortLabel("Note de frais")
                    .setLongLabel("Capture de Note de Frais")
                    .setIcon(Icon.createWithResource(this, R.drawable.ic_shortcut))
                    .setIntent(shortcutIntent_NDF).build();

            Intent shortcutIntent_BUY = new Intent(Intent.ACTION_MAIN, Uri.EMPTY, this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            shortcutIntent_BUY.putExtra("nouvel_achat","BUY");
            ShortcutInfo shortcut_BUY = new ShortcutInfo.Builder(this, "sh_cut_buy")
                    .setShortLabel("Ajout Facture")
                    .setLongLabel("Chargement de Facture")
                    .setIcon(Icon.createWithResource(this, R.drawable.ic_shortcut))
                    .setIntent(shortcutIntent_BUY).build();

            Intent shortcutIntent_KMD = new Intent(Intent.ACTION_MAIN, Uri.EMPTY, this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            shortcutIntent_KMD.putExtra("ik","KMD");
            ShortcutInfo shortcut_KMD = new ShortcutInfo.Builder(this, "sh_cut_ik")
                    .setShortLabel("Indem. Kilo")
                    .setLongLabel("Saisie Indemnités kilométriques")
                    .setIcon(Icon.createWithResource(this, R.drawable.ic_shortcut))
                    .setIntent(shortcutIntent_KMD).build();

            // setDynamicShortcuts replaces the app's whole dynamic set, so running this on every
            // creation leaves exactly these three shortcuts.
            shortcutManager.setDynamicShortcuts(Arrays.asList(shortcut_NDF, shortcut_KMD, shortcut_BUY));
        }


        // Query string telling the web app which shortcut launched it
        String shortcut = "";
        // These checks run in order and each overwrites the last, so the last match wins: extras
        // holding both note_de_frais and ik give "?shortcut=KMD". A plain launch keeps the empty
        // string.
        if (extras !=null && extras.getString("note_de_frais") != null)
        {
            shortcut = "?shortcut=NDF";
        }
        if (extras !=null && extras.getString("nouvel_achat") != null)
        {
            shortcut = "?shortcut=BUY";
        }
        if (extras !=null && extras.getString("ik") != null)
        {
            shortcut = "?shortcut=KMD";
        }

        // launchUrl comes from CordovaActivity; a shortcut launch appends, for example,
        // "?shortcut=BUY".
        loadUrl(launchUrl+shortcut);

    }

}
