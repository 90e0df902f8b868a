/*
 * Robolectric tests of MainActivity's launch behaviour: each test builds the activity from a
 * chosen Intent, then reads the URL its WebView last loaded, or checks whether the task was sent
 * to the back. Together they cover the plain launch page, how extras choose a shortcut query code,
 * and the three dynamic launcher shortcuts, including relaunching through each shortcut's own
 * Intent.
 */
package com.brimeno.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.webkit.WebView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    /**
     * Base URL every launch should load; shortcut launches append "?shortcut=" and a code.
     */
    private static final String PAGE = "https://localhost/index.html";

    private static MainActivity launch(Intent intent)
    {
        // setup() runs the lifecycle through resume, so the WebView has already loaded a URL when
        // this returns.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    // CordovaActivity gives its WebView the id 100
    private static String loadedUrl(MainActivity activity)
    {
        return shadowOf((WebView) activity.findViewById(100)).getLastLoadedUrl();
    }

    /**
     * Each key gets the String "x", because only the key and its String type matter to the
     * activity.
     */
    private static Intent withExtras(String... keys)
    {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        for (String key : keys)
        {
            intent.putExtra(key, "x");
        }
        return intent;
    }

    @Test
    public void launchLoadsTheLaunchPageInFront()
    {
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN));
        assertEquals(PAGE, loadedUrl(activity));
        assertFalse(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void laterShortcutExtraWinsAndOnlyStringsCount()
    {
        // With two shortcut keys present, the code of the one put last is expected.
        assertEquals(PAGE + "?shortcut=BUY", loadedUrl(launch(withExtras("note_de_frais", "nouvel_achat"))));
        assertEquals(PAGE + "?shortcut=KMD", loadedUrl(launch(withExtras("nouvel_achat", "ik"))));
        // A non-String value under a shortcut key adds no query.
        assertEquals(PAGE, loadedUrl(launch(new Intent().putExtra("ik", true))));
    }

    @Test
    public void registersTheThreeLauncherShortcuts()
    {
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN));
        List<ShortcutInfo> shortcuts = activity.getSystemService(ShortcutManager.class).getDynamicShortcuts();
        String[][] expected = {
            {"sh_cut_ndf", "Note de frais", "Capture de Note de Frais", "NDF"},
            {"sh_cut_buy", "Ajout Facture", "Chargement de Facture", "BUY"},
            {"sh_cut_ik", "Indem. Kilo", "Saisie Indemnités kilométriques", "KMD"}};
        // Checking the size also rules out extra shortcuts beyond the three expected.
        assertEquals(3, shortcuts.size());
        for (String[] e : expected)
        {
            // get() throws if no shortcut has this id, which fails the test.
            ShortcutInfo shortcut = shortcuts.stream().filter(s -> s.getId().equals(e[0])).findFirst().get();
            assertEquals(e[1], shortcut.getShortLabel());
            assertEquals(e[2], shortcut.getLongLabel());
            assertEquals("com.brimeno.api:drawable/ic_shortcut",
                    activity.getResources().getResourceName(shortcut.getIcon().getResId()));
            Intent intent = shortcut.getIntent();
            assertEquals(Intent.ACTION_MAIN, intent.getAction());
            assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
            // assertEquals on the whole flag set means CLEAR_TASK must be the only flag.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
            assertEquals(PAGE + "?shortcut=" + e[3], loadedUrl(launch(intent)));
        }
    }

    @Test
    public void startInBackgroundMovesTheTaskToBack()
    {
        // Only a true value should move the task back; false behaves like a normal launch.
        assertTrue(shadowOf(launch(new Intent().putExtra("cdvStartInBackground", true))).isTaskMovedToBack());
        assertFalse(shadowOf(launch(new Intent().putExtra("cdvStartInBackground", false))).isTaskMovedToBack());
    }
}
