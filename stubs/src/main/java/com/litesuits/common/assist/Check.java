// Stand-in for the LiteSuits common library (not served by any registry): only the members this app calls.
package com.litesuits.common.assist;

import java.util.Collection;

public class Check {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
