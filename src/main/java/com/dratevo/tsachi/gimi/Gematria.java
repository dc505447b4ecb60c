package com.dratevo.tsachi.gimi;

/**
 * The regular gematria of a word, for the suggestions and compare screens. The letter values are
 * those of the main screen's regular map; each final form counts as its regular letter, and any
 * other character adds nothing.
 */
public class Gematria {
    static final String LETTERS = "אבגדהוזחטיכלמנסעפצקרשתךםןףץ";
    /**
     * VALUES[i] belongs to LETTERS character i, so the two must keep the same length and order.
     * The last five repeat the values of כ, מ, נ, פ, צ.
     */
    static final int[] VALUES = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 200, 300,
            400, 20, 40, 50, 80, 90};

    public static int regular(String word) {
        int sum = 0;
        for (char c : word.toCharArray()) {
            int i = LETTERS.indexOf(c);
            if (i >= 0) {
                sum = sum + VALUES[i];
            }
        }
        return sum;
    }
}
