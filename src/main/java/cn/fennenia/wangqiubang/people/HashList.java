package cn.fennenia.wangqiubang.people;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Values grouped by the key their KeySort gives, the groups kept in the order their keys first
 * appeared. Group i is the key at getKey(i) with its values at getValueList(i).
 */
public class HashList<K, V> {

    private KeySort<K, V> keySort;
    private List<K> keyArr = new ArrayList<K>();
    private HashMap<K, List<V>> map = new HashMap<K, List<V>>();

    public HashList(KeySort<K, V> keySort) {
        this.keySort = keySort;
    }

    /**
     * Adds the value to its key's group; a new key starts a group after the existing ones.
     */
    public void add(V v) {
        K key = keySort.getKey(v);
        List<V> list = map.get(key);
        if (list == null) {
            list = new ArrayList<V>();
            map.put(key, list);
            keyArr.add(key);
        }
        list.add(v);
    }

    public int size() {
        return keyArr.size();
    }

    public K getKey(int index) {
        return keyArr.get(index);
    }

    public List<V> getValueList(int index) {
        return map.get(keyArr.get(index));
    }

    /**
     * The group position of a key, or -1 when no value has that key.
     */
    public int indexOfKey(K key) {
        return keyArr.indexOf(key);
    }
}
