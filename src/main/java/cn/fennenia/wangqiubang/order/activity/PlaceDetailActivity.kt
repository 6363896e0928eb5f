/*
 * Displays one club fetched by the "id" extra and fills the whole screen from the returned
 * ClubModel. initData titles the page from the "name" extra and starts the request, and its
 * success handler passes the model to loadData. loadData then binds the collect toggle, share,
 * map, phone, media strip, star ratings, comment tags and recent comments, with showComments and
 * addCommentPicture inflating one row per comment and its pictures. A single ClubControl is shared
 * for liking, unliking and drawing star levels into several containers.
 */
package cn.fennenia.wangqiubang.order.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.fennenia.frame.api.ClubApi
import cn.fennenia.frame.base.LocationManager
import cn.fennenia.frame.dialog.CustomDialog
import cn.fennenia.frame.dialog.OrderShareDialog
import cn.fennenia.frame.util.ImageUtil
import cn.fennenia.frame.util.PhoneUtil
import cn.fennenia.wangqiubang.my.order.activity.OrderEvaluateActivity
import cn.fennenia.wangqiubang.order.control.ClubControl
import cn.fennenia.wangqiubang.order.model.ClubModel
import cn.fennenia.wqb.R
import com.renrora.BaseActivity
import com.renrora.http.SimpleToastViewContorl
import com.renrora.img.ImageLoaderManager
import com.renrora.incubator.image.ImageManager
import com.renrora.incubator.user.UserManager
import com.renrora.incubator.utils.TimeUtils
import com.renrora.viewcontrol.SimpleHttpResponHandler
import java.text.DecimalFormat
import kotlinx.android.synthetic.main.activity_place_detail.*
import org.json.JSONArray

class PlaceDetailActivity : BaseActivity() {

