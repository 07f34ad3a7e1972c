/*
 * Drives the screen for filling in an image model: it loads an ImgModelBean into the model view,
 * shows panels for the model's text and image slots, and lets the user edit text or replace
 * pictures from the gallery or camera before exporting the result at a chosen resolution. The
 * listener classes in app.imgmodel.ui reach the private methods through the public static bridge
 * methods. The model view and the two adapters share the current selection, so
 * mReplaceImgAdapter.selectedInfo is kept equal to the image the view has selected. The order
 * matters: initView registers the listeners before loading, and both adapters stay null until the
 * load callback runs updateReplaceViews.
 */
package com.valtaza.imgmodel.lib.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.i_2;
import com.blankj.utilcode.util.r_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.imgmodel.lib.core.ImgModelBean;
import com.valtaza.imgmodel.lib.core.ImgModelSource;
import com.valtaza.imgmodel.lib.core.ImgModelView.BmpInfo;
import com.valtaza.imgmodel.lib.core.ImgModelView.ReplaceInfo;
import com.valtaza.imgmodel.lib.core.ImgModelView.TxtInfo;
import com.valtaza.imgmodel.lib.core.ResolutionType;
import com.valtaza.imgmodel.lib.databinding.ActivityImgModelMakeBinding;

import watcher.TextChangeWatcher;

import app.imgmodel.ui.BmpAdapter;
import app.imgmodel.ui.BmpItemProvider;
import app.imgmodel.ui.CameraPermissionCallback;
import app.imgmodel.ui.MakeActivityResolutionListener;
import app.imgmodel.ui.MakeActivityTitleListener;
import app.imgmodel.ui.ReplaceInfoHandler;
import app.imgmodel.ui.TxtAdapter;
import app.imgmodel.ui.TxtItemProvider;

import java.io.File;
import java.io.IOException;
import java.util.List;

import stark.common.basic.R;
import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.BitmapUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;

public class ImgModelMakeActivity extends BaseNoModelActivity<ActivityImgModelMakeBinding> {

    /**
     * Request codes that let onActivityResult tell a gallery pick apart from a camera capture.
     */
    private static final int REQ_SEL_PIC  = 1;
    private static final int REQ_TAKE_PIC = 2;

    /**
     * Built only in updateReplaceViews when the model has more than one text entry; otherwise it
     * stays null and the identity checks in onItemClickCallback never match it.
     */
    private TxtAdapter mReplaceTextAdapter;
    /**
     * Built only when the model has image entries; selectedInfo is the highlighted entry and is
     * compared by reference everywhere.
     */
    private BmpAdapter mReplaceImgAdapter;

    /**
     * One handler instance is registered with the model view and is also cast back in
     * onItemClickCallback to call handleReplace directly, so the field must keep holding a
     * ReplaceInfoHandler.
     */
    private ImgModelSource mReqReplaceListener = new ReplaceInfoHandler(this);

    /**
     * 拍照的图片存放的uri
     */
    private Uri mTakePicUri;

