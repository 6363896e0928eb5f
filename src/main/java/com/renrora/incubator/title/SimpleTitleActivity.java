/*
 * Gives its base title screen a SimpleTitleHeaderBar, built in the given parent for this activity.
 */
package com.renrora.incubator.title;

import android.view.ViewGroup;

public class SimpleTitleActivity extends BaseTitleActivity<SimpleTitleHeaderBar> {

    @Override
    public SimpleTitleHeaderBar initHeadBar(ViewGroup parent) {
        return new SimpleTitleHeaderBar(parent, this);
    }
}
