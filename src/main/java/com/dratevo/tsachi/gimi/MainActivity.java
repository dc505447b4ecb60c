/*
 * Looks up every letter of a Hebrew word in three value tables and shows a regular sum, a
 * single-digit small sum and a full sum, keeping the last six results in a list. Input is checked
 * as it is typed, so only letters from א to ת, whitespace ignored, survive in the field. The big
 * button hides the keyboard, computes and displays the three sums, and only then shows the result
 * views and the search and compare buttons. The search button's listener is attached by the big
 * button's click, so it exists only after a first calculation. The compare button opens another
 * screen and then loads and shows an interstitial ad.
 */
package com.dratevo.tsachi.gimi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;

@SuppressWarnings("ALL")
public class MainActivity extends AppCompatActivity {
    /**
     * Banner request and view, filled in onCreate once the layout is set.
     */
    AdRequest adRequest;
    AdView adView;

    /**
     * Keyed by the sum text, so when two calculations give the same number only the label put last
     * is kept.
     */
    final HashMap<String, String> lastSearches = new HashMap<>();
    /**
     * One request object, reused by every interstitial load started from the compare button.
     */
    AdRequest adInterRequest = new AdRequest.Builder().build();
    private InterstitialAd interAd=new InterstitialAd(MainActivity.this);

