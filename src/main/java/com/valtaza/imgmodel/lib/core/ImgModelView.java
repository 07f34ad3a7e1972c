/*
 * Shows an editable template made of layers: a stretched background image, replaceable pictures, a
 * stretched foreground image, then text, with a dashed edit box and up to four corner icons drawn
 * around the selected item. loadFromModel clears the state and starts asynchronous loading of the
 * template. The public static accessors and setters let outside code fill the private lists,
 * images and flags, and markNeedCalInit makes the next onDraw rescale every box from template
 * units to view pixels. onMeasure fits the view to the template's aspect ratio. Touch handling
 * selects an item on tap and moves, rotates or scales it by dragging, with each drag computed from
 * a snapshot taken on ACTION_DOWN. getRetBitmap draws the same layers, without the edit box, into
 * a larger bitmap, with rescaled boxes and refitted font sizes.
 */
package com.valtaza.imgmodel.lib.core;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.ColorInt;
import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.valtaza.imgmodel.lib.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.SelBean;
import stark.common.basic.utils.BitmapUtil;
import stark.common.basic.utils.FontUtil;
import stark.common.basic.utils.MathUtil;
import stark.common.basic.utils.RectUtil;
import stark.common.basic.utils.RxUtil;

/**
 * 模板相关View，包含编辑功能.
 */
@Keep
public class ImgModelView extends View {

    /**
     * Used for XML inflation, and passes a zero default style attribute down the chain.
     */
    public ImgModelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImgModelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Field initializers run after super and before the rest of this body, so the paints and the
     * default stroke colour and width already exist when they are used here as fallbacks.
     */
    public ImgModelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Any icon attribute left unset falls back to a built-in mipmap, so all four icon bitmaps
        // are normally set when drawing begins.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.STYLEABLE_ATTRS);

        // 图片翻转Drawable
        Drawable flipDrawable = typedArray.getDrawable(R.styleable.STYLEABLE_ATTRS_im_flip_icon);
        if (null != flipDrawable) {
            flipBmp = ImageUtils.drawable2Bitmap(flipDrawable);
        } else {
            flipBmp = ImageUtils.drawable2Bitmap(context.getDrawable(R.mipmap.ic_img_edit_flip));
        }

        // 图片替换Drawable
        Drawable replaceDrawable = typedArray.getDrawable(R.styleable.STYLEABLE_ATTRS_im_replace_icon);
        if (null != replaceDrawable) {
            replaceBmp = ImageUtils.drawable2Bitmap(replaceDrawable);
        } else {
            replaceBmp = ImageUtils.drawable2Bitmap(context.getDrawable(R.mipmap.ic_img_edit_replace));
        }

        // 图片旋转Drawable
        Drawable rotateDrawable = typedArray.getDrawable(R.styleable.STYLEABLE_ATTRS_im_rotate_icon);
        if (null != rotateDrawable) {
            rotateBmp = ImageUtils.drawable2Bitmap(rotateDrawable);
        } else {
            rotateBmp = ImageUtils.drawable2Bitmap(context.getDrawable(R.mipmap.ic_img_edit_rotate));
        }

        // 缩放图片Drawable
        Drawable scaleDrawable = typedArray.getDrawable(R.styleable.STYLEABLE_ATTRS_im_scale_icon);
        if (null != scaleDrawable) {
            scaleBmp = ImageUtils.drawable2Bitmap(scaleDrawable);
        } else {
            scaleBmp = ImageUtils.drawable2Bitmap(context.getDrawable(R.mipmap.ic_img_edit_scale));
        }

