/*
 * LinkedHashMap subclass that caps the ImageLoader memory cache at loader.cacheSize entries by
 * checking size after each insertion.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

class LruMap extends LinkedHashMap {
	final ImageLoader loader;

	 LruMap(ImageLoader loader, int initialCapacity, float loadFactor, boolean accessOrder){
		super( initialCapacity, loadFactor, accessOrder);
		this.loader = loader;
	}
	
	protected boolean removeEldestEntry(Map.Entry eldest) {  
        // With cacheSize 20, the 21st distinct put pushes size to 21 and evicts the least recently
        // used entry.
        if (this.size() > loader.cacheSize) {  
            loader.memoryCache.remove(eldest.getKey());  
            return true;  
        }  
        return false;  
    }  
}
