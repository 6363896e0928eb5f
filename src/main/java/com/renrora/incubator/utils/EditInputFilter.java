package com.renrora.incubator.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money input: digits with at most one point and two decimals, up to a cap. A rejected edit
 * returns "", so the text stays as it was.
 */
public class EditInputFilter implements InputFilter {

	private final double max;

	public EditInputFilter() {
		this(Double.MAX_VALUE);
	}

	public EditInputFilter(double max) {
		this.max = max;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
				+ dest.subSequence(dend, dest.length());
		if (result.isEmpty()) {
			return null;
		}
		if (!result.matches("\\d*(\\.\\d{0,2})?") || result.equals(".")) {
			return "";
		}
		if (Double.parseDouble(result) > max) {
			return "";
		}
		return null;
	}
}