        // 编辑框边框颜色和宽度
        editBoxStrokeColor = typedArray.getColor(R.styleable.STYLEABLE_ATTRS_im_stroke_color, editBoxStrokeColor);
        // The stroke width is read in pixels. If the attribute is absent, the field default of 2
        // is kept as raw pixels, not dp.
        editBoxStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.STYLEABLE_ATTRS_im_stroke_width, editBoxStrokeWidth);

        // Recycled only after every attribute has been read, since a recycled TypedArray must not
        // be used again.
        typedArray.recycle();

        editBoxPaint.setAntiAlias(true);
        editBoxPaint.setColor(editBoxStrokeColor);
        editBoxPaint.setStyle(Paint.Style.STROKE);
        // Dash pattern of 20 px drawn followed by 5 px gap, repeating along the edit box outline.
        editBoxPaint.setPathEffect(new DashPathEffect(new float[]{20, 5}, 0));
        editBoxPaint.setStrokeWidth(editBoxStrokeWidth);

        textPaint.setAntiAlias(true);
        // Centre alignment makes the x passed to drawText the horizontal middle of the text, which
        // drawText relies on when it uses the box centre.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private Bitmap bgBmp;
    private Bitmap fgBmp;

    private ImgModelBean modelBean;

    /**
     * Ratio of view width to template width, set in calInit, for example 540 / 1080 = 0.5.
     */
    private float modelScale = 1f;

    /**
     * Set through markNeedCalInit and cleared after one rescale, so boxes are converted from
     * template units to view pixels only once per load.
     */
    private boolean needCalInit = false;

    // 根据当前视图尺寸相关参数计算相关参数
    private void calInit() {
        // Runs at the start of each onDraw but does work only when a template exists and a rescale
        // was requested. Only the width ratio is used, which matches the height ratio because
        // onMeasure keeps the template's aspect ratio. Calling it twice without the flag would
        // shrink or grow every box a second time.
        if (null == modelBean || !needCalInit) {
            return;
        }
        modelScale = getWidth() * 1.0f / modelBean.getSize().getWidth();
        // 计算
        for (ReplaceInfo replaceInfo : bmpInfoList) {
            replaceInfo.rectF = RectUtil.scaleRect(replaceInfo.rectF, modelScale, modelScale);
        }
        for (ReplaceInfo replaceInfo : txtInfoList) {
            replaceInfo.rectF = RectUtil.scaleRect(replaceInfo.rectF, modelScale, modelScale);
        }
        needCalInit = false;
    }

    /**
     * Guards loadFromModel against a second start while a load is pending. Outside code must clear
     * it with resetLoadFromModel before another template can be loaded.
     */
    private boolean isLoadFromModel = false;

    /**
     * These static accessors return the live lists and listener, not copies, so changes made
     * through them show up on the next draw.
     */
    public static List<BmpInfo> bmpInfoListOf(ImgModelView view) {
        return view.bmpInfoList;
    }

    public static ImgModelCallback loadListenerOf(ImgModelView view) {
        return view.loadListener;
    }

    public static List<TxtInfo> txtInfoListOf(ImgModelView view) {
        return view.txtInfoList;
    }

    public static void setBgBmp(ImgModelView view, Bitmap bgBmp) {
        view.bgBmp = bgBmp;
    }

    public static void setFgBmp(ImgModelView view, Bitmap fgBmp) {
        view.fgBmp = fgBmp;
    }

    /**
     * 重置isLoadFromModel.
     */
    public static void resetLoadFromModel(ImgModelView view) {
        // Until this runs, every later loadFromModel call is silently ignored.
        view.isLoadFromModel = false;
    }

    /**
     * 标记需要重新初始化相关坐标大小尺寸.
     */
    public static void markNeedCalInit(ImgModelView view) {
        // The rescale happens lazily in the next onDraw, so outside code should follow this with
        // an invalidate when it needs the result shown.
        view.needCalInit = true;
    }

    /**
     * 从模板bean中加载相关信息，异步方式加载.
     * 可以判断{@link ImgModelCallback}的一些回调状态.
     *
     * @param modelBean 模板bean.
     */
    public void loadFromModel(ImgModelBean modelBean) {
        // A call made while the flag is set does nothing at all, not even replacing modelBean.
        if (isLoadFromModel) {
            return;
        }
        isLoadFromModel = true;
        this.modelBean = modelBean;
        // Lists and selection are cleared before the asynchronous work starts, so a redraw in
        // between shows no items and no edit box.
        bmpInfoList.clear();
        txtInfoList.clear();
        selectedReplaceInfo = null;
        RxUtil.create(new ImgModelLoadCallback(this, modelBean));
    }

    /**
     * Draw order and hit-test order both follow list order. A later entry draws over an earlier
     * one, yet the earlier one wins a tap in handleClick.
     */
    private List<BmpInfo> bmpInfoList = new ArrayList<>();
    private List<TxtInfo> txtInfoList = new ArrayList<>();

    // 当前选中的被替换信息，可能是null
    private ReplaceInfo selectedReplaceInfo;

    // 编辑框的边框画笔
    private Paint editBoxPaint = new Paint();

    // 文字画笔
    private Paint textPaint = new Paint();

    // 编辑框四个图标对应的Bitmap
    private Bitmap flipBmp;
    private Bitmap replaceBmp;
    private Bitmap rotateBmp;
    private Bitmap scaleBmp;

    // 编辑框四个图标对应的RectF
    private RectF flipBmpRectF;
    private RectF replaceBmpRectF;
    private RectF rotateBmpRectF;
    private RectF scaleBmpRectF;

    // 标记当前是否点击到了四个图标当中的某个图标
    private boolean isTouchRotate = false;
    private boolean isTouchReplace = false;
    private boolean isTouchFlip = false;
    private boolean isTouchScale = false;

    // 手指按下，坐标点记录
    private float touchDownX = 0;
    private float touchDownY = 0;
    private long touchDownTime = 0;

    /**
     * getContext is usable in a field initializer because the View super constructor has already
     * stored the context.
     */
    private float mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    // 手指按下，编辑框的信息保存
    private RectF touchDownEditBoxRectF;
    /**
     * Angle of the selected item at ACTION_DOWN. handleTouchRotate adds the drag angle to this
     * value, not to the current angle, so moves never accumulate.
     */
    private float editBoxRectFAngleWhenDown = 0;

    @ColorInt
    private int editBoxStrokeColor = Color.WHITE;
    private int editBoxStrokeWidth = 2;

    public List<BmpInfo> getBmpInfoList() {
        return bmpInfoList;
    }

    public List<TxtInfo> getTxtInfoList() {
        return txtInfoList;
    }

    /**
     * True only when both lists hold at least one entry.
     */
    public boolean hasTxtImgAll() {
        return bmpInfoList.size() > 0 && txtInfoList.size() > 0;
    }

    private ImgModelCallback loadListener;
    private ImgModelSource reqReplaceListener;
    private ImgModelTarget selectReplaceInfoListener;

    // region setter and getter

    public void setLoadListener(ImgModelCallback loadListener) {
        this.loadListener = loadListener;
    }

    public void setReqReplaceListener(ImgModelSource reqReplaceListener) {
        this.reqReplaceListener = reqReplaceListener;
    }

    public void setSelectReplaceInfoListener(ImgModelTarget selectReplaceInfoListener) {
        this.selectReplaceInfoListener = selectReplaceInfoListener;
    }

    public void setSelectedReplaceInfo(ReplaceInfo selectedReplaceInfo) {
        // Redraws only when the reference changes. Unlike a tap in handleClick, it does not notify
        // selectReplaceInfoListener.
        if (this.selectedReplaceInfo != selectedReplaceInfo) {
            this.selectedReplaceInfo = selectedReplaceInfo;
            invalidate();
        }
    }

    // endregion

    // region 文字及字体加载相关

    private FontUtil.IDownloader mDownloader = new FontDownloaderAdapter(this);

    /**
     * Starts the chain at index 0. The emitter receives true once after the last entry, so a
     * caller waiting on it sees every font callback finish first.
     */
    public static void startLoadTextInfos(ImgModelView view, List<TextInfo> textInfos, ObservableEmitter<Boolean> emitter) {
        view.loadTextInfos(textInfos, 0, emitter);
    }

    // 逐个加载文字信息及其字体，全部加载完成后通知emitter
    private void loadTextInfos(List<TextInfo> textInfos, int idx, ObservableEmitter<Boolean> emitter) {
        // Recursion ends here. An empty list signals completion at once.
        if (idx >= textInfos.size()) {
            emitter.onNext(true);
            return;
        }
        TextInfo textInfo = textInfos.get(idx);
        // Entries without text or without a location are skipped and never reach txtInfoList, so
        // its indices can differ from textInfos.
        if (TextUtils.isEmpty(textInfo.content) || textInfo.loc == null) {
            loadTextInfos(textInfos, idx + 1, emitter);
            return;
        }
        TxtInfo txtInfo = createTxtInfoFrom(textInfo);

        // The location gives left, top, width and height in template units. calInit converts them
        // later. For example x 10, y 20, w 100, h 40 gives the box (10, 20, 110, 60).
        RectF rectF = new RectF();
        rectF.left = textInfo.loc.x;
        rectF.top = textInfo.loc.y;
        rectF.right = rectF.left + textInfo.loc.w;
        rectF.bottom = rectF.top + textInfo.loc.h;
        txtInfo.rectF = rectF;

        // The entry is added before its font arrives, so it can be drawn with a null typeface,
        // meaning the default one, until the callback runs.
        txtInfoList.add(txtInfo);

        // The next entry starts only inside this callback, so fonts load one at a time in list
        // order. postInvalidate is used because it may be called from any thread.
        FontUtil.getTypeface(txtInfo.font, mDownloader, typeface -> {
            txtInfo.typeface = typeface;
            postInvalidate();
            loadTextInfos(textInfos, idx + 1, emitter);
        });
    }

    // 通过json复制出TxtInfo，并把字体大小由sp转换为px
    private static TxtInfo createTxtInfoFrom(TextInfo textInfo) {
        // The JSON round trip copies each field whose name matches between TextInfo and TxtInfo
        // into a fresh object that shares no references with the source.
        TxtInfo txtInfo = GsonUtils.fromJson(GsonUtils.toJson(textInfo), TxtInfo.class);
        // Converts sp to px using the system display metrics and rounds to the nearest integer.
        // For example 15 sp at scaledDensity 2.625 gives 39.375 + 0.5 = 39.875, which truncates to
        // 39.
        txtInfo.fontSize = (int) (textInfo.fontSize * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
        return txtInfo;
    }

    // endregion

    // region 绘制相关

    private void drawBg(Canvas canvas) {
        if (bgBmp == null) {
            return;
        }
        // Stretches the image to the whole canvas without keeping its aspect ratio. On the export
        // canvas this is the export size, not the view size.
        RectF dstRectF = new RectF();
        dstRectF.left = 0;
        dstRectF.top = 0;
        dstRectF.right = canvas.getWidth();
        dstRectF.bottom = canvas.getHeight();

        canvas.drawBitmap(bgBmp, null, dstRectF, null);
    }

    /**
     * 这里绘制编辑框以及四个编辑icon.
     */
    private void drawEditBox(Canvas canvas) {
        // Draws only when an item is selected. The icon rectangles computed here are also the hit
        // areas used by checkTouchEditIconWhenDown on the next touch.
        RectF rectF = null;
        float rotateAngle = 0;
        // for boxRectF
        ReplaceInfo replaceInfo = selectedReplaceInfo;
        if (null != replaceInfo) {
            rectF = replaceInfo.rectF;
            rotateAngle = replaceInfo.rotateAngle;
        }

        if (null == rectF) {
            return;
        }
        // The canvas is rotated about the box centre so the dashed outline follows the item's
        // rotateAngle.
        canvas.save();
        canvas.rotate(rotateAngle, rectF.centerX(), rectF.centerY());
        canvas.drawRect(rectF, editBoxPaint);
        canvas.restore();

        // Each icon is a 30 dp square centred on a corner of the box after that corner is rotated
        // about the box centre. Its stored hit rectangle stays axis-aligned, and only the bitmap
        // is drawn rotated.
        final int wh = SizeUtils.dp2px(30f);
        float x, y;
        PointF pointF;
        // for rotate
        pointF = MathUtil.rotatePointUsingMatrix(rectF.left, rectF.top,
                rectF.centerX(), rectF.centerY(),
                rotateAngle);
        // The rotate icon sits on the rotated top-left corner.
        x = pointF.x;
        y = pointF.y;
        if (rotateBmp != null) {
            rotateBmpRectF = RectUtil.getRectFCenterIn(x, y, wh, wh);
            canvas.save();
            canvas.rotate(rotateAngle, rotateBmpRectF.centerX(), rotateBmpRectF.centerY());
            canvas.drawBitmap(rotateBmp, null, rotateBmpRectF, null);
            canvas.restore();
        }
        // for replace
        if (replaceBmp != null) {
            // The replace icon sits on the rotated top-right corner.
            pointF = MathUtil.rotatePointUsingMatrix(rectF.right,
                    rectF.top,
                    rectF.centerX(),
                    rectF.centerY(),
                    rotateAngle);
            x = pointF.x;
            y = pointF.y;
            replaceBmpRectF = RectUtil.getRectFCenterIn(x, y, wh, wh);
            canvas.save();
            canvas.rotate(rotateAngle, replaceBmpRectF.centerX(), replaceBmpRectF.centerY());
            canvas.drawBitmap(replaceBmp, null, replaceBmpRectF, null);
            canvas.restore();
        }
        // for flip
        if (selectedReplaceInfo.isBmp()) {
            if (flipBmp != null) {
                pointF = MathUtil.rotatePointUsingMatrix(rectF.left,
                        rectF.bottom,
                        rectF.centerX(),
                        rectF.centerY(),
                        rotateAngle);
                x = pointF.x;
                y = pointF.y;
                flipBmpRectF = RectUtil.getRectFCenterIn(x, y, wh, wh);
                canvas.save();
                canvas.rotate(rotateAngle, flipBmpRectF.centerX(), flipBmpRectF.centerY());
                canvas.drawBitmap(flipBmp, null, flipBmpRectF, null);
                canvas.restore();
            }
        } else {
            flipBmpRectF = null;
        }
        // for scale
        if (scaleBmp != null) {
            pointF = MathUtil.rotatePointUsingMatrix(rectF.right,
                    rectF.bottom,
                    rectF.centerX(),
                    rectF.centerY(),
                    rotateAngle);
            x = pointF.x;
            y = pointF.y;
            // The scale icon sits on the rotated bottom-right corner, matching handleTouchScale,
            // which moves only the right and bottom edges.
            scaleBmpRectF = RectUtil.getRectFCenterIn(x, y, wh, wh);
            canvas.save();
            canvas.rotate(rotateAngle, scaleBmpRectF.centerX(), scaleBmpRectF.centerY());
            canvas.drawBitmap(scaleBmp, null, scaleBmpRectF, null);
            canvas.restore();
        }
    }

    /**
     * 给定一组文字信息，然后绘制在指定Canvas.
     *
     * @param canvas      Canvas.
     * @param txtInfoList 文字信息组.
     */
    private void drawText(Canvas canvas, List<TxtInfo> txtInfoList) {
        // A single shared Paint serves every entry, so all per-entry state is set again inside the
        // loop.
        if (null == txtInfoList || txtInfoList.size() == 0) {
            return;
        }
        for (TxtInfo txtInfo : txtInfoList) {
            // 重置阴影和shader
            textPaint.clearShadowLayer();
            // Shadow and shader are cleared first because the previous entry may have left either
            // one on the shared paint.
            textPaint.setShader(null);

            // Color.parseColor throws IllegalArgumentException for an unknown colour string, so
            // fontColor must hold a parseable value.
            textPaint.setColor(Color.parseColor(txtInfo.fontColor));
            textPaint.setTextSize(txtInfo.fontSize);
            textPaint.setTypeface(txtInfo.typeface);

            float x = txtInfo.rectF.centerX();
            float y = txtInfo.rectF.centerY();

            // 以下操作的目的：
            // 绘制文字时居中，使用的是baseline基线，这和矩形的上下左右有些差异
            // 我们要求x,y为文字中间中心点，但是baseline不在中间点，所以需要改变一下baseline的值
            // 通过查看范围，计算出baseline的值
            Rect boundsRect = new Rect();
            textPaint.getTextBounds(txtInfo.content, 0, txtInfo.content.length(), boundsRect);
            // Bounds are measured relative to the baseline, so top is negative. With top -30 and
            // bottom 8, the integer division gives -22 / 2 = -11, and y moves 11 px down so the
            // glyphs centre on the box.
            y -= (boundsRect.top + boundsRect.bottom) / 2;

            // 阴影颜色
            String shadowColor;
            // 阴影半径和偏移
            float shadowRadius;
            float shadowX;
            float shadowY;

            // The shader area is the measured text size centred on the box, so a gradient spans
            // the glyphs rather than the whole box.
            RectF shaderRectF = RectUtil.getRectFCenterIn(txtInfo.rectF.centerX(), txtInfo.rectF.centerY(), boundsRect.width(), boundsRect.height());

            canvas.save();

            // The pivot is the adjusted baseline point, not the box centre, so rotated text turns
            // about a point offset by the baseline correction.
            canvas.rotate(txtInfo.rotateAngle, x, y);

            // 既有shader也有shadow
            if (txtInfo.shader != null && txtInfo.shadow != null) {
                // 阴影
                shadowRadius = SizeUtils.dp2px(txtInfo.shadow.r);
                shadowX = SizeUtils.dp2px(txtInfo.shadow.x);
                shadowY = SizeUtils.dp2px(txtInfo.shadow.y);
                shadowColor = txtInfo.shadow.color;
                // Shadow offsets and radius are stored in dp and converted to pixels on every
                // draw.
                textPaint.setShadowLayer(shadowRadius, shadowX, shadowY, Color.parseColor(shadowColor));
                // With both effects, the first pass draws the shadow with the solid font colour,
                // and the second pass draws the shader fill over it with no shadow.
                canvas.drawText(txtInfo.content, x, y, textPaint);

                // shader
                textPaint.clearShadowLayer();
                textPaint.setShader(ImgModelUtil.createShaderFrom(txtInfo.shader, shaderRectF));
                canvas.drawText(txtInfo.content, x, y, textPaint);
            } else if (txtInfo.shader != null) {
                // 只有shader
                textPaint.setShader(ImgModelUtil.createShaderFrom(txtInfo.shader, shaderRectF));
                canvas.drawText(txtInfo.content, x, y, textPaint);
            } else if (txtInfo.shadow != null) {
                // 只有阴影
                shadowRadius = SizeUtils.dp2px(txtInfo.shadow.r);
                shadowX = SizeUtils.dp2px(txtInfo.shadow.x);
                shadowY = SizeUtils.dp2px(txtInfo.shadow.y);
                shadowColor = txtInfo.shadow.color;
                textPaint.setShadowLayer(shadowRadius, shadowX, shadowY, Color.parseColor(shadowColor));
                canvas.drawText(txtInfo.content, x, y, textPaint);
            }

            // 普通文字
            else {
                canvas.drawText(txtInfo.content, x, y, textPaint);
            }

            canvas.restore();
        }
    }

    /**
     * 给定一组图片信息，然后绘制到Canvas.
     *
     * @param canvas     Canvas.
     * @param bmpInfos   图片组信息.
     */
    private void drawImg(Canvas canvas, List<BmpInfo> bmpInfos) {
        // A null or empty list draws nothing. Entries whose bitmap has not arrived yet are skipped
        // one by one.
        if (null == bmpInfos || bmpInfos.size() == 0) {
            return;
        }
        for (BmpInfo bmpInfo : bmpInfos) {
            if (bmpInfo.bmp == null) {
                continue;
            }
            canvas.save();

            RectF pointRectF = bmpInfo.rectF;
            float centerX = pointRectF.centerX();
            float centerY = pointRectF.centerY();

            // Rotation is about the box centre, the same pivot drawEditBox uses, so the outline
            // matches the image.
            canvas.rotate(bmpInfo.rotateAngle, centerX, centerY);

            if (bmpInfo.isFlip) {
                // 水平翻转
                Matrix matrix = new Matrix();
                // A scale of -1 on x mirrors the image horizontally. A new mirrored bitmap is
                // created on every draw of a flipped item.
                matrix.preScale(-1f, 1f);
                canvas.drawBitmap(Bitmap.createBitmap(bmpInfo.bmp, 0, 0, bmpInfo.bmp.getWidth(), bmpInfo.bmp.getHeight(), matrix, true), null, bmpInfo.rectF, null);
            } else {
                canvas.drawBitmap(bmpInfo.bmp, null, bmpInfo.rectF, null);
            }

            canvas.restore();
        }
    }

    /**
     * 绘制一张前景图在底图上面.
     *
     * @param canvas Canvas.
     */
    private void drawFg(Canvas canvas) {
        if (null == fgBmp) {
            return;
        }
        RectF dstRectF = new RectF();
        dstRectF.left = 0;
        dstRectF.top = 0;
        dstRectF.right = canvas.getWidth();
        dstRectF.bottom = canvas.getHeight();

        canvas.drawBitmap(fgBmp, null, dstRectF, null);
    }

    // endregion

    // region 获取自身View截取的Bmp的相关处理

    /**
     * 复制一个新的{@link BmpInfo}列表，新的RectF是原RectF按scale缩放后的大小.
     *
     * @param list {@link BmpInfo}列表.
     * @param scale RectF缩放，因为这里我们需要bitmap的尺寸最终达到我们设定的范围.
     *
     * @return 复制后的{@link BmpInfo}列表.
     */
    @Nullable
    private List<BmpInfo> copyBmpInfoListForRetBimap(List<BmpInfo> list, float scale) {
        if (null == list) {
            return null;
        }
        // The copies give the export its own scaled boxes, so the on-screen rectangles are left
        // unchanged.
        List<BmpInfo> retList = new ArrayList<>();
        for (BmpInfo bmpInfo : list) {
            BmpInfo retBmpInfo = new BmpInfo();
            retBmpInfo.type = bmpInfo.type;
            // The bitmap reference is shared with the original entry.
            retBmpInfo.bmp = bmpInfo.bmp;
            retBmpInfo.rectF = new RectF(bmpInfo.rectF);
            retBmpInfo.rectF = RectUtil.scaleRect(retBmpInfo.rectF, scale, scale);
            retBmpInfo.rotateAngle = bmpInfo.rotateAngle;
            retBmpInfo.isFlip = bmpInfo.isFlip;

            retList.add(retBmpInfo);
        }
        return retList;
    }

    /**
     * 复制一个新的{@link TxtInfo}列表，新的RectF是原RectF按scale缩放后的大小.
     *
     * @param list {@link TxtInfo}列表.
     * @param scale RectF缩放，因为这里我们需要bitmap的尺寸最终达到我们设定的范围.
     *
     * @return 复制后的{@link TxtInfo}列表.
     */
    @Nullable
    private List<TxtInfo> copyTxtInfoListForRetBimap(@Nullable List<TxtInfo> list, float scale) {
        if (null == list) {
            return null;
        }
        // Fields are set one by one, so any TxtInfo field not listed here keeps its default in the
        // copy.
        List<TxtInfo> retList = new ArrayList<>();
        for (TxtInfo txtInfo : list) {
            TxtInfo retTxtInfo = new TxtInfo();
            retTxtInfo.content = txtInfo.content;
            retTxtInfo.font = txtInfo.font;
            retTxtInfo.fontColor = txtInfo.fontColor;
            retTxtInfo.shader = txtInfo.shader;
            retTxtInfo.shadow = txtInfo.shadow;
            retTxtInfo.typeface = txtInfo.typeface;
            retTxtInfo.space = txtInfo.space;
            retTxtInfo.rotateAngle = txtInfo.rotateAngle;
            retTxtInfo.isFlip = txtInfo.isFlip;
            retTxtInfo.rectF = new RectF(txtInfo.rectF);
            retTxtInfo.rectF = RectUtil.scaleRect(retTxtInfo.rectF, scale, scale);
            retTxtInfo.fontSize = txtInfo.fontSize;
            // 按缩放后的RectF重新计算合适的字体大小
            boolean isInc = scale > 1;
            // Font sizes are refitted to the scaled boxes: they grow when scale is above 1 and
            // shrink otherwise. The search uses a copy of textPaint, so the shared paint is not
            // changed.
            retTxtInfo.fontSize = findOptimalTextSize(retTxtInfo, textPaint, retTxtInfo.rectF, isInc);
            retList.add(retTxtInfo);
        }
        return retList;
    }

    /**
     * 获取自身View绘制的截图，通常是最终结果图.
     * <pre>
     *     默认转换为{@link ResolutionType#HD}进行处理.
     * </pre>
     */
    public Bitmap getRetBitmap() {
        return getRetBitmap(ResolutionType.HD);
    }

    /**
     * 获取自身View绘制的截图，通常是最终结果图.
     * View尚未有尺寸时返回null.
     *
     * @param resolutionType 指定分辨率类型，为null时使用{@link ResolutionType#SD}.
     */
    public Bitmap getRetBitmap(ResolutionType resolutionType) {
        // A null type falls back to SD here, while the no-argument overload asks for HD.
        if (null == resolutionType) {
            resolutionType = ResolutionType.SD;
        }
        // Before the first layout the view has no size, so there is nothing to scale against.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }

        int sw = getWidth();
        int sh = getHeight();
        float sRatio = sw * 1.0f / sh;
        // The export width comes from the resolution type and the height follows the view's ratio.
        // A type width twice a 540 x 720 view gives 1080 x 1440 and scale 2.
        int hdWidth = resolutionType.getWidth();
        // 保持和原View同样宽高比，尽量不出现形变
        int hdHeight = (int) (hdWidth / sRatio);
        float scale = hdWidth * 1.0f / sw;
        // Each call allocates a new ARGB_8888 bitmap that the caller receives and owns.
        Bitmap bmpHd = Bitmap.createBitmap(hdWidth, hdHeight, Bitmap.Config.ARGB_8888);//创建一个bitmap
        Canvas canvasHd = new Canvas();
        canvasHd.setBitmap(bmpHd);
        // Same layer order as onDraw, but without the edit box, so the selection outline never
        // appears in the result.
        drawBg(canvasHd);
        drawImg(canvasHd, copyBmpInfoListForRetBimap(bmpInfoList, scale));
        drawFg(canvasHd);
        drawText(canvasHd, copyTxtInfoListForRetBimap(txtInfoList, scale));
        return bmpHd;
    }

    // endregion

    // region 尺寸适配相关

    /**
     * 有模板时按模板的宽高比计算View的尺寸，否则使用系统默认处理.
     *
     * @param widthMeasureSpec  View's width.
     * @param heightMeasureSpec View's Height.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a template the standard View measuring applies.
        if (null == modelBean) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // getDefaultSize returns the spec size for both EXACTLY and AT_MOST, so the parent's
        // offered space is the starting bound.
        int parentW = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int parentH = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        Size size = modelBean.getSize();
        int finalW = parentW;
        int finalH = parentH;

        // The template's ratio is fitted inside the space offered. Template 1080 x 1920 (ratio
        // 0.5625) in 1080 x 2200 (ratio 0.49) gives height 1920, and in 1200 x 1920 (ratio 0.625)
        // gives width 1080.
        if (parentW > 0 && parentH > 0) {
            float modelRatioWH = size.getWidth() * 1.0f / size.getHeight();
            float viewRatioWH = parentW * 1.0f / parentH;
            if (viewRatioWH < modelRatioWH) {
                // 更瘦，以宽为准
                finalH = (int) (parentW / modelRatioWH);
            } else if (viewRatioWH > modelRatioWH) {
                // 更胖，以高为准
                finalW = (int) (parentH * modelRatioWH);
            }
        } else {
            // 没有可用尺寸时使用模板尺寸
            finalW = size.getWidth();
            finalH = size.getHeight();
        }

        // When the offered space is zero, the template's own pixel size is used as is.
        setMeasuredDimension(finalW, finalH);
    }

    // endregion

    /**
     * 查找能放入boundingBox的字体大小，isInc为true时逐步增大，否则逐步减小.
     */
    private int findOptimalTextSize(TxtInfo info, Paint paint, RectF boundingBox, boolean isInc) {
        // 留点余量
        float maxWidth = boundingBox.width() * 0.9f;
        // Only 90 percent of the box is usable, as a margin. The height test uses ascent to
        // descent from the font metrics, not the glyph bounds.
        float maxHeight = boundingBox.height() * 0.9f;
        int curSize = info.fontSize;
        // A copy of the passed paint is used, so the sizes tried here do not stay on the shared
        // textPaint.
        Paint testPaint = new Paint(paint);
        testPaint.setTypeface(info.typeface);

        // Shrinking stops at the smallest size, so a box no size fits (one dragged past its corner)
        // still ends the search.
        int preTextSize = curSize;
        while (true) {
            testPaint.setTextSize(curSize);
            float width = testPaint.measureText(info.content);
            Paint.FontMetrics fontMetrics = testPaint.getFontMetrics();
            float height = fontMetrics.descent - fontMetrics.ascent;
            // In grow mode the size steps by 2 and the last size that still fit is returned. In
            // shrink mode the first size that fits is returned.
            if (isInc) {
                // Growth example: starting at 40 with fit up to 45, the sizes 40, 42 and 44 fit
                // and 46 fails, so 44 is returned.
                if (width <= maxWidth && height <= maxHeight) {
                    preTextSize = curSize;
                    // 只增加一点
                    curSize += 2;
                } else {
                    break;
                }
            } else {
                // Shrink example: starting at 40 with fit from 34 down, the sizes tried are 40,
                // 38, 36 and 34, and 34 is returned. A size of 2 or less ends the loop even if it
                // does not fit.
                if (width <= maxWidth && height <= maxHeight || curSize <= 2) {
                    preTextSize = curSize;
                    break;
                } else {
                    preTextSize = curSize;
                    curSize -= 2;
                }
            }
        }

        return preTextSize;
    }

    // region 指点索引工具方法

    /**
     * 依次绘制背景、图片、前景、文字和编辑框.
     *
     * @param canvas Canvas.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Must run before any drawing so that boxes are already in view pixels the first time they
        // are drawn after a load.
        calInit();

        // Later layers cover earlier ones, so the foreground hides pictures but not text, and the
        // edit box sits on top of everything.
        drawBg(canvas);
        drawImg(canvas, bmpInfoList);
        drawFg(canvas);
        drawText(canvas, txtInfoList);
        drawEditBox(canvas);
    }

    /**
     * 处理点击.
     *
     * @param event 点击事件.
     */
    private void handleClick(MotionEvent event) {
        // Hit tests use the unrotated box, so a tap on a rotated corner may miss, and a tap just
        // outside the rotated shape may hit.
        final float x = event.getX();
        final float y = event.getY();

        ReplaceInfo replaceInfo = null;

        // 点击了当前选中项，则请求替换
        if (selectedReplaceInfo != null) {
            // A tap inside the already selected item asks for a replacement instead of selecting
            // again.
            if (selectedReplaceInfo.contain(x, y)) {
                handleClickReplace();
                return;
            }
        }

        // 文字优先于图片被选中
        for (TxtInfo txtInfo : txtInfoList) {
            // The first matching text entry in list order wins. Text is checked before pictures
            // even when a picture is drawn in the same place.
            if (txtInfo.contain(x, y)) {
                replaceInfo = txtInfo;
                break;
            }
        }
        if (replaceInfo != null) {
            selectedReplaceInfo = replaceInfo;
            invalidate();
            if (selectReplaceInfoListener != null) {
                selectReplaceInfoListener.selectReplaceInfo(selectedReplaceInfo);
            }
            return;
        }

        // A tap that hits no item leaves the current selection unchanged.
        for (BmpInfo bmpInfo : bmpInfoList) {
            if (bmpInfo.contain(x, y)) {
                replaceInfo = bmpInfo;
                break;
            }
        }
        if (replaceInfo != null) {
            selectedReplaceInfo = replaceInfo;
            invalidate();
            if (selectReplaceInfoListener != null) {
                selectReplaceInfoListener.selectReplaceInfo(selectedReplaceInfo);
            }
        }
    }

    private void handleClickFlip() {
        // Only reached through the flip icon, which exists only for pictures. Text drawing does
        // not read isFlip.
        if (selectedReplaceInfo != null) {
            selectedReplaceInfo.isFlip = !selectedReplaceInfo.isFlip;
            invalidate();
        }
    }

    /**
     * 点击了替换icon，这里会走reqReplaceListener处理.
     */
    private void handleClickReplace() {
        // Without a listener the request is dropped. Both callers reach here only while an item is
        // selected.
        if (reqReplaceListener != null) {
            ReplaceInfo curReplaceInfo = selectedReplaceInfo;
            reqReplaceListener.handleReplace(curReplaceInfo);
        }
    }

    /**
     * 处理旋转事件.
     * 通过两个点和中心点算出来两条向量形成的夹角，该夹角正好就是角度.
     *
     * @param x 新Point x.
     * @param y 新Point y.
     */
    private void handleTouchRotate(float x, float y) {
        if (null != selectedReplaceInfo) {
            RectF rectF = selectedReplaceInfo.rectF;
            float rcx = rectF.centerX();
            float rcy = rectF.centerY();
            // The drag angle is the change in direction of the finger as seen from the box centre.
            // Centre (100,100), down at (200,100) gives 0 degrees; moving to (100,200) gives 90
            // degrees, so with 30 degrees at down the result is 120.
            double dir1 = Math.atan2(touchDownY - rcy, touchDownX - rcx);
            double dir2 = Math.atan2(y - rcy, x - rcx);
            float addAngle = (float) (Math.toDegrees(dir2) - Math.toDegrees(dir1));
            // Java's % keeps the sign of the left operand, so angles stay within -360 to 360 and
            // can be negative.
            float finalRotate = (this.editBoxRectFAngleWhenDown + addAngle) % 360;
            if (selectedReplaceInfo != null && selectedReplaceInfo.rotateAngle != finalRotate) {
                selectedReplaceInfo.rotateAngle = finalRotate;
                invalidate();
            }
        }
    }

    /**
     * 处理缩放事件.
     *
     * @param xOffset x轴偏移.
     * @param yOffset y轴偏移.
     */
    private void handleTouchScale(float xOffset, float yOffset) {
        // The snapshot is only taken on ACTION_DOWN while an item is selected. Without it there is
        // no base rectangle to scale.
        if (null == touchDownEditBoxRectF) {
            return;
        }
        // 原始比例
        float ratio = touchDownEditBoxRectF.width() / touchDownEditBoxRectF.height();
        // 取较大值作为基准
        if (Math.abs(xOffset) >= Math.abs(yOffset)) {
            // 针对x轴
            yOffset = xOffset / ratio;
        } else {
            // 针对y轴
            xOffset = yOffset * ratio;
        }
        // The larger offset drives the scale and the other follows the snapshot's aspect ratio.
        // For a 200 x 100 box (ratio 2), offsets (40, 5) become (40, 20), giving 240 x 120 with
        // the top-left corner fixed.
        RectF rectF = new RectF(touchDownEditBoxRectF);
        rectF.right += xOffset;
        rectF.bottom += yOffset;
        // The sign of the final x offset decides whether the font search grows or shrinks.
        boolean isZoomIn = xOffset > 0;
        if (selectedReplaceInfo != null) {
            selectedReplaceInfo.rectF = rectF;
            // For text the font size is refitted to the new box on every move. Pictures simply
            // stretch to the box.
            if (!selectedReplaceInfo.isBmp()) {
                // 对于文字替换的缩放操作，一旦缩放后就需要重新匹配出来一个合适的字体大小
                TxtInfo replaceTxtInfo = (TxtInfo) selectedReplaceInfo;
                replaceTxtInfo.fontSize = findOptimalTextSize(replaceTxtInfo, textPaint, selectedReplaceInfo.rectF, isZoomIn);
            }
            invalidate();
        }
    }

    /**
     * 处理触摸：点击、移动、旋转和缩放.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Time and position at down drive both tap detection on ACTION_UP and the drag
                // offsets on ACTION_MOVE.
                touchDownTime = System.currentTimeMillis();
                touchDownX = event.getX();
                touchDownY = event.getY();
                checkTouchEditIconWhenDown(event);
                // The box and angle at down are saved because moving, rotating and scaling are all
                // computed from these values, not from the previous move event.
                touchDownEditBoxRectF = null;
                if (selectedReplaceInfo != null) {
                    touchDownEditBoxRectF = new RectF(selectedReplaceInfo.rectF);
                    editBoxRectFAngleWhenDown = selectedReplaceInfo.rotateAngle;
                }
                // Returning true for ACTION_DOWN makes this view receive the rest of the gesture.
                return true;
            case MotionEvent.ACTION_UP:
                // A gesture shorter than 200 ms counts as a tap. A quick drag beyond the slop has
                // already cleared the flip and replace flags, so it falls through to handleClick.
                if (System.currentTimeMillis() - touchDownTime < 200) {
                    if (isTouchFlip) {
                        handleClickFlip();
                    }
                    else if (isTouchReplace) {
                        handleClickReplace();
                    } else {
                        handleClick(event);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                float xOffset = x - touchDownX;
                float yOffset = y - touchDownY;
                // Moving past the touch slop turns a press on the flip or replace icon into a
                // drag, so releasing does not trigger those actions. Rotate and scale stay active.
                if (Math.abs(xOffset) >= mTouchSlop || Math.abs(yOffset) >= mTouchSlop) {
                    isTouchFlip = false;
                    isTouchReplace = false;
                }
                if (isTouchRotate) {
                    // left top
                    handleTouchRotate(x, y);
                } else if (isTouchScale) {
                    // right bottom
                    handleTouchScale(xOffset, yOffset);
                } else {
                    // center
                    if (selectedReplaceInfo != null && touchDownEditBoxRectF != null) {
                        // A drag from the body moves the snapshot box by the total offset. Presses
                        // on the flip or replace icon also end up here once the slop is passed.
                        RectF tRectF = new RectF(touchDownEditBoxRectF);
                        tRectF.offset(xOffset, yOffset);

                        // 边界检查后offset，最多允许移出View一半
                        if (tRectF.left < -tRectF.width() / 2) {
                            // At least half of the box stays inside the view. With box width 200,
                            // a left edge dragged to -150 is pushed back to -100.
                            tRectF.offset(-tRectF.width() / 2 - tRectF.left, 0);
                        } else if (tRectF.right > getWidth() + tRectF.width() / 2) {
                            tRectF.offset(getWidth() + tRectF.width() / 2 - tRectF.right, 0);
                        }
                        if (tRectF.top < -tRectF.height() / 2) {
                            tRectF.offset(0, -tRectF.height() / 2 - tRectF.top);
                        } else if (tRectF.bottom > getHeight() + tRectF.height() / 2) {
                            tRectF.offset(0, getHeight() + tRectF.height() / 2 - tRectF.bottom);
                        }
                        // A new rectangle is assigned rather than the old one being changed.
                        selectedReplaceInfo.rectF = tRectF;
                        invalidate();
                    }
                }
                break;
        }

        // Returns the default View result after handling UP and MOVE.
        return super.onTouchEvent(event);
    }

    /**
     * down时检查触摸点到底是哪个编辑点上，左上，右上，左下，右下.
     *
     * @param event 事件.
     */
    private void checkTouchEditIconWhenDown(MotionEvent event) {
        // All four flags are reset first so none from an earlier gesture survives.
        isTouchRotate = false;
        isTouchReplace = false;
        isTouchFlip = false;
        isTouchScale = false;
        // Hit areas are taken from the last drawEditBox call. When icons overlap, the order
        // rotate, replace, flip, scale decides which one wins.
        if (selectedReplaceInfo == null) {
            return;
        }
        float x = event.getX();
        float y = event.getY();

        if (rotateBmpRectF != null && rotateBmpRectF.contains(x, y)) {
            isTouchRotate = true;
            return;
        }
        if (replaceBmpRectF != null && replaceBmpRectF.contains(x, y)) {
            isTouchReplace = true;
            return;
        }
        if (flipBmpRectF != null && flipBmpRectF.contains(x, y)) {
            isTouchFlip = true;
            return;
        }

        if (scaleBmpRectF != null && scaleBmpRectF.contains(x, y)) {
            isTouchScale = true;
        }
    }

    /**
     * 给选中的图片信息替换图片.
     *
     * @param bmp 替换的bitmap.
     */
    public void setCurReplaceImage(Bitmap bmp) {
        // Applies only to a selected picture. A text selection or no selection ignores the bitmap.
        if (selectedReplaceInfo != null && selectedReplaceInfo.isBmp()) {
            bmp = BitmapUtil.scaleWhenThan(bmp, 512 * 1024, 800, true);
            // Keeps the box's larger side and fits the other side to the new image's ratio around
            // the same centre. A 300 x 200 box and a 2:1 image give 300 x 150, and a 200 x 300 box
            // and a 1:2 image give 150 x 300.
            float ratio = bmp.getWidth() * 1.0f / bmp.getHeight();
            float cx = selectedReplaceInfo.rectF.centerX();
            float cy = selectedReplaceInfo.rectF.centerY();
            float w = selectedReplaceInfo.rectF.width();
            float h = selectedReplaceInfo.rectF.height();
            // 采用最大值方法
            if (w >= h) {
                h = w / ratio;
            } else {
                w = h * ratio;
            }
            selectedReplaceInfo.rectF = RectUtil.getRectFCenterIn(cx, cy, w, h);
            ((BmpInfo) selectedReplaceInfo).bmp = bmp;
            postInvalidate();
        }
    }

    /**
     * 给选中的文字信息替换文字.
     *
     * @param text 替换的文字.
     */
    public void setCurReplaceText(String text) {
        // Whitespace is trimmed, so blank or null text leaves the item unchanged.
        if (null != text) {
            text = text.trim();
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (null != selectedReplaceInfo && !selectedReplaceInfo.isBmp()) {
            TxtInfo txtInfo = (TxtInfo) selectedReplaceInfo;
            txtInfo.content = text;
            // The new width comes from the glyph bounds at the current font size and typeface. The
            // height and centre stay the same, and the font size is not refitted.
            textPaint.setTextSize(txtInfo.fontSize);
            textPaint.setTypeface(txtInfo.typeface);
            Rect rect = new Rect();
            textPaint.getTextBounds(txtInfo.content, 0, txtInfo.content.length(), rect);
            // 保持高度不变，但是宽度改变，并且居中
            txtInfo.rectF = RectUtil.getRectFCenterIn(txtInfo.rectF.centerX(),
                    txtInfo.rectF.centerY(), rect.width(),
                    txtInfo.rectF.height());
            postInvalidate();
        }
    }

    /**
     * 这里使用自己定义的ReplaceInfo，相对丰富内容.
     */
    public static abstract class ReplaceInfo extends SelBean {
        /**
         * Tells callers whether the item can be cast to BmpInfo or TxtInfo.
         */
        public abstract boolean isBmp();

        /**
         * View-pixel box after calInit. Rotation is stored apart in rotateAngle and applied only
         * while drawing.
         */
        public RectF rectF;
        public float rotateAngle = 0;
        public boolean isFlip = false;

        /**
         * Tests the unrotated box and returns false while no box is set.
         */
        public boolean contain(float x, float y) {
            if (rectF != null) {
                return rectF.contains(x, y);
            }
            return false;
        }
    }

    /**
     * 图片替换信息.
     */
    @Keep
    public static class BmpInfo extends ReplaceInfo {

        @Override
        public boolean isBmp() {
            return true;
        }

        /**
         * Copied into export entries but not read by the drawing code here.
         */
        public int type = 0;
        public Bitmap bmp;
    }

    /**
     * 文字替换信息.
     */
    @Keep
    public static class TxtInfo extends ReplaceInfo {

        @Override
        public boolean isBmp() {
            return false;
        }

        public String content;
        public String font;
        /**
         * Parsed with Color.parseColor on every draw.
         */
        public String fontColor;
        /**
         * Null until the font callback in loadTextInfos sets it. A null value means Paint uses its
         * default typeface.
         */
        public Typeface typeface;
        public TextShader shader;
        public TextShadow shadow;
        /**
         * Pixel size, converted from sp in createTxtInfoFrom and later changed by the fit search
         * when the box is scaled.
         */
        public int fontSize;

        public float space = 0;
    }

    // endregion
}
