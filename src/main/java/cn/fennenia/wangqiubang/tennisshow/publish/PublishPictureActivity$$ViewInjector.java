/*
 * Binds the picture-publishing screen's views to PublishPictureActivity fields, and wires five of
 * them to click handlers. inject looks up each required view in source by its resource id, casts
 * it to the field's type and stores it on target. For the address, back, submit, label and
 * activity buttons it also attaches a listener that calls the matching method on target. reset
 * undoes the field binding by setting every stored view reference back to null.
 */
package cn.fennenia.wangqiubang.tennisshow.publish;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import cn.fennenia.wqb.R;

public class PublishPictureActivity$$ViewInjector<T extends PublishPictureActivity> implements Injector<T> {
    /**
     * findRequiredView throws when an id is absent from source, so every id listed here must exist
     * in the activity's layout. The quoted descriptions only feed the error messages for a missing
     * view or a wrong cast.
     */
    @Override public void inject(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txt_label, "field 'txtLabel'");
        target.txtLabel = finder.castView(view, R.id.txt_label, "field 'txtLabel'");
        // The same view both fills txtSelectAddress and receives the click listener, so the
        // listener must be attached before the local view is reassigned by the next lookup.
        view = finder.findRequiredView(source, R.id.btn_select_address, "field 'txtSelectAddress' and method 'selectAddress'");
        target.txtSelectAddress = finder.castView(view, R.id.btn_select_address, "field 'txtSelectAddress'");
        // DebouncingOnClickListener drops taps that land before the previous click has been
        // handled, so a quick double tap calls selectAddress only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.selectAddress();
            }
        });
        // editMessage, like the checkboxes below, is stored without a listener; the activity reads
        // or watches these itself.
        view = finder.findRequiredView(source, R.id.edit_message, "field 'editMessage'");
        target.editMessage = finder.castView(view, R.id.edit_message, "field 'editMessage'");
        view = finder.findRequiredView(source, R.id.check_qq, "field 'checkQq'");
        target.checkQq = finder.castView(view, R.id.check_qq, "field 'checkQq'");
        view = finder.findRequiredView(source, R.id.check_qq_zone, "field 'checkQqZone'");
        target.checkQqZone = finder.castView(view, R.id.check_qq_zone, "field 'checkQqZone'");
        view = finder.findRequiredView(source, R.id.check_wechat, "field 'checkWechat'");
        target.checkWechat = finder.castView(view, R.id.check_wechat, "field 'checkWechat'");
        view = finder.findRequiredView(source, R.id.check_sina, "field 'checkSina'");
        target.checkSina = finder.castView(view, R.id.check_sina, "field 'checkSina'");
        view = finder.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onBack'");
        target.btnFinish = finder.castView(view, R.id.btn_finish, "field 'btnFinish'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onBack();
            }
        });
        view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmit'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        // Debouncing matters most here, since onSubmit starts the publish request and a double tap
        // would otherwise send it twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onSubmit();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_add_label, "field 'btnAddLabel' and method 'addLabel'");
        target.btnAddLabel = finder.castView(view, R.id.btn_add_label, "field 'btnAddLabel'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.addLabel();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_add_activity, "field 'btnAddActivity' and method 'addActivity'");
        target.btnAddActivity = finder.castView(view, R.id.btn_add_activity, "field 'btnAddActivity'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.addActivity();
            }
        });
        // frameAddImg has no listener; the activity uses it only as the container for its
        // image-picking fragment.
        view = finder.findRequiredView(source, R.id.frame_add_img, "field 'frameAddImg'");
        target.frameAddImg = finder.castView(view, R.id.frame_add_img, "field 'frameAddImg'");
        // The three service icons are bound so the activity can show or hide each one as its
        // checkbox changes.
        view = finder.findRequiredView(source, R.id.img_qq, "field 'imgQq'");
        target.imgQq = finder.castView(view, R.id.img_qq, "field 'imgQq'");
        view = finder.findRequiredView(source, R.id.img_wechat, "field 'imgWechat'");
        target.imgWechat = finder.castView(view, R.id.img_wechat, "field 'imgWechat'");
        view = finder.findRequiredView(source, R.id.img_sina, "field 'imgSina'");
        target.imgSina = finder.castView(view, R.id.img_sina, "field 'imgSina'");
    }

    /**
     * Nulls each field that inject set, so the activity stops holding the views; any field added
     * to inject must also be added here. The click listeners stay attached to the views.
     */
    @Override public void reset(T target) {
        target.txtLabel = null;
        target.txtSelectAddress = null;
        target.editMessage = null;
        target.checkQq = null;
        target.checkQqZone = null;
        target.checkWechat = null;
        target.checkSina = null;
        target.btnFinish = null;
        target.txtTitle = null;
        target.btnSubmit = null;
        target.btnAddLabel = null;
        target.btnAddActivity = null;
        target.frameAddImg = null;
        target.imgQq = null;
        target.imgWechat = null;
        target.imgSina = null;
    }
}
