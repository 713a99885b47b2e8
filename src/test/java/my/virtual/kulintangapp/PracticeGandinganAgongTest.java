/*
 * Robolectric tests for the gandingan and agong practice screens. Each key is checked to play its
 * own sample through PracticeKulintangTest.assertKeysPlay. On both screens, the pop-up button must
 * open a dialog that shows the pop-up text and stops showing once cancelled.
 */
package my.virtual.kulintangapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PracticeGandinganAgongTest {

    @Test
    public void gandinganKeysPlayTheirSamples() {
        Activity activity = Robolectric.buildActivity(PracticeGandingan.class).setup().get();
        // The four ids and four samples pair by position, so gandingan1 must play b1 and
        // gandingan4 must play fsharp2.
        PracticeKulintangTest.assertKeysPlay(activity,
                new int[] {R.id.gandingan1, R.id.gandingan2, R.id.gandingan3, R.id.gandingan4},
                new int[] {R.raw.b1, R.raw.csharp2, R.raw.e2, R.raw.fsharp2});
    }

    @Test
    public void agongKeysPlayTheirSamples() {
        Activity activity = Robolectric.buildActivity(PracticeAgong.class).setup().get();
        PracticeKulintangTest.assertKeysPlay(activity, new int[] {R.id.agong1, R.id.agong2},
                new int[] {R.raw.e1, R.raw.a1});
    }

    @Test
    public void popupButtonOpensADialogHoldingThePopupUntilItIsClosed() {
        // One loop runs the same dialog check on both screens, building each activity fresh.
        for (Class<? extends Activity> screen : Arrays.asList(PracticeGandingan.class, PracticeAgong.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            activity.findViewById(R.id.btnPopuplf).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The test expects the pop-up text as the first child of the appcompat custom frame; a
            // layout that wraps it differently would fail the cast or the comparison.
            ViewGroup custom = dialog.findViewById(androidx.appcompat.R.id.custom);
            assertEquals(activity.getString(R.string.popup_text),
                    ((TextView) custom.getChildAt(0)).getText().toString());
            // Closing it as the user would leaves no pop-up showing for the next screen.
            dialog.cancel();
            assertFalse(dialog.isShowing());
        }
    }
}