    /**
     * Repeats the action bar icon setup from onCreate each time the screen comes back to the
     * front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ActionBar actionBar=getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setIcon(R.mipmap.ic_launcher);
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        ActionBar actionBar=getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setIcon(R.mipmap.ic_launcher);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar=getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setIcon(R.mipmap.ic_launcher);
        setContentView(R.layout.activity_main);
        // Pans the window instead of resizing it, so the layout keeps its shape while the keyboard
        // covers part of it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        Button btBig = (Button) findViewById(R.id.btbig);
        adView = (AdView) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        final Button btCompare = (Button) findViewById(R.id.btCompare);
        final ListView listView = (ListView) findViewById(R.id.listView);
        final EditText etName = (EditText) findViewById(R.id.ED1);
        final TextView tvRagil = (TextView) findViewById(R.id.tvRagil);
        final TextView tvSmall = (TextView) findViewById(R.id.tvSmall);
        final TextView tvFull = (TextView) findViewById(R.id.tvFull);
        final TextView tvTitle = (TextView) findViewById(R.id.textView4);
        final Button btSearch = (Button) findViewById(R.id.btSearch);


        // Results and the search and compare buttons stay hidden until the first calculation; the
        // search button has no listener before then.
        tvRagil.setVisibility(View.INVISIBLE);
        tvSmall.setVisibility(View.INVISIBLE);
        tvFull.setVisibility(View.INVISIBLE);
        btCompare.setVisibility(View.INVISIBLE);
        btSearch.setVisibility(View.INVISIBLE);
        tvTitle.setVisibility(View.INVISIBLE);
        listView.setVisibility(View.INVISIBLE);


        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field below fires this method again with an empty text, and this
                // length check stops that call from doing anything.
                if (s.length() != 0) {
                    boolean valid = true;
                    // The whole field is checked on every change, not just the typed characters,
                    // so pasted text is caught too.
                    String word = etName.getText().toString().replaceAll("\\s","");
                    char[] ch = word.toCharArray();
                    for(char c : ch) {
                        // The range א to ת also holds the five final letter forms, so each
                        // accepted character has a key in all three tables.
                        if(c >= 'א' && c <= 'ת') {
                            valid=true;
                        }
                        else
                        {
                            valid=false;
                            break;
                        }
                    }
                    // A single bad character clears the whole field rather than just removing it.
                    if (!valid) {
                        Toast.makeText(getApplicationContext(), "אנא הכנס אותיות בעברית בלבד", Toast.LENGTH_LONG).show();
                        etName.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btBig.setOnClickListener(new OnClickListener() {

            // Fields of the listener object, so they keep their values between clicks for as long
            // as this activity lives.
            int counter=0;
            String ragilValue;

            // Six slots shown in the list; empty ones appear as blank rows.
            String[] lastSearch= {"","","","","",""};
            @Override
            public void onClick(View v) {
                // Wraps the slot index to 0 after slot 5, so the seventh calculation overwrites
                // the first entry; entries are not kept newest first.
                if (counter>5) {counter = 0;}
                
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                tvRagil.setVisibility(View.VISIBLE);
                tvSmall.setVisibility(View.VISIBLE);
                tvFull.setVisibility(View.VISIBLE);
                btCompare.setVisibility(View.VISIBLE);
                btSearch.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                // The word is read before the field is cleared further down. All three split arrays
                // are built from it.
                String word = etName.getText().toString().replaceAll("\\s","");
                // Sums are local and start at 0 on each click, so results never carry over from an
                // earlier word.
                int sum = 0; int fullTotal=0; String sumDisplay = " ";
                int total=0; String smallSumDisplay="";
                // An empty word splits into one empty element, which the "" key turns into 0, so
                // each sum shows 0.
                String[] splitLetters = word.split("");
                String[] smallSplitLetters = word.trim().split("");
                String[] fullLettersArray = word.trim().split("");
                final HashMap<String, String> letters = new HashMap<>();
                final HashMap<String, String> smallLetters = new HashMap<>();
                final HashMap<String, String> fullLetters = new HashMap<>();

                tvSmall.setText("");


                // Final letter forms take the same values as their regular forms, so the final
                // mem, for example, counts 40 like the regular mem.
                letters.put("","0");
                letters.put("א","1");
                letters.put("ב","2");
                letters.put("ג","3");
                letters.put("ד","4");
                letters.put("ה","5");
                letters.put("ו","6");
                letters.put("ז","7");
                letters.put("ח","8");
                letters.put("ט","9");
                letters.put("י","10");
                letters.put("כ","20");
                letters.put("ל","30");
                letters.put("מ","40");
                letters.put("נ","50");
                letters.put("ס","60");
                letters.put("ע","70");
                letters.put("פ","80");
                letters.put("צ","90");
                letters.put("ק","100");
                letters.put("ר","200");
                letters.put("ש","300");
                letters.put("ת","400");
                letters.put("ם","40");
                letters.put("ן","50");
                letters.put("ץ","90");
                letters.put("ף","80");
                letters.put("ך","20");

                // Values here are the regular values with their zeros removed, so 1 to 9 repeat
                // for the units, the tens and the hundreds up to ת.
                smallLetters.put("","0");
                smallLetters.put("א","1");
                smallLetters.put("ב","2");
                smallLetters.put("ג","3");
                smallLetters.put("ד","4");
                smallLetters.put("ה","5");
                smallLetters.put("ו","6");
                smallLetters.put("ז","7");
                smallLetters.put("ח","8");
                smallLetters.put("ט","9");
                smallLetters.put("י","1");
                smallLetters.put("כ","2");
                smallLetters.put("ל","3");
                smallLetters.put("מ","4");
                smallLetters.put("נ","5");
                smallLetters.put("ס","6");
                smallLetters.put("ע","7");
                smallLetters.put("פ","8");
                smallLetters.put("צ","9");
                smallLetters.put("ק","1");
                smallLetters.put("ר","2");
                smallLetters.put("ש","3");
                smallLetters.put("ת","4");
                smallLetters.put("ם","4");
                smallLetters.put("ן","5");
                smallLetters.put("ץ","9");
                smallLetters.put("ף","8");
                smallLetters.put("ך","2");

                // Each letter has one fixed number in this table; nothing in the code derives
                // these values.
                fullLetters.put("","0");
                fullLetters.put("א","111");
                fullLetters.put("ב","412");
                fullLetters.put("ג","83");
                fullLetters.put("ד","434");
                fullLetters.put("ה","6");
                fullLetters.put("ו","12");
                fullLetters.put("ז","67");
                fullLetters.put("ח","418");
                fullLetters.put("ט","419");
                fullLetters.put("י","20");
                fullLetters.put("כ","100");
                fullLetters.put("ל","74");
                fullLetters.put("מ","80");
                fullLetters.put("נ","106");
                fullLetters.put("ס","120");
                fullLetters.put("ע","130");
                fullLetters.put("פ","81");
                fullLetters.put("צ","104");
                fullLetters.put("ק","186");
                fullLetters.put("ר","510");
                fullLetters.put("ש","360");
                fullLetters.put("ת","406");
                fullLetters.put("ם","80");
                fullLetters.put("ן","106");
                fullLetters.put("ץ","104");
                fullLetters.put("ף","81");
                fullLetters.put("ך","100");

                // The body ends by setting i to the array length, so this loop runs only once; it
                // checks only the first element, and the inner loop sums every element. For
                // example, שלום gives 300+30+6+40 = 376.
                for (int i = 0; i < splitLetters.length; i++) {
                    if (letters.containsKey(splitLetters[i])) {
                        int[] num = new int[splitLetters.length];
                        // The inner loop does all the summing, over every element of the split
                        // array.
                        for (int x = 0; x < splitLetters.length; x++) {
                            num[x] = Integer.parseInt(letters.get(splitLetters[x]));
                            sum = sum + num[x];
                        }
                    }
                    // Shown and recorded even when the first element has no key, in which case the
                    // sum stays 0.
                    sumDisplay = String.valueOf(sum);
                    tvRagil.setText(getString(R.string.regularfematria) + " " + sumDisplay);
                    i = splitLetters.length;
                    lastSearches.put(sumDisplay,"חישוב רגיל");
                }
                // Same single-pass pattern as the regular loop, over the small values.
                for (int i = 0; i < smallSplitLetters.length; i++) {
                    if (smallLetters.containsKey(smallSplitLetters[i])) {
                        int[] num2 = new int[smallSplitLetters.length];
                        // Like the regular and full loops, this loop starts at index 0. The ""
                        // key maps to 0, so an empty element adds nothing to the sum.
                        for (int x = 0; x < smallSplitLetters.length; x++) {
                            num2[x] = Integer.parseInt(smallLetters.get(smallSplitLetters[x]));

                            total = total + num2[x];
                            // Each value is at most 9 and total is at most 9 before the addition,
                            // so one subtraction brings it back to 1..9. For שלום: 3, 3+3=6,
                            // 6+6=12→3, 3+4=7, which matches 376 → 3+7+6=16 → 1+6=7.
                            if (total > 9) {
                                total = total - 9;
                            }
                        }
                    }
                    smallSumDisplay = String.valueOf(total);
                    tvSmall.setText(getString(R.string.smallgematria) + " " + smallSumDisplay);
                    i = smallSplitLetters.length;
                    lastSearches.put(smallSumDisplay,"חישוב קטן");
                }

                // Same single-pass pattern; for שלום the full sum is 360+74+12+80 = 526.
                for (int i = 0; i < fullLettersArray.length; i++) {
                    if (fullLetters.containsKey(fullLettersArray[i])) {
                        int[] num = new int[fullLettersArray.length];
                        for (int x = 0; x < fullLettersArray.length; x++) {
                            num[x] = Integer.parseInt(fullLetters.get(fullLettersArray[x]));
                            fullTotal = fullTotal + num[x];
                        }
                    }
                    String fullSumDisplay = String.valueOf(fullTotal);
                    tvFull.setText(getString(R.string.biggematria) + " " + fullSumDisplay);
                    i = fullLettersArray.length;
                    // The adapter is built over the same lastSearch array that this click writes
                    // into just below.
                    ListAdapter listAdapter = new ArrayAdapter<>(MainActivity.this, android.R.layout.simple_list_item_1,
                            lastSearch);
                	listView.setAdapter(listAdapter);
                    lastSearches.put(fullSumDisplay,"חישוב מלא");

                    String ragil="גימטריה רגילה";
                    String katan="גימטריה קטנה";
                    String full="מילוי אותיות";

                // Slot text joins the word and the three labelled sums, separated by vertical
                // bars.
                lastSearch[counter]=word + " : " +ragil+ "  =  " +sumDisplay+ "  |  "+katan+ "  =  " +smallSumDisplay+ "  |  "+full+ "  =  " +fullSumDisplay;
                    // The search button reads this field when it is clicked, so it always sends
                    // the regular sum of the latest word.
                    ragilValue=sumDisplay;
                counter++;

                // Cleared only after all three sums and the history entry are built from word.
                etName.setText("");

                // A new listener replaces the earlier one on each calculation; both read the same
                // ragilValue field.
                btSearch.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent("com.dratevo.tsachi.gimi.SUGGESTIONS");
                            // The extra holds the regular sum as text, not the word that was
                            // typed.
                            intent.putExtra("searchWord", ragilValue);
                        startActivity(intent);
                    }
                });
                }
            }
        });

        btCompare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The compare screen starts before the ad request, so the ad is loaded only after
                // the screen change has been asked for.
                Intent intentCompare = new Intent("com.dratevo.tsachi.gimi.COMPARE");
                startActivity(intentCompare);
                // The ad unit ID can be set only once on the same interstitial.
                if (interAd.getAdUnitId() == null) {
                    interAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                }
                // Every press starts a new load, and the listener set next replaces the one from
                // the previous press.
                interAd.loadAd(adInterRequest);
                interAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // Showing waits for this callback, so show is called only after a load has
                        // finished.
                        displayInterstitial();
                    }
                });

            }
        });
}
    /**
     * Does nothing if no ad has finished loading, so calling it early has no effect.
     */
    public void displayInterstitial(){
        if (interAd.isLoaded()){
            interAd.show();
        }
    }


}