    /**
     * Shared by changeCollect for like/unlike and by loadData and showComments for drawing star
     * rows.
     */
    val clubControl = ClubControl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_place_detail)
        btnLeftTitle.setOnClickListener { finish() }
        initData()
    }

    /**
     * The title is set from the extra at once, before the network reply. A null model on success
     * throws at t!! instead of reaching loadData.
     */
    internal fun initData() {

        val id = intent.getStringExtra("id")
        txtTitle.text = intent.getStringExtra("name")

        val viewControl = SimpleToastViewContorl<ClubModel>(this, false)
        val httpRespon = object : SimpleHttpResponHandler<ClubModel>() {
            override fun onSucess(headers: Map<String, String>?, t: ClubModel?) {
                super.onSucess(headers, t)
                loadData(t!!)
            }

        }
        // The view control is attached before start() so it is in place when the response arrives.
        httpRespon.setViewContorl(viewControl)

        ClubApi.clubGet(this, id, httpRespon).start()

    }

    /**
     * Only "0" counts as not collected; any other value, null included, shows the selected icon
     * and unlikes on tap. Each callback flips is_collect and calls this method again to swap icon
     * and listener. For example, "0", then a tap and like, gives "1", and the next tap unlikes.
     */
    fun changeCollect(item: ClubModel){
        if (item.is_collect == "0"){
            imgCollect.setBackgroundResource(R.drawable.icon_collect_no_select)
            imgCollect.setOnClickListener{
                clubControl.like(this,item.id!!){
                    item.is_collect = "1"
                    changeCollect(item)
                }
            }
        }else{
            imgCollect.setBackgroundResource(R.drawable.icon_collect_select)
            imgCollect.setOnClickListener {
                clubControl.unLike(this,item.id!!){
                    item.is_collect = "0"
                    changeCollect(item)
                }
            }
        }
    }

    /**
     * Assumes star, service, meida, comment_tag, latitude and longitude are non-null, since each
     * is read with !!. tel is only dereferenced when the phone icon is tapped.
     */
    internal fun loadData(item: ClubModel) {


        changeCollect(item)

        // The share dialog receives only the current user's nickname, no club data.
        imgShare.setOnClickListener{
            var intent = Intent(activity,OrderShareDialog::class.java)
            intent.putExtra("name", UserManager.getInstance().user.nickname)
            startActivity(intent)

        }

        txtName.text = item.name

        clubControl.updateLevel(item.star!!, llLevelParent)

        ImageManager.load(
            activity,
            ImageUtil.formatUrl(item.img_uri),
            img,
            R.drawable.icon_error
        )


        // Cleared first so that a second call does not stack duplicate service icons.
        flSymbolParent.removeAllViews()
        for (v in item.service!!) {

            // Inflated with attachToRoot false and added by hand, so the parent's layout params
            // apply to the returned ImageView.
            val img = layoutInflater.inflate(R.layout.item_symbol, flSymbolParent, false) as ImageView
            flSymbolParent.addView(img)

            ImageLoaderManager.getInstance()
                .displayImage(ImageUtil.formatUrl(v.img_uri), img, R.drawable.icon_error)

            // Each icon captures its own service entry, so the dialog shows that service's
            // description with a single confirm button.
            img.setOnClickListener {
                var dialog = CustomDialog.Builder(activity)
                dialog.setMessage(v.description)
                dialog.setPositiveButton("确定", null)
                dialog.create().show()
            }

        }


        txtAddress.text = item.address
        // Coordinates arrive as strings, and text that is not numeric throws NumberFormatException
        // here.
        txtDistance.text = LocationManager.getInstance().getDistance(
            item.latitude!!.toDouble(),
            item.longitude!!.toDouble()
        )
        imgAddress.setOnClickListener {
            val intent = this.createIntent(PlaceMapActivity::class.java)
            intent.putExtra("latitude", item.latitude)
            intent.putExtra("longitude", item.longitude)
            startActivity(intent)
        }
        imgPhone.setOnClickListener {
            PhoneUtil.dial(item.tel!!,activity)
        }

        txtMessage.text = item.intro

        //Media
        llMediaParent.removeAllViews()
        // Stays hidden for an empty media list, and the loop reveals it once any item exists.
        llMediaParent.visibility = View.GONE
        for (v in item.meida!!) {

            llMediaParent.visibility = View.VISIBLE


            // "0" is a picture opened in the image browser, and "1" is a video whose thumbnail
            // loads from the same uri and opens the video browser. Other types add no view, but
            // the strip is still made visible.
            if (v.type == "0") {
                val img = layoutInflater.inflate(R.layout.item_meida_pciture, llMediaParent, false) as ImageView
                llMediaParent.addView(img)

                ImageManager.load(
                    activity,
                    ImageUtil.formatUrl(v.uri),
                    img,
                    R.drawable.icon_error
                )
                val url = ImageUtil.formatUrl(v.uri)
                img.setOnClickListener{
                    ImageUtil.imageBrower(this@PlaceDetailActivity, url)
                }

            } else if (v.type=="1"){
                val view = layoutInflater.inflate(R.layout.item_meida_video, llMediaParent, false)
                llMediaParent.addView(view)
                val imgPicture = view.findViewById(R.id.imgPicture) as ImageView
                ImageManager.load(
                    activity,
                    ImageUtil.formatUrl(v.uri),
                    imgPicture,
                    R.drawable.icon_error

                )
                val url = ImageUtil.formatUrl(v.uri)
                view.setOnClickListener{
                    ImageUtil.videoBrower(this@PlaceDetailActivity, url)
                }
            }
        }

        clubControl.updateLevel(item.star!!, llLevelCommentParent)
        // star is halved and formatted with one decimal place: "9" gives 4.5, shown as "4.5分", and
        // "8" gives "4.0分". The "#" pattern drops a leading zero, so "1" shows ".5分".
        txtLevel.text = DecimalFormat("#.0").format(item.star!!.toDouble()/2) + "分"

        txtCommentNumber.text = item.comment_num +"球友点评"

        for (v in item.comment_tag!!) {
            val tag = layoutInflater.inflate(R.layout.item_comment_tag,flCommentTagParent,false) as TextView
            flCommentTagParent.addView(tag)
            tag.text = "${v.name} ${v.num}"
        }

        // The tag container is hidden when the club has no tags.
        if (item.comment_tag!!.isEmpty()){
            flCommentTagParent.visibility = View.GONE
        }

        showComments(item.comment)

        btnComment.setOnClickListener{
            // Evaluating needs the club id (as "clubId") and name. The comment list below needs
            // only the id.
            val intent = Intent(activity,OrderEvaluateActivity::class.java)
            intent.putExtra("clubId",item.id)
            intent.putExtra("name",item.name)
            this.startActivity(intent)
        }

        // Tapping the comment count opens the full list, keyed by "id" rather than "clubId".
        txtCommentNumber.setOnClickListener{
            val intent = Intent(this@PlaceDetailActivity,ClubCommentListActivity::class.java)
            intent.putExtra("id",item.id)
            startActivity(intent)
        }


    }

    /**
     * A null list returns without clearing, so existing rows stay. index counts rows added, and
     * the row where it equals the list size hides its divider: with 3 comments, the third row's
     * line is invisible.
     */
    private fun showComments(comments: List<ClubModel.CommentBean>?) {
        if (null != comments){
            llCommentParent.removeAllViews()
            var index = 0
            for (v in comments){
                val view = layoutInflater.inflate(R.layout.item_club_comment,llCommentParent,false)
                val viewline = view.findViewById<View>(R.id.view_line)
                val txtcontent = view.findViewById(R.id.txt_content) as TextView
                val txttime = view.findViewById(R.id.txt_time) as TextView
                val txtname = view.findViewById(R.id.txt_name) as TextView
                val imgavatar = view.findViewById(R.id.img_avatar) as ImageView

                txtcontent.text = v.comment
                txttime.text = TimeUtils.getTimestampString(v.created_time)
                txtname.text = v.nickname
                ImageLoaderManager.getInstance().displayImage(ImageUtil.formatUrl(v.avatar_uri),imgavatar,R.drawable.default_avater,180)

                index ++
                llCommentParent.addView(view)
                if (index == comments.size){
                    viewline.visibility = View.INVISIBLE
                }

                // Each row's rating is drawn into that row's own llLevel container.
                clubControl.updateLevel(v.star!!,view.findViewById(R.id.llLevel) as ViewGroup)

                val flImageParent = view.findViewById(R.id.flImageParent) as ViewGroup
                flImageParent.removeAllViews()
                // uri is either a JSON array of picture urls or a single url
                try {
                    // JSONArray throws on text that is not an array, which sends the whole uri to
                    // the catch as a single picture. An exception partway through the loop also
                    // reaches the catch, after some pictures were already added.
                    val array = JSONArray(v.uri)
                    // This index shadows the row counter but does not change it.
                    for (index in 0..array.length()-1){
                        addCommentPicture(flImageParent,array.getString(index))
                    }

                }catch (e : Exception){
                    addCommentPicture(flImageParent,v.uri!!)
                }

                // Opens the profile of the commenting user by user_id.
                imgavatar.setOnClickListener{
                    ImageUtil.userBrower(activity,v.user_id)
                }

            }
        }

    }

    /**
     * Inflated without attaching, then loaded with the error placeholder and appended, so pictures
     * appear in the order given.
     */
    internal fun addCommentPicture(flImageParent: ViewGroup, url: String){
        val img = layoutInflater.inflate(R.layout.item_comment_picture,flImageParent,false) as ImageView
        ImageManager.load(activity,url,img,R.drawable.icon_error)
        flImageParent.addView(img)
    }


}
