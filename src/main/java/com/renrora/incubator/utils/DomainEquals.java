/*
 * Compares two objects by reflection: the same reference is equal, and null or different runtime
 * classes are not. Otherwise every non-static field up to Object must match.
 */
package com.renrora.incubator.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Objects;

/**
 * Field-by-field comparison of two objects of the same class, inherited fields included.
 */
public class DomainEquals {

	public static boolean domainEquals(Object a, Object b) {
		if (a == b) return true;
		if (a == null || b == null || a.getClass() != b.getClass()) return false;
		try {
			for (Class<?> c = a.getClass(); c != Object.class; c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields()) {
					if (Modifier.isStatic(field.getModifiers())) continue;
					field.setAccessible(true);
					// Objects.equals defers to each value's equals, so array fields match only
					// when they are the same array.
					if (!Objects.equals(field.get(a), field.get(b))) return false;
				}
			}
		} catch (IllegalAccessException e) {
			return false;
		}
		return true;
	}
}
