package com.dratevo.tsachi.gimi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as its launcher does, under Robolectric: types each word of -Dwords into the field,
 * taps the calculate button and prints the three values (or the toast of a refused word), then the
 * history list. The README's start command runs it; the test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dratevo.tsachi.gimi");
        // The class comes from the manifest's launch intent, so this runs whatever activity the
        // launcher opens.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        EditText etName = (EditText) activity.findViewById(R.id.ED1);
        // Splitting on whitespace means no word ever holds a space. Without -Dwords only שלום is
        // used. An empty property still yields one empty word.
        for (String word : System.getProperty("words", "שלום").trim().split("\\s+")) {
            etName.setText(word);
            // A refused word leaves the field empty, so emptiness marks the refusal. The toast
            // printed may be an earlier one, or null, if this word raised none.
            if (etName.length() == 0) {
                System.out.println(word + ": " + ShadowToast.getTextOfLatestToast());
                continue;
            }
            // Focus is set before the tap, as in MainActivityTest.calculate.
            shadowOf(activity).setCurrentFocus(etName);
            activity.findViewById(R.id.btbig).performClick();
            System.out.println(word);
            for (int id : new int[] {R.id.tvRagil, R.id.tvSmall, R.id.tvFull}) {
                System.out.println("  " + ((TextView) activity.findViewById(id)).getText());
            }
        }
        System.out.println(((TextView) activity.findViewById(R.id.textView4)).getText());
        ListAdapter history = ((ListView) activity.findViewById(R.id.listView)).getAdapter();
        for (int i = 0; i < history.getCount(); i++) {
            System.out.println("  " + history.getItem(i));
        }
    }
}
