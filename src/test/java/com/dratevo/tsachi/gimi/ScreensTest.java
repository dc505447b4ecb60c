/*
 * Robolectric tests of the screens reached from the main screen: the search and compare taps, the
 * suggestions list and the compare result text. Three helpers do the setup. resolve names the
 * activity an intent reaches, suggest opens suggestions with a value, and compare runs one
 * comparison.
 */
package com.dratevo.tsachi.gimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    static String resolve(MainActivity activity, Intent intent) {
        // Resolving through the package manager checks the intent against the manifest. If nothing
        // matches, info is null and the test fails on the next line.
        ResolveInfo info = activity.getPackageManager().resolveActivity(intent, 0);
        return info.activityInfo.name;
    }

    @Test
    public void mainScreenOpensSuggestionsAndCompare() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        MainActivityTest.calculate(activity, "שלום");
        activity.findViewById(R.id.btSearch).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SuggestionsActivity.class.getName(), resolve(activity, search));
        // The value passed is the regular gematria as decimal text, not the typed word.
        assertEquals("376", search.getStringExtra("searchWord"));

        activity.findViewById(R.id.btCompare).performClick();
        // This first tap comes before the interstitial has loaded, and it still opens the compare
        // screen.
        assertEquals(CompareActivity.class.getName(), resolve(activity, shadowOf(activity).getNextStartedActivity()));
        // The interstitial reports itself loaded on the next turn and is then shown.
        shadowOf(Looper.getMainLooper()).idle();
        // A second tap opens the compare screen again.
        activity.findViewById(R.id.btCompare).performClick();
        assertEquals(CompareActivity.class.getName(), resolve(activity, shadowOf(activity).getNextStartedActivity()));
    }

    static SuggestionsActivity suggest(String value) {
        Intent intent = new Intent("com.dratevo.tsachi.gimi.SUGGESTIONS").putExtra("searchWord", value);
        // setup() runs onCreate, so the list is already filled when the activity is returned.
        return Robolectric.buildActivity(SuggestionsActivity.class, intent).setup().get();
    }

    @Test
    public void suggestionsListWordsOfTheSameValueOrSayNone() {
        SuggestionsActivity activity = suggest("376");
        ListView lvSuggestions = (ListView) activity.findViewById(R.id.lvSuggestions);
        // Exactly two word-list entries sum to 376, and עשו is at index 1.
        assertEquals(2, lvSuggestions.getAdapter().getCount());
        assertEquals("עשו", lvSuggestions.getAdapter().getItem(1));

        activity = suggest("999");
        // The empty result is still an adapter, with a count of 0.
        assertEquals(0, ((ListView) activity.findViewById(R.id.lvSuggestions)).getAdapter().getCount());
        assertEquals(activity.getString(R.string.nosuggestions) + " 999",
                ((TextView) activity.findViewById(R.id.tvValue)).getText().toString());
    }

    static String compare(String first, String second) {
        // Each call builds a new activity, so the two comparisons share no state.
        CompareActivity activity = Robolectric.setupActivity(CompareActivity.class);
        ((EditText) activity.findViewById(R.id.etFirst)).setText(first);
        ((EditText) activity.findViewById(R.id.etSecond)).setText(second);
        activity.findViewById(R.id.btCompareWords).performClick();
        return ((TextView) activity.findViewById(R.id.tvResult)).getText().toString();
    }

    @Test
    public void compareTellsEqualAndUnequalValues() {
        String equal = compare("אהבה", "אחד");
        // The message argument shows the full text if the check fails; 13 is 1+5+2+5 and 1+8+4.
        assertTrue(equal, equal.startsWith("אהבה = 13\nאחד = 13\n"));
        assertTrue(equal.endsWith("הערכים שווים"));
        String unequal = compare("שלום", "בית");
        // בית is 2+10+400=412, which differs from 376.
        assertTrue(unequal, unequal.startsWith("שלום = 376\nבית = 412\n"));
        assertTrue(unequal.endsWith("הערכים אינם שווים"));
    }
}
