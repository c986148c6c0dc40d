/*
 * Reads the word list once from a tab-separated asset and caches it in the instance. The learned
 * and failed word ids are kept as string sets in the shared preferences. record rewrites both sets
 * on every answer, and recorded filters the cached list by one set, so its results follow the
 * file's order.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The dictionary module: the HSK words shipped in assets/data/hsk_words.tsv, and the words the
 * games recorded as learned or failed.
 */
public final class DictionaryAccess {
    public static final LazyValue lazyInstance = new LazyValue(DictionaryAccess::new);
    public static final String LEARNED = "KEY_LEARNED_WORDS";
    public static final String FAILED = "KEY_FAILED_WORDS";
    private List<PinyinItem> words;

    // The full dictionary is a purchase; unpaid users get the upgrade offer.
    public static boolean requiresUpgrade(Context context) {
        return !PurchaseManager.loadPremiumState(context);
    }

    // Lines are "id, hanzi, pinyin, meaning, level, strokes", tab separated.
    public synchronized List<PinyinItem> words(Context context) {
        // With the method synchronized, the file is read at most once per instance even when two
        // threads ask together. A failed read leaves words null, so the next call tries again.
        if (words == null) {
            List<PinyinItem> loaded = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("data/hsk_words.tsv"), StandardCharsets.UTF_8))) {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    String[] fields = line.split("\t");
                    // Each line needs six fields, with numbers in the first, fifth and sixth. A
                    // short line throws ArrayIndexOutOfBoundsException and a bad number
                    // NumberFormatException; neither is caught here.
                    loaded.add(new PinyinItem(Integer.parseInt(fields[0]), fields[1], fields[2], fields[3], Integer.parseInt(fields[4]), Integer.parseInt(fields[5])));
                }
            } catch (IOException e) {
                // A missing asset or a read error becomes an unchecked failure with the
                // IOException as its cause.
                throw new IllegalStateException("Word data missing", e);
            }
            words = loaded;
        }
        return words;
    }

    // A learned word leaves the mistakes; a failed one is added to them.
    public void record(Context context, PinyinItem word, boolean learned) {
        // The sets are copied before editing because the set that getStringSet returns must not be
        // changed in place.
        Set<String> learnedIds = new HashSet<>(PurchaseManager.preferences(context).getStringSet(LEARNED, new HashSet<>()));
        Set<String> failedIds = new HashSet<>(PurchaseManager.preferences(context).getStringSet(FAILED, new HashSet<>()));
        String id = String.valueOf(word.id);
        if (learned) {
            learnedIds.add(id);
            // Word 42 failed and then learned ends up in learned only. Learned and then failed
            // ends up in both sets, because failing never removes an id from learned.
            failedIds.remove(id);
        } else {
            failedIds.add(id);
        }
        // Both sets go in one edit, so they are saved together, asynchronously.
        PurchaseManager.preferences(context).edit().putStringSet(LEARNED, learnedIds).putStringSet(FAILED, failedIds).apply();
    }

    // The words recorded under the key (LEARNED or FAILED), in dictionary order.
    public List<PinyinItem> recorded(Context context, String key) {
        Set<String> ids = PurchaseManager.preferences(context).getStringSet(key, new HashSet<>());
        List<PinyinItem> result = new ArrayList<>();
        for (PinyinItem word : words(context)) {
            // Ids are stored as strings, so each int id is converted before the lookup.
            if (ids.contains(String.valueOf(word.id))) {
                result.add(word);
            }
        }
        return result;
    }
}
