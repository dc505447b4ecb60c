/*
 * Computes and compares the regular gematria of two typed words each time the compare button is
 * tapped. Gematria.regular sums each word's letter values, and the result view shows both sums and
 * then the equal or not-equal string.
 */
package com.dratevo.tsachi.gimi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Compare screen: shows the regular gematria of two words and whether the two are equal.
 */
public class CompareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compare);

        // These views are final so the anonymous listener below can use them; their text is read
        // on each tap, not once here.
        final EditText etFirst = (EditText) findViewById(R.id.etFirst);
        final EditText etSecond = (EditText) findViewById(R.id.etSecond);
        final TextView tvResult = (TextView) findViewById(R.id.tvResult);
        Button btCompareWords = (Button) findViewById(R.id.btCompareWords);

        btCompareWords.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String first = etFirst.getText().toString();
                String second = etSecond.getText().toString();
                // Characters missing from the letter table add nothing, so empty or non-Hebrew
                // fields give 0, and two such inputs count as equal.
                int firstValue = Gematria.regular(first);
                int secondValue = Gematria.regular(second);
                String values = first + " = " + firstValue + "\n" + second + " = " + secondValue + "\n";
                // Example: אהבה is 1+5+2+5=13 and אחד is 1+8+4=13, so the text ends with the equal
                // string.
                tvResult.setText(values + getString(firstValue == secondValue ? R.string.equal : R.string.notequal));
            }
        });
    }
}
