/*
 * Shows the user agreement: onCreate sets the title, reads user_agreement.txt from the app assets
 * and renders it in txt_content through Html.fromHtml, so HTML tags in the file become text
 * formatting.
 */
package cn.fennenia.wangqiubang.guide.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import cn.fennenia.wqb.R;

import com.litesuits.common.utils.ResourceUtils;
import com.renrora.incubator.title.SimpleTitleActivity;

public class UserAgreementActivity extends SimpleTitleActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        getHeadBar().setCenterTitle(R.string.activity_user_agreement_title);

        TextView txtContent = (TextView) findViewById(R.id.txt_content);
        String content = ResourceUtils.geFileFromAssets(getActivity(), "user_agreement.txt");
        txtContent.setText(Html.fromHtml(content));
    }
}
