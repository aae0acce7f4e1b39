/*
 * Holds cache settings and two insertion-ordered maps keyed by CacheKey, each paired with its own
 * lock object, plus a list of keywords for matching keys. The constructor sets defaults of
 * enabled, a one-day expiry and a size of ten, and applyConfig can later overwrite them. The get,
 * contains and remove helpers take the map to act on as an argument and treat a null map as empty.
 * clearIfExpired empties only the primary map, once more than expirySeconds whole seconds have
 * passed since the last clear.
 */
package app.monitor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class CacheStore {
    public boolean enabled;
    public long expirySeconds;
    public int maxSize;
    public ArrayList<String> allowedKeywords = new ArrayList<>();
    public final LinkedHashMap<CacheTypes.CacheKey, Object> primaryMap = new LinkedHashMap<>();
    public final Object primaryLock = new Object();
    public final LinkedHashMap<CacheTypes.CacheKey, Object> secondaryMap = new LinkedHashMap<>();
    public final Object secondaryLock = new Object();
    public long lastClearTime = 0;

    public CacheStore(String... keywords) {
        this.enabled = true;
        this.expirySeconds = 86400L;
        this.maxSize = 10;
        this.lastClearTime = System.currentTimeMillis();
        this.primaryMap.clear();
        this.allowedKeywords.clear();
        for (String keyword : keywords) {
            if (keyword != null) {
                this.allowedKeywords.add(keyword);
            }
        }
    }

    public void applyConfig(CacheTypes.CacheSettings map) {
        if (map != null) {
            this.enabled = map.enabled;
            this.expirySeconds = map.expirySeconds;
            this.maxSize = map.maxSize;
        }
    }

    public boolean containsEntry(LinkedHashMap<CacheTypes.CacheKey, Object> linkedHashMap, CacheTypes.CacheKey cacheKey) {
        if (linkedHashMap != null) {
            return linkedHashMap.containsKey(cacheKey);
        }
        return false;
    }

    public Object getEntry(LinkedHashMap<CacheTypes.CacheKey, Object> linkedHashMap, CacheTypes.CacheKey cacheKey) {
        if (linkedHashMap != null) {
            return linkedHashMap.get(cacheKey);
        }
        return null;
    }

    public final void clearIfExpired() {
        long currentTimeMillis = System.currentTimeMillis();
        // Integer division truncates, so with the default of 86400 an elapsed 86,400,999 ms gives
        // 86400 and keeps the map, while 86,401,000 ms gives 86401 and clears it.
        if ((currentTimeMillis - this.lastClearTime) / 1000 > this.expirySeconds) {
            this.primaryMap.clear();
            this.lastClearTime = currentTimeMillis;
        }
    }

    /**
     * True when the key's value contains any non-null allowed keyword as a substring; a null value
     * or an empty keyword list gives false. The key itself must not be null.
     */
    public final boolean matchesAllowed(CacheTypes.CacheKey key) {
        String value = key.value;
        if (value != null) {
            Iterator<String> it = this.allowedKeywords.iterator();
            while (it.hasNext()) {
                String next = it.next();
                if (next != null && value.contains(next)) {
                    return true;
                }
            }
        }
        return false;
    }

    public Object removeEntry(LinkedHashMap<CacheTypes.CacheKey, Object> linkedHashMap, CacheTypes.CacheKey cacheKey) {
        // A null key returns null without touching the map.
        if (linkedHashMap != null && cacheKey != null) {
            return linkedHashMap.remove(cacheKey);
        }
        return null;
    }
}
