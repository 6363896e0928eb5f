/*
 * Supplies BaseTitleActivity with a SimpleBlueTitleHeaderBar built inside the given parent,
 * passing this activity so the bar's back button can finish it.
 */
package cn.fennenia.frame.title;

import android.view.ViewGroup;

import com.renrora.incubator.title.BaseTitleActivity;

public class SimpleBlueTitleActivity extends BaseTitleActivity<SimpleBlueTitleHeaderBar> {



    @Override
    public SimpleBlueTitleHeaderBar initHeadBar(ViewGroup parent) {
        return new SimpleBlueTitleHeaderBar(parent,this);
    }
}
