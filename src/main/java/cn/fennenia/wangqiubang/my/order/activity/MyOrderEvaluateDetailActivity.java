/*
 * Shows one order's review. It reads the order number and a display name from the starting intent
 * and fetches the review through OrderApi.get. When the response arrives, it fills in the name,
 * the comment text, up to three photos, the star rating and a row of tag labels. setImage decides
 * how many of the three ImageViews to load, addLable inflates and inserts one toggleable tag per
 * name, and share opens OrderEvaluateShareDialog with a title, message and link taken from string
 * resources.
 */
package cn.fennenia.wangqiubang.my.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.api.OrderApi;
import cn.fennenia.frame.dialog.OrderEvaluateShareDialog;
import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.wangqiubang.my.model.MyOrderEvaluateDetailModel;
import cn.fennenia.wqb.R;

import com.litesuits.common.assist.Check;
import com.renrora.incubator.image.ImageManager;
import com.renrora.view.FlowLayout;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import java.util.ArrayList;
import java.util.Map;

/**
 * 订单评论详情
 */
public class MyOrderEvaluateDetailActivity extends SimpleBlueTitleActivity{

    @InjectView(R.id.tv_my_order_evaluate_detail_name)      //名字
    TextView tv_my_order_evaluate_detail_name;

    @InjectView(R.id.tv_my_order_evaluate_detail_evaluate)      //评论
    TextView tv_my_order_evaluate_detail_evaluate;

    @InjectView(R.id.iv_my_order_evaluate_detail_first)      //图片
    ImageView iv_my_order_evaluate_detail_first;

    @InjectView(R.id.iv_my_order_evaluate_detail_second)      //图片
    ImageView iv_my_order_evaluate_detail_second;

    @InjectView(R.id.iv_my_order_evaluate_detail_third)      //图片
    ImageView iv_my_order_evaluate_detail_third;


    @InjectView(R.id.rating_my_order_evaluate_detail)      //几颗星
    RatingBar rating_my_order_evaluate_detail;

    @InjectView(R.id.flow_my_order_evaluate_detail)
    FlowLayout flow_my_order_evaluate_detail;


    @InjectView(R.id.rl_my_order_evaluate_detail_image)
    RelativeLayout rl_my_order_evaluate_detail_image;

    ArrayList<String> tagList;

    ArrayList<TextView> textViews=new ArrayList<TextView>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_evaluate_detail);

        getHeadBar().setCenterTitle("评论");

        //获取两个数据
        String no = getStringExtra("no");
        // name is final because the response callback below reads it after onCreate returns; it
        // comes from the intent, not from the fetched model.
        final String name =getStringExtra("name");

        SimpleHttpResponHandler<MyOrderEvaluateDetailModel> responseHandler=new SimpleHttpResponHandler<MyOrderEvaluateDetailModel>(){

            @Override
            public void onSucess(Map<String, String> headers, MyOrderEvaluateDetailModel myOrderEvaluateDetailModel) {
                super.onSucess(headers, myOrderEvaluateDetailModel);

                tv_my_order_evaluate_detail_name.setText(name);

                tv_my_order_evaluate_detail_evaluate.setText(myOrderEvaluateDetailModel.getComment());

                //设置多个评论图片
                setImage(myOrderEvaluateDetailModel.getUrl());

               rating_my_order_evaluate_detail.setRating(Float.valueOf(myOrderEvaluateDetailModel.getStar()));

               // tagList is kept in the activity field, so it holds the tags from the latest
               // response.
               tagList=myOrderEvaluateDetailModel.getTag_name();

                // Labels are added one per tag, in list order; when there are no tags, nothing is
                // added.
                if(!Check.isEmpty(tagList)){
                    for(String key : tagList) {
                        addLable(key);
                    }
                }
            }
        };
        BaseApi api= OrderApi.get(getActivity(),no,responseHandler);
        api.start();

    }

    /**
     * 设置显示图片
     * @param url
     */
    private void setImage(ArrayList<String> url) {
        // Either empty check hides the whole image row. Otherwise up to three URLs fill the
        // ImageViews in order, each falling back to icon_error. Example: with two URLs, the first
        // and second images load and the method returns before touching the third; with five URLs,
        // only the first three are shown.
        if(Check.isEmpty(url)){
            rl_my_order_evaluate_detail_image.setVisibility(View.GONE);
        }else if(url.size()==0){
            rl_my_order_evaluate_detail_image.setVisibility(View.GONE);
        }else{
            //设置第一张图片
            ImageManager.load(getActivity(),url.get(0),iv_my_order_evaluate_detail_first, R.drawable.icon_error);
            if(url.size()==1){
                return;
            }else{
                //设置第二张图片
                ImageManager.load(getActivity(),url.get(1),iv_my_order_evaluate_detail_second, R.drawable.icon_error);
                if(url.size()==2){
                    return;
                }
                //设置第三张图片
                ImageManager.load(getActivity(),url.get(2),iv_my_order_evaluate_detail_third, R.drawable.icon_error);
            }
        }

    }

    /**
     * 分享给好友
     */
    @OnClick(R.id.tv_my_order_evaluate_detail_share)
    void share(){
        // The share screen is started as an activity and receives its text in the extras title,
        // message and share_url.
        Intent intent=new Intent(this, OrderEvaluateShareDialog.class);
        intent.putExtra("title",getResources().getString(R.string.share_title));
        intent.putExtra("message",getResources().getString(R.string.share_summary));
        intent.putExtra("share_url",getResources().getString(R.string.share_url));
        startActivity(intent);
    }

    /**
     * 返回
     */
    @OnClick(R.id.tv_my_order_evaluate_detial_back)
    void back(){
        finish();
    }

    //-------------------------------------------添加标签 line-----------------------------------------
    void addLable(String name){

        // Passing the flow layout as parent with attachToRoot false applies its layout params
        // without adding the view yet.
        final TextView labelText = (TextView) getLayoutInflater().inflate(R.layout.item_order_evaluate_detail_label, flow_my_order_evaluate_detail, false);
        labelText.setText(name);

        // Inserting at getChildCount() - 1 places each new label before the layout's current last
        // child, so that child stays at the end; in an empty layout the index is -1, which
        // ViewGroup treats as append.
        flow_my_order_evaluate_detail.addView(labelText, flow_my_order_evaluate_detail.getChildCount() - 1);
        textViews.add(labelText);
        // Each tap toggles the label between selected and unselected.
        labelText.setOnClickListener(
                view -> view.setSelected(!view.isSelected()));
    }
}
