/*
 * Robolectric tests of the main screen: its state at launch, the Hebrew-only input filter, the
 * three values shown after a calculation, and the six-entry history. The calculate helper types a
 * word and taps the button as a user would. The other tests call it, and ScreensTest calls it too.
 */
package com.dratevo.tsachi.gimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Types the word into the field, gives it focus as a tap does, and taps calculate. */
    static void calculate(MainActivity activity, String word) {
        EditText etName = (EditText) activity.findViewById(R.id.ED1);
        etName.setText(word);
        shadowOf(activity).setCurrentFocus(etName);
        activity.findViewById(R.id.btbig).performClick();
    }

    /**
     * The cast to TextView also covers EditText fields such as ED1, since EditText extends
     * TextView.
     */
    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherOpensMainScreenWithResultsHidden() {
        // The intent is resolved from the app's launcher entry, so the test also checks that
        // MainActivity is that entry.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dratevo.tsachi.gimi");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(activity.getSupportActionBar().isShowing());
        for (int id : new int[] {R.id.ED1, R.id.btbig, R.id.adView}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        // Until the first calculation, the result lines, the search and compare buttons, the
        // history heading and the list all start hidden.
        for (int id : new int[] {R.id.tvRagil, R.id.tvSmall, R.id.tvFull, R.id.btSearch, R.id.btCompare,
                R.id.textView4, R.id.listView}) {
            assertEquals(View.INVISIBLE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void nonHebrewInputIsRefusedAndSpacesAllowed() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        EditText etName = (EditText) activity.findViewById(R.id.ED1);
        etName.setText("שלום עולם");
        // A space between Hebrew words raises no toast and leaves the text as typed.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("שלום עולם", etName.getText().toString());
        etName.setText("שלוםa");
        // A single Latin letter refuses the whole entry: the field is cleared, not cut back to its
        // Hebrew part.
        assertEquals("אנא הכנס אותיות בעברית בלבד", ShadowToast.getTextOfLatestToast());
        assertEquals("", etName.getText().toString());
    }

    @Test
    public void calculateShowsTheThreeValuesAndHistory() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        calculate(activity, "שלום");
        // 376 is ש300 + ל30 + ו6 + ם40.
        assertEquals(activity.getString(R.string.regularfematria) + " 376", text(activity, R.id.tvRagil));
        assertEquals(activity.getString(R.string.smallgematria) + " 7", text(activity, R.id.tvSmall));
        assertEquals(activity.getString(R.string.biggematria) + " 526", text(activity, R.id.tvFull));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.listView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btSearch).getVisibility());
        ListView listView = (ListView) activity.findViewById(R.id.listView);
        // The first calculation fills history slot 0; the separators, including the double spaces,
        // must match exactly.
        assertEquals("שלום : גימטריה רגילה  =  376  |  גימטריה קטנה  =  7  |  מילוי אותיות  =  526",
                listView.getAdapter().getItem(0));
        // The field is emptied after each calculation.
        assertEquals("", text(activity, R.id.ED1));
    }

    @Test
    public void seventhWordOverwritesTheOldestOfSix() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Six one-letter words fill slots 0 to 5; the seventh, אב, goes into slot 0 in place of א.
        String[] words = {"א", "ב", "ג", "ד", "ה", "ו", "אב"};
        for (String word : words) {
            calculate(activity, word);
        }
        ListView listView = (ListView) activity.findViewById(R.id.listView);
        // The count stays at six rather than growing to seven.
        assertEquals(6, listView.getAdapter().getCount());
        assertTrue(((String) listView.getAdapter().getItem(0)).startsWith("אב : "));
        // Slot 1 still holds ב, so the list keeps slot order and is not sorted newest first.
        assertTrue(((String) listView.getAdapter().getItem(1)).startsWith("ב : "));
    }
}
