/*
 * Key-value preferences over an insertion-ordered LinkedHashMap, guarded by a frozen flag.
 * setInternal checks that flag, removes the key on a null value, wraps sets as unmodifiable and
 * copies byte arrays. asMap returns an unmodifiable snapshot with fresh byte-array copies. equals
 * and hashCode compare byte arrays by content rather than by reference.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PreferenceMap {
    public final LinkedHashMap map;
    /**
     * Wraps an AtomicBoolean that ensureMutable reads; while it is true, mutation is reported as a
     * failure.
     */
    public final AtomicFlag frozenState;

    public PreferenceMap(LinkedHashMap map, boolean frozen) {
        this.map = map;
        this.frozenState = new AtomicFlag(frozen);
    }

    public final Map asMap() {
        Set<Map.Entry> entrySet = this.map.entrySet();
        // The snapshot's initial capacity is never below 16.
        int capacity = MapSizing.capacityFor(entrySet.size());
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Map.Entry entry : entrySet) {
            Object value = entry.getValue();
            KeyValuePair pair;
            // Copying byte arrays keeps callers of the snapshot from changing the stored bytes
            // through the returned array.
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                pair = new KeyValuePair(entry.getKey(), Arrays.copyOf(bytes, bytes.length));
            } else {
                pair = new KeyValuePair(entry.getKey(), entry.getValue());
            }
            linkedHashMap.put(pair.first, pair.second);
        }
        Map unmodifiableMap = Collections.unmodifiableMap(linkedHashMap);
        return unmodifiableMap;
    }

    public final void ensureMutable() {
        // Returns at once while not frozen; otherwise it reports through DataStoreLog.fail.
        if (!((AtomicBoolean) this.frozenState.state).get()) {
            return;
        }
        DataStoreLog.fail("Do mutate preferences once returned to DataStore.");
    }

    public final void set(PreferenceKey preferenceKey, Object value) {
        preferenceKey.getClass();
        setInternal(preferenceKey, value);
    }

    public final void setInternal(PreferenceKey preferenceKey, Object value) {
        preferenceKey.getClass();
        ensureMutable();
        // A null value deletes the key instead of storing null.
        if (value == null) {
            ensureMutable();
            this.map.remove(preferenceKey);
        } else if (value instanceof Set) {
            // Sets are stored behind an unmodifiable view, so later writes through the stored
            // value throw.
            Set unmodifiableSet = Collections.unmodifiableSet(CollectionHelpers.toSet((Set) value));
            this.map.put(preferenceKey, unmodifiableSet);
        } else if (value instanceof byte[]) {
            LinkedHashMap linkedHashMap = this.map;
            byte[] bytes = (byte[]) value;
            // The stored array is a copy, so later changes to the caller's array do not reach the
            // map.
            Object copyOf = Arrays.copyOf(bytes, bytes.length);
            linkedHashMap.put(preferenceKey, copyOf);
        } else {
            this.map.put(preferenceKey, value);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PreferenceMap)) {
            return false;
        }
        LinkedHashMap linkedHashMap = ((PreferenceMap) obj).map;
        LinkedHashMap linkedHashMap2 = this.map;
        // Two instances that share the same map object are equal without comparing entries.
        if (linkedHashMap != linkedHashMap2) {
            if (linkedHashMap.size() != linkedHashMap2.size()) {
                return false;
            }
            if (!linkedHashMap.isEmpty()) {
                Set<Map.Entry> entrySet = linkedHashMap.entrySet();
                for (Map.Entry entry : entrySet) {
                    Object ownValue = linkedHashMap2.get(entry.getKey());
                    boolean matches = false;
                    // A key missing from this map yields null here and makes the maps unequal.
                    if (ownValue != null) {
                        Object value = entry.getValue();
                        // Byte arrays match only when both values are arrays with equal content.
                        if (!(value instanceof byte[])) {
                            matches = Objects.equals(value, ownValue);
                        } else if ((ownValue instanceof byte[]) && Arrays.equals((byte[]) value, (byte[]) ownValue)) {
                            matches = true;
                        }
                    }
                    if (!matches) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        // Sums the hashes of the values only, ignoring keys, so entry order does not matter. For
        // example, "a" (97) plus byte[]{1} (32) gives 129.
        for (Object next : this.map.entrySet()) {
            Object value = ((Map.Entry) next).getValue();
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                hash += Arrays.hashCode(bytes);
            } else {
                hash += value.hashCode();
            }
        }
        return hash;
    }

    @Override
    public final String toString() {
        // Lists the entries one per line between braces, using the shared entry formatter.
        return CollectionHelpers.joinToString(this.map.entrySet(), ",\n", "{\n", "\n}", EntryFormatter.ENTRY_TO_STRING, 24);
    }

    /**
     * Starts with an empty map.
     */
    public PreferenceMap(boolean frozen) {
        this(new LinkedHashMap(), frozen);
    }
}
