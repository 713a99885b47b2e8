/*
 * Robolectric tests of the app's entry points: the manifest's launcher activities, the menu
 * screen's three buttons and the practice screens those buttons start. Launcher entries are found
 * by asking the package manager which activities answer a MAIN intent with the LAUNCHER category,
 * limited to this package.
 */
package my.virtual.kulintangapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the manifest's launcher entries, the menu they open and the screens its buttons open.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectInstrumentActivityTest {

    /**
     * Returns class names, so callers compare against Class.getName(); an empty list means no
     * activity in the package declared a launcher filter.
     */
    private static List<String> launcherEntries() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<String> names = new ArrayList<>();
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0)) {
            names.add(info.activityInfo.name);
        }
        return names;
    }

    @Test
    public void launcherOpensTheMenuWithItsThreeButtons() {
        assertTrue(launcherEntries().contains(SelectInstrumentActivity.class.getName()));
        // The menu is built from a launcher-style intent, like the one a tap on the home screen
        // icon would give it.
        Intent start = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity menu = Robolectric.buildActivity(SelectInstrumentActivity.class, start).setup().get();
        String[] labels = {"Kulintang", "Gandingan", "Agong"};
        int[] ids = {R.id.btnKulintang, R.id.btnGandingan, R.id.btnAgong};
        for (int i = 0; i < ids.length; i++) {
            Button button = menu.findViewById(ids[i]);
            assertEquals(View.VISIBLE, button.getVisibility());
            assertEquals(labels[i], button.getText().toString());
        }
    }

    @Test
    public void eachMenuButtonStartsItsPracticeScreen() {
        Activity menu = Robolectric.buildActivity(SelectInstrumentActivity.class).setup().get();
        int[] ids = {R.id.btnKulintang, R.id.btnGandingan, R.id.btnAgong};
        Class<?>[] screens = {PracticeKulintang.class, PracticeGandingan.class, PracticeAgong.class};
        for (int i = 0; i < ids.length; i++) {
            menu.findViewById(ids[i]).performClick();
            // getNextStartedActivity removes the intent from the recorded queue, so each pass of
            // the loop sees the intent from its own click.
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // The started screen opens from that intent.
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup();
        }
    }

    @Test
    public void composerHasItsOwnLauncherEntry() {
        // Comparing as sets requires exactly these two launcher entries in any order, so an extra
        // or missing launcher activity fails the test.
        assertEquals(new HashSet<>(Arrays.asList(SelectInstrumentActivity.class.getName(),
                ComposerActivity.class.getName())), new HashSet<>(launcherEntries()));
    }
}