    /**
     * Reuses one fixed file name, deleting any old file first so each capture starts from an empty
     * file and overwrites the previous one; returns null when the file cannot be created, so
     * callers must handle null.
     */
    private Uri createTakePicFileUri() {
        String fileDir = r_2.b() + File.separator + "imgModel" + File.separator + "replace.jpg";
        File photoFile = new File(fileDir);
        if (!photoFile.getParentFile().exists()) {
            photoFile.getParentFile().mkdirs();
        }
        if (photoFile.exists()) {
            photoFile.delete();
        }
        try {
            photoFile.createNewFile();
            return UriUtils.file2Uri(photoFile);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // Entry points used by the listener classes
    public static void onSelectReplaceInfo(ImgModelMakeActivity activity, ReplaceInfo info) {
        activity.handleOnSelectReplaceInfo(info);
    }

    public static void onSelectResolution(ImgModelMakeActivity activity, ResolutionType type) {
        activity.saveResolvedBitmap(type);
    }

    /**
     * Switches to the image tab and selects the first image. The subtitle tab is only shown when
     * both lists are non-empty, so get(0) has an element here.
     */
    private void handleClickReplaceImg() {
        mDataBinding.imTxtImgTitle.titleText.setSelected(false);
        mDataBinding.imTxtImgTitle.subtitleText.setSelected(true);
        mDataBinding.imTxtImgWrapper.getRoot().setVisibility(View.INVISIBLE);
        mDataBinding.recyclerView.setVisibility(View.VISIBLE);

        List<BmpInfo> bmpInfoList = mDataBinding.imModelView.getBmpInfoList();
        BmpInfo bmpInfo = bmpInfoList.get(0);
        mDataBinding.imModelView.setSelectedReplaceInfo(bmpInfo);
        // Redraws the list only when the highlighted entry actually changes.
        if (mReplaceImgAdapter.selectedInfo != bmpInfo) {
            mReplaceImgAdapter.selectedInfo = bmpInfo;
            mReplaceImgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Switches to the text tab and selects the first text entry.
     */
    private void handleClickReplaceText() {
        mDataBinding.imTxtImgTitle.titleText.setSelected(true);
        mDataBinding.imTxtImgTitle.subtitleText.setSelected(false);
        mDataBinding.imTxtImgWrapper.getRoot().setVisibility(View.VISIBLE);
        mDataBinding.recyclerView.setVisibility(View.INVISIBLE);

        List<TxtInfo> txtInfoList = mDataBinding.imModelView.getTxtInfoList();
        TxtInfo txtInfo = txtInfoList.get(0);
        mDataBinding.imModelView.setSelectedReplaceInfo(txtInfo);
        // With several entries the list shows them, so the text is only copied into the text field
        // for the single-entry case.
        if (mDataBinding.imModelView.getTxtInfoList().size() == 1) {
            mDataBinding.imTxtImgWrapper.editText.setText(txtInfo.content);
        }
    }

    /**
     * Reacts to a selection reported by the model view. Tabs are switched only when the model has
     * both kinds of slot, because otherwise only one panel exists. Text selections do not touch
     * the image adapter's highlight.
     */
    private void handleOnSelectReplaceInfo(ReplaceInfo replaceInfo) {
        if (replaceInfo.isBmp()) {
            if (mDataBinding.imModelView.hasTxtImgAll()) {
                mDataBinding.imTxtImgTitle.subtitleText.setSelected(true);
                mDataBinding.imTxtImgTitle.titleText.setSelected(false);
                mDataBinding.recyclerView.setVisibility(View.VISIBLE);
                mDataBinding.imTxtImgWrapper.getRoot().setVisibility(View.INVISIBLE);
            }
            BmpInfo bmpInfo = (BmpInfo) replaceInfo;
            if (mReplaceImgAdapter.selectedInfo != bmpInfo) {
                mReplaceImgAdapter.selectedInfo = bmpInfo;
                mReplaceImgAdapter.notifyDataSetChanged();
            }
        } else {
            if (mDataBinding.imModelView.hasTxtImgAll()) {
                mDataBinding.imTxtImgTitle.subtitleText.setSelected(false);
                mDataBinding.imTxtImgTitle.titleText.setSelected(true);
                mDataBinding.recyclerView.setVisibility(View.INVISIBLE);
                mDataBinding.imTxtImgWrapper.getRoot().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens the system picker on external images; the chosen Uri comes back under REQ_SEL_PIC.
     */
    private void handleSelPic() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQ_SEL_PIC);
    }

    /**
     * Requests the camera permission with an explanatory tip; what follows a grant is left to
     * CameraPermissionCallback.
     */
    private void handleTakePic() {
        StkPermissionHelper.permission(Manifest.permission.CAMERA)
                .reqPermissionDesc(getString(R.string.common_req_camera_permission_tip))
                .callback(new CameraPermissionCallback(this)).request();
    }

    /**
     * The raw lists are passed on unchecked into the typed parameters of updateReplaceViews.
     */
    public static void onModelLoaded(ImgModelMakeActivity activity, List txtInfos, List bmpInfos) {
        activity.updateReplaceViews(txtInfos, bmpInfos);
    }

    public static TxtAdapter getReplaceTextAdapter(ImgModelMakeActivity activity) {
        return activity.mReplaceTextAdapter;
    }

    public static Uri getTakePicUri(ImgModelMakeActivity activity) {
        return activity.mTakePicUri;
    }

    public static void setTakePicUri(ImgModelMakeActivity activity, Uri takePicUri) {
        activity.mTakePicUri = takePicUri;
    }

    /**
     * Lays out the panels from the loaded slots. Example with 2 texts and 3 images: the title row
     * shows with the text tab selected, the text list replaces the single edit field, the image
     * list is hidden, and the first text is selected. With 0 texts and 3 images: the title row and
     * text panel are gone, the image list shows, and the first image is selected in both the view
     * and the adapter.
     */
    private void updateReplaceViews(List<TxtInfo> txtInfos, List<BmpInfo> bmpInfos) {
        // Closes the loading dialog opened in initView.
        hideDialog();
        if (txtInfos.size() > 0 && bmpInfos.size() > 0) {
            mDataBinding.imTxtImgTitle.getRoot().setVisibility(View.VISIBLE);
            mDataBinding.imTxtImgTitle.titleText.setSelected(true);
            mDataBinding.imTxtImgWrapper.getRoot().setVisibility(View.VISIBLE);
            mDataBinding.recyclerView.setVisibility(View.INVISIBLE);
            if (txtInfos.size() == 1) {
                mDataBinding.imTxtImgWrapper.llEdit.setVisibility(View.VISIBLE);
                mDataBinding.imTxtImgWrapper.recyclerView.setVisibility(View.GONE);
            } else {
                mDataBinding.imTxtImgWrapper.llEdit.setVisibility(View.GONE);
                mDataBinding.imTxtImgWrapper.recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            mDataBinding.imTxtImgTitle.getRoot().setVisibility(View.GONE);
            if (txtInfos.size() > 0) {
                mDataBinding.imTxtImgWrapper.getRoot().setVisibility(View.VISIBLE);
                mDataBinding.recyclerView.setVisibility(View.GONE);
                if (txtInfos.size() == 1) {
                    mDataBinding.imTxtImgWrapper.llEdit.setVisibility(View.VISIBLE);
                    mDataBinding.imTxtImgWrapper.recyclerView.setVisibility(View.GONE);
                } else {
                    mDataBinding.imTxtImgWrapper.llEdit.setVisibility(View.GONE);
                    mDataBinding.imTxtImgWrapper.recyclerView.setVisibility(View.VISIBLE);
                }
            } else {
                mDataBinding.imTxtImgWrapper.getRoot().setVisibility(View.GONE);
                mDataBinding.recyclerView.setVisibility(View.VISIBLE);
            }
        }

        // One text entry is edited in place through the edit field; several are shown as a
        // horizontal list instead.
        if (txtInfos.size() == 1) {
            mDataBinding.imTxtImgWrapper.editText.setText(txtInfos.get(0).content);
            mDataBinding.imModelView.setSelectedReplaceInfo(txtInfos.get(0));
        } else if (txtInfos.size() > 1) {
            LinearLayoutManager replaceManager = new LinearLayoutManager(this);
            replaceManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mDataBinding.imTxtImgWrapper.recyclerView.setLayoutManager(replaceManager);
            // A new adapter replaces any earlier one on each call.
            mReplaceTextAdapter = new TxtAdapter(1);
            mReplaceTextAdapter.addItemProvider(new TxtItemProvider());
            mReplaceTextAdapter.setOnItemClickListener(this);
            mReplaceTextAdapter.setNewInstance(txtInfos);
            mDataBinding.imTxtImgWrapper.recyclerView.setAdapter(mReplaceTextAdapter);
            mDataBinding.imModelView.setSelectedReplaceInfo(txtInfos.get(0));
        }

        if (bmpInfos.size() > 0) {
            LinearLayoutManager replaceManager = new LinearLayoutManager(this);
            replaceManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mDataBinding.recyclerView.setLayoutManager(replaceManager);
            mReplaceImgAdapter = new BmpAdapter(1);
            mReplaceImgAdapter.addItemProvider(new BmpItemProvider(mReplaceImgAdapter));
            mReplaceImgAdapter.setOnItemClickListener(this);
            mReplaceImgAdapter.setNewInstance(bmpInfos);
            mDataBinding.recyclerView.setAdapter(mReplaceImgAdapter);
            // An image is preselected only when there is no text, because otherwise the text panel
            // is the one visible first.
            if (txtInfos.size() == 0) {
                mDataBinding.imModelView.setSelectedReplaceInfo(bmpInfos.get(0));
                BmpInfo bmpInfo = bmpInfos.get(0);
                if (mReplaceImgAdapter.selectedInfo != bmpInfo) {
                    mReplaceImgAdapter.selectedInfo = bmpInfo;
                    mReplaceImgAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Asks the model view for the rendered bitmap at the chosen resolution; a null bitmap ends the
     * export without a message.
     */
    private void saveResolvedBitmap(ResolutionType type) {
        Bitmap bmp = mDataBinding.imModelView.getRetBitmap(type);
        if (bmp == null) {
            return;
        }
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        Uri uri = i_2.R(bmp);
        // Shows the success message, which points to the system gallery, when i_2.R returns a Uri,
        // and the failure message when it returns null.
        ToastUtils.showShort(uri != null ? "制作成功，请到系统相册中查看" : "制作失败");
    }

    public static Uri newTakePicFileUri(ImgModelMakeActivity activity) {
        return activity.createTakePicFileUri();
    }

    public static void startSelPic(ImgModelMakeActivity activity) {
        activity.handleSelPic();
    }

    public static void startTakePic(ImgModelMakeActivity activity) {
        activity.handleTakePic();
    }

    /**
     * Puts the decoded bitmap into the view's currently selected image slot, then redraws the
     * image list so its thumbnail matches. This depends on mReplaceImgAdapter existing, which only
     * happens when the model has image entries.
     */
    private void onReplaceImgByUri(Uri uri) {
        Bitmap bmp = BitmapUtil.getBitmapByUri(uri);
        mDataBinding.imModelView.setCurReplaceImage(bmp);
        mReplaceImgAdapter.notifyDataSetChanged();
    }

    public static void openSelPicDialog(ImgModelMakeActivity activity) {
        activity.showSelPicDialog();
    }

    /**
     * The dialog reports its choice through the same listener class that the title bar uses.
     */
    private void showSelPicDialog() {
        ImSelPicDialog dialog = new ImSelPicDialog(this);
        dialog.setListener(new MakeActivityTitleListener(this));
        dialog.show();
    }

    private void showSelResolutionDialog() {
        ImSelResolutionDialog dialog = new ImSelResolutionDialog(this);
        dialog.setListener(new MakeActivityResolutionListener(this));
        dialog.show();
    }

    /**
     * Passes the model as a Serializable under "data" and the title under "title"; initView closes
     * the screen when "data" is absent.
     */
    public static void start(Context context, ImgModelBean imgModelBean, String imgModelTitle) {
        Intent intent = IntentUtil.getIntent(context, ImgModelMakeActivity.class);
        intent.putExtra("data", imgModelBean);
        intent.putExtra("title", imgModelTitle);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        // Sets the status bar text color, then returns the layout resource for the base class to
        // inflate.
        StatusBarUtils.setSystemStatusTextColor(false, this);
        return com.valtaza.imgmodel.lib.R.layout.activity_img_model_make;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (!intent.hasExtra("data")) {
            finish();
            return;
        }
        String imgModelTitle = intent.getStringExtra("title");
        ImgModelBean imgModelBean = (ImgModelBean) intent.getSerializableExtra("data");
        // An empty or missing title keeps the title from the layout.
        if (!TextUtils.isEmpty(imgModelTitle)) {
            mDataBinding.titleBar.getTitleView().setText(imgModelTitle);
        }
        mDataBinding.titleBar.setOnTitleBarListener(new MakeActivityTitleListener(this));
        mDataBinding.imModelView.setLoadListener(new MakeActivityResolutionListener(this));
        mDataBinding.imModelView.setSelectReplaceInfoListener(new MakeActivityResolutionListener(this));
        mDataBinding.imModelView.setReqReplaceListener(mReqReplaceListener);
        // The loading dialog stays up until updateReplaceViews closes it.
        showDialog(getString(R.string.common_tip_load));
        // Loading starts only after every listener is set, so the load and selection callbacks
        // reach this activity.
        mDataBinding.imModelView.loadFromModel(imgModelBean);

        mDataBinding.imTxtImgTitle.titleText.setOnClickListener(this);
        mDataBinding.imTxtImgTitle.subtitleText.setOnClickListener(this);
        mDataBinding.imTxtImgWrapper.editText.addTextChangedListener(new TextChangeWatcher(this, 1));
        mDataBinding.tvMake.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_SEL_PIC) {
                Uri uri = data.getData();
                if (uri != null) {
                    onReplaceImgByUri(uri);
                }
            } else if (requestCode == REQ_TAKE_PIC) {
                // mTakePicUri is only set through setTakePicUri; if it is still null, the camera
                // result is dropped.
                if (mTakePicUri != null) {
                    onReplaceImgByUri(mTakePicUri);
                }
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        // The title text opens the text tab, the subtitle opens the image tab, and the make button
        // opens the resolution choice.
        if (v == mDataBinding.imTxtImgTitle.titleText) {
            handleClickReplaceText();
        } else if (v == mDataBinding.imTxtImgTitle.subtitleText) {
            handleClickReplaceImg();
        } else if (v == mDataBinding.tvMake) {
            showSelResolutionDialog();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // For images, the first tap on an entry only selects it, and a second tap on the already
        // selected entry asks the handler to replace it.
        if (adapter == mReplaceImgAdapter) {
            BmpInfo replaceBmpInfo = mReplaceImgAdapter.getItem(position);
            BmpInfo selectedInfo = mReplaceImgAdapter.selectedInfo;
            if (replaceBmpInfo == selectedInfo) {
                ((ReplaceInfoHandler) mReqReplaceListener).handleReplace(replaceBmpInfo);
            } else {
                if (selectedInfo != replaceBmpInfo) {
                    mReplaceImgAdapter.selectedInfo = replaceBmpInfo;
                    mReplaceImgAdapter.notifyDataSetChanged();
                }
                mDataBinding.imModelView.setSelectedReplaceInfo(replaceBmpInfo);
            }
        } else if (adapter == mReplaceTextAdapter) {
            // For text entries there is no two-step selection: every tap both selects the entry
            // and requests its replacement.
            mDataBinding.imModelView.setSelectedReplaceInfo(mReplaceTextAdapter.getItem(position));
            ((ReplaceInfoHandler) mReqReplaceListener).handleReplace(mReplaceTextAdapter.getItem(position));
        }
    }

}
