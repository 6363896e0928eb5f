/*
 * Sends favorite and unfavorite requests for a club through ClubApi, and paints a row of level
 * icons. like and unLike build a toast-backed response handler that shows a loading message and
 * runs the caller's callback only after the handler's own success handling. updateLevel needs a
 * ViewGroup whose children are all ImageViews.
 */
package cn.fennenia.wangqiubang.order.control

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import cn.fennenia.frame.api.ClubApi
import cn.fennenia.wqb.R
import com.renrora.http.SimpleToastViewContorl
import com.renrora.viewcontrol.SimpleHttpResponHandler

class ClubControl {
    fun unLike(
        context: Activity,
        id: String,
        sucess: () -> Unit
    ) {
        val svc = SimpleToastViewContorl<Any>(context)
        svc.setLoadMessage("取消收藏")
        val http = object : SimpleHttpResponHandler<Any>() {
            override fun onlySucess() {
                super.onlySucess()
                sucess()
            }
        }
        http.setViewContorl(svc)
        ClubApi.clubUnLike(context, id, http).start()
    }

    fun like(
        context: Activity,
        id: String,
        sucess: () -> Unit
    ) {
        val svc = SimpleToastViewContorl<Any>(context)
        svc.setLoadMessage("收藏成功")
        val http = object : SimpleHttpResponHandler<Any>() {
            override fun onlySucess() {
                super.onlySucess()
                sucess()
            }
        }
        http.setViewContorl(svc)
        ClubApi.clubLike(context, id, http).start()
    }

    fun updateLevel(
        level: String,
        llLevelParent: ViewGroup
    ) {
        val lnum = level.toDouble()
        for (index in 0..(lnum / 2 - 1).toInt()) {
            val imageView = llLevelParent.getChildAt(index) as ImageView
            imageView.setBackgroundResource(R.drawable.icon_level_select)
        }

        for (index in (lnum / 2).toInt()..llLevelParent.childCount - 1) {
            val imageView = llLevelParent.getChildAt(index) as ImageView
            imageView.setBackgroundResource(R.drawable.icon_level_no_select)
        }
        if (lnum % 2 != 0.0) {
            //非整数 半颗星
            val index = (0.5 + lnum) / 2
            val imageView = llLevelParent.getChildAt(index.toInt()) as ImageView
            imageView.setBackgroundResource(R.drawable.icon_level_half_select)
        }
    }
}
