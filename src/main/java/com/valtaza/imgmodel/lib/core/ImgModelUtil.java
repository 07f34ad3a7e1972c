/*
 * Turns model JSON into an ImgModelBean and supplies helpers to draw it. Parsing prefixes image
 * and font paths with the given directories, doubles every size and coordinate, and makes color
 * strings start with '#'. loadBmpFrom fetches a bitmap from a URL through Glide or from assets,
 * and createShaderFrom builds a LinearGradient across a text's box from its TextShader.
 */
package com.valtaza.imgmodel.lib.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;

import stark.common.basic.utils.AssetUtil;

@Keep
public class ImgModelUtil {


    /**
     * Returns null when there is no shader or when it has no colors.
     */
    public static Shader createShaderFrom(TextShader textShader, RectF rectF) {
        if (textShader == null) return null;
        if (textShader.colors == null || textShader.colors.size() == 0) return null;

        int[] colorInts = new int[textShader.colors.size()];
        for (int i = 0; i < colorInts.length; i++) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot read; colors
            // gain their '#' prefix at load time.
            colorInts[i] = Color.parseColor(textShader.colors.get(i));
        }

        float[] posFs = null;
        // Stop positions are used only when their count matches the colors; otherwise null makes
        // LinearGradient spread the colors evenly.
        if (textShader.pos != null && textShader.pos.size() == textShader.colors.size()) {
            posFs = new float[textShader.pos.size()];
            for (int i = 0; i < posFs.length; i++) {
                posFs[i] = textShader.pos.get(i);
            }
        }

        // The default runs left to right through the vertical center, so a box (0, 0, 200, 100)
        // gives a line from (0, 50) to (200, 50). Any ori value other than the three checked
        // below, including HOR's ordinal 0, keeps this line.
        float startX = rectF.left;
        float startY = rectF.centerY();
        float endX = rectF.right;
        float endY = rectF.centerY();

        // ori holds a ShaderOri ordinal, so these comparisons depend on the enum's declaration
        // order.
        if (textShader.ori == ShaderOri.LT_BR.ordinal()) {    //左上到右下
            startX = rectF.left;
            startY = rectF.top;
            endX = rectF.right;
            endY = rectF.bottom;
        } else if (textShader.ori == ShaderOri.VER.ordinal()) {    //上到下
            startX = rectF.centerX();
            startY = rectF.top;
            endX = rectF.centerX();
            endY = rectF.bottom;
        } else if (textShader.ori == ShaderOri.RT_LB.ordinal()) {    //右上到左下
            startX = rectF.right;
            startY = rectF.top;
            endX = rectF.left;
            endY = rectF.bottom;
        }
        // CLAMP repeats the edge colors beyond the ends of the gradient line.
        return new LinearGradient(startX, startY, endX, endY, colorInts, posFs, Shader.TileMode.CLAMP);
    }

    /**
     * Adds a leading '#', so "FF0000" becomes "#FF0000"; null or empty input is returned
     * unchanged.
     */
    private static String handleColor(String color) {
        if (TextUtils.isEmpty(color)) return color;
        return color.startsWith("#") ? color : "#" + color;
    }


    public static Bitmap loadBmpFrom(String src) {
        // Any path starting with "http", https included, is fetched over the network; everything
        // else is read as an asset path.
        if (src.startsWith("http")) {
            Bitmap bmp = null;
            try {
                // submit().get() blocks until Glide finishes, so this must run off the main
                // thread; any failure is printed and yields null.
                bmp = Glide.with(Utils.getApp()).asBitmap().load(src).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bmp;
        } else {
            return AssetUtil.getBitmap(src);
        }
    }

    /**
     * 从asset拿到json文件名、文件夹名
     */
    public static ImgModelBean loadImgModelFromAsset(String jsonFileName, String imgDirPath, String fontDirPath) {
        // Reads the asset as text and parses it with the directory prefixes.
        String json = AssetUtil.readFile2Str(jsonFileName);
        return loadImgModelFromJson(json, imgDirPath, fontDirPath);
    }

    public static ImgModelBean loadImgModelFromJson(String json) {
        // No directory prefixes are added, but sizes are still doubled and colors still
        // normalized.
        return loadImgModelFromJson(json, null, null);
    }


    private static ImgModelBean loadImgModelFromJson(String json, @Nullable String imgDirPath, @Nullable String fontDirPath) {
        ImgModelBean imgModel = GsonUtils.fromJson(json, ImgModelBean.class);
        // 更新路径：img---需要加上前面的 img 前缀，font---需要加上前面的 font 前缀
        if (imgDirPath == null) imgDirPath = "";
        if (!TextUtils.isEmpty(imgDirPath) && !imgDirPath.endsWith("/")) {
            imgDirPath = imgDirPath + "/";
        }
        if (fontDirPath == null) fontDirPath = "";
        if (!TextUtils.isEmpty(fontDirPath) && !fontDirPath.endsWith("/")) {
            fontDirPath = fontDirPath + "/";
        }
        if (imgModel.bg != null) {
            imgModel.bg.img = imgDirPath + imgModel.bg.img;
            // Every size and coordinate is doubled, so a background 375 wide becomes 750, which
            // getSize then reports.
            imgModel.bg.w *= 2;
            imgModel.bg.h *= 2;
        }
        if (imgModel.fg != null) {
            imgModel.fg.img = imgDirPath + imgModel.fg.img;
            imgModel.fg.w *= 2;
            imgModel.fg.h *= 2;
        }
        if (imgModel.imgs != null) {
            for (ImgInfo imgInfo : imgModel.imgs) {
                // A missing path stays empty, so the loader still skips that entry.
                imgInfo.img = TextUtils.isEmpty(imgInfo.img) ? imgInfo.img : imgDirPath + imgInfo.img;
                // The box is doubled in place: x 10 and w 100 become 20 and 200.
                imgInfo.loc.x *= 2;
                imgInfo.loc.y *= 2;
                imgInfo.loc.w *= 2;
                imgInfo.loc.h *= 2;

            }
        }
        if (imgModel.texts != null) {
            for (TextInfo textInfo : imgModel.texts) {
                textInfo.font = fontDirPath + textInfo.font;
                textInfo.loc.x *= 2;
                textInfo.loc.y *= 2;
                textInfo.loc.w *= 2;
                textInfo.loc.h *= 2;
                // Color--->HexColor
                textInfo.fontColor = handleColor(textInfo.fontColor);
                if (TextUtils.isEmpty(textInfo.fontColor)) {
                    textInfo.fontColor = "#FFFFFF";//默认白字
                }
                if (textInfo.shader != null && textInfo.shader.colors != null) {
                    for (int i = 0; i < textInfo.shader.colors.size(); i++) {
                        final String s = textInfo.shader.colors.get(i);
                        // Gradient colors are rewritten in place in the shader's own list.
                        textInfo.shader.colors.set(i, handleColor(s));
                    }
                }
                if (textInfo.shadow != null) {
                    textInfo.shadow.color = handleColor(textInfo.shadow.color);
                }
            }
        }
        return imgModel;
    }

}
