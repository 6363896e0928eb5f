package cn.fennenia.wangqiubang.people;

/**
 * 哈希表排序
 */
public interface KeySort<K, V> {
	/**
	 * 获取key值
	 */
	K getKey(V v);
}
