// Stands for AdMob's text-shingle hashing helpers (obfuscated, library internal): D splits a line
// into words, d hashes a word, Y/e build the rolling hash of a word window, y joins a window and T
// keeps the largest hashes in a bounded queue.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;

public final class m_2 {
    private static final long MOD = 1073807359L;
    private static final long BASE = 16785407L;

    public static String[] D(String text, boolean keepCase) {
        List<String> words = new ArrayList<>();
        for (String word : text.split("[^\\p{L}\\p{N}']+")) {
            if (!word.isEmpty()) words.add(keepCase ? word : word.toLowerCase());
        }
        return words.toArray(new String[0]);
    }

    public static long d(String word) {
        return word.hashCode();
    }

    public static long e(int exponent, long base) {
        long result = 1;
        for (int i = 0; i < exponent; i++) {
            result = result * base % MOD;
        }
        return result;
    }

    public static long Y(String[] words, int count) {
        long hash = (d(words[0]) + 2147483647L) % MOD;
        for (int i = 1; i < count; i++) {
            hash = (hash * BASE % MOD + (d(words[i]) + 2147483647L) % MOD) % MOD;
        }
        return hash;
    }

    public static String y(int start, String[] words, int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = start; i < start + count && i < words.length; i++) {
            if (i > start) builder.append(' ');
            builder.append(words[i]);
        }
        return builder.toString();
    }

    @SuppressWarnings("unchecked")
    public static void T(int capacity, long hash, String shingle, int length, PriorityQueue queue) {
        m4_2 entry = new m4_2(hash, shingle);
        if (queue.size() == capacity && ((m4_2) queue.peek()).a > hash) return;
        for (Object existing : queue) {
            if (((m4_2) existing).a == hash) return;
        }
        queue.add(entry);
        if (queue.size() > capacity) queue.poll();
    }
}
