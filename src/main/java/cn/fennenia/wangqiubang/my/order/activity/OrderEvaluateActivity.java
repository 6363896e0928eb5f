/*
 * Lets a user rate an order with stars, free text and preset tags, then submits the review through
 * OrderApi. onCreate reads the club id, order id and display name from intent extras and builds
 * one selectable label per preset tag. evaluate collects the rating, the text and the selected tag
 * positions and sends them. On success it posts an EvaluateTransfer event and closes the screen.
 */
package cn.fennenia.wangqiubang.my.order.activity;

import android.os.Bundle;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.fennenia.frame.api.OrderApi;
import cn.fennenia.frame.eventbean.EvaluateTransfer;
import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.frame.util.StringUtil;
import cn.fennenia.wqb.R;

import com.renrora.http.SimpleToastViewContorl;
import com.renrora.view.FlowLayout;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 类描述：用户评价
 */
public class OrderEvaluateActivity extends SimpleBlueTitleActivity {

	String clubId;

	String orderId;

	/**
	 * 名字
	 */
	@InjectView(R.id.tv_my_order_evaluate_name)
	TextView tv_my_order_evaluate_name;

	/**
	 * 评论输入框
	 */
	@InjectView(R.id.edit_my_order_comments)
	TextView edit_my_order_comments;

	/**
	 * 评分
	 */
	@InjectView(R.id.rating_my_order_evaluate)
	RatingBar rating_my_order_evaluate;

	ArrayList<String> tagList = new ArrayList<>();

	/**
	 * Holds the label views in the same order as tagList, so an index here is also an index into
	 * tagList.
	 */
	ArrayList<TextView> textViews = new ArrayList<>();

	/**
	 * 标签布局
	 */
	@InjectView(R.id.flow_my_order_evaluate)
	FlowLayout flow_my_order_evaluate;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order_evaluate);

		getHeadBar().setCenterTitle(R.string.activity_my_order_evaluate_title);

		clubId = getStringExtra("clubId");

		orderId = getStringExtra("orderId");

		tv_my_order_evaluate_name.setText(getStringExtra("name"));

		tagList.addAll(Arrays.asList("场地干净", "客服态度好", "打球人很多", "可免费停车", "场地大", "心情不错"));

		for (String str : tagList) {
			addLable(str);
		}


	}

	/**
	 * 表情选择
	 */
	@OnClick(R.id.btn_my_order_emoji)
	void emoji() {

	}

	/**
	 * 评论
	 */
	@OnClick(R.id.tv_my_order_evaluate_evaluate)
	void evaluate() {

		String content = StringUtil.getText(edit_my_order_comments);

		// Rounds the half-star rating to whole stars, so 3.5 becomes 4 and 2.4 becomes 2; the
		// result is sent as text.
		int stars = (int) Math.round(rating_my_order_evaluate.getRating());

		ArrayList<String> tags = getTags();

		SimpleToastViewContorl simpleToastViewContorl = new SimpleToastViewContorl(getActivity());
		simpleToastViewContorl.setSucessMessage("评论成功");

		SimpleHttpResponHandler simpleHttpResponHandler = new SimpleHttpResponHandler() {

			@Override
			public void onlySucess() {
				super.onlySucess();

				// Posted only on success, so a failed submission leaves the screen open and sends
				// no event.
				EventBus.getDefault().post(new EvaluateTransfer());

				finish();
			}


		};
		simpleHttpResponHandler.setViewContorl(simpleToastViewContorl);

		OrderApi.comment(getActivity(), content, stars + "", tags, clubId, null, orderId, simpleHttpResponHandler).start();
	}


	/**
	 * 返回
	 */
	@OnClick(R.id.tv_my_order_evaluate_back)
	void back() {
		finish();
	}

	void addLable(String content) {
		TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_order_evaluate_label, flow_my_order_evaluate, false);
		textView.setText(content);
		// Each label goes in front of the layout's last existing child. With one child X, adding A
		// and then B gives A, B, X, so the labels keep their order ahead of X.
		flow_my_order_evaluate.addView(textView, flow_my_order_evaluate.getChildCount() - 1);

		textViews.add(textView);

		textView.setOnClickListener((view) -> {
			view.setSelected(!view.isSelected());
		});
	}

	/**
	 * Returns the 1-based positions of the selected labels as strings, not their text; with the
	 * first and third labels selected it yields "1" and "3".
	 */
	ArrayList<String> getTags() {
		ArrayList<String> tagList = new ArrayList<>();

		for (int i = 0; i < textViews.size(); i++) {

			if (textViews.get(i).isSelected()) {
				tagList.add(i + 1 + "");
			}
		}
		return tagList;
	}


}
