/*
 * Lists the word-list entries whose regular gematria matches the "searchWord" extra. Each entry of
 * R.array.words is scored with Gematria.regular and compared as decimal text, and the heading
 * changes when nothing matches.
 */
package com.dratevo.tsachi.gimi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Suggestions screen: lists the words of the word list whose regular gematria equals the value that
 * the main screen sends as "searchWord".
 */
public class SuggestionsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestions);

        // The extra is compared as text, so a value such as "0376" or one with spaces never
        // matches. When the extra is absent it is null: no word matches and the heading ends in
        // "null".
        String searchWord = getIntent().getStringExtra("searchWord");
        TextView tvValue = (TextView) findViewById(R.id.tvValue);
        ListView lvSuggestions = (ListView) findViewById(R.id.lvSuggestions);

        ArrayList<String> suggestions = new ArrayList<>();
        for (String word : getResources().getStringArray(R.array.words)) {
            // With "376", עשו matches: 70+300+6=376.
            if (String.valueOf(Gematria.regular(word)).equals(searchWord)) {
                suggestions.add(word);
            }
        }
        if (suggestions.isEmpty()) {
            tvValue.setText(getString(R.string.nosuggestions) + " " + searchWord);
        } else {
            tvValue.setText(getString(R.string.suggestionsfor) + " " + searchWord);
        }
        // The adapter is set even when the list is empty, so the screen shows only the
        // no-suggestions heading.
        lvSuggestions.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, suggestions));
    }
}
