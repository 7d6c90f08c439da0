package com.bytedance.ttgame.module.im.api.bridge.model;

import android.support.annotation.Keep;

/**
 * IM图像对象
 */
@Keep
public class GMIMImage {
    /**
     * 预览图像URL
     */
    public String previewImageURL;
    /**
     * 预览图像宽度
     */
    public int previewImageWidth;
    /**
     * 预览图像高度
     */
    public int previewImageHeight;
    /**
     * 原始文件URL
     */
    public String originImageURL;
    /**
     * MD5
     */
    public String originMD5;
    /**
     * MimeType
     */
    public String mimeType;
    /**
     * 图片格式
     */
    public String imageFormat;
    /**
     * 图像宽度
     */
    public int imageWidth;
    /**
     * 图像高度
     */
    public int imageHeight;
    /**
     * 缩略图宽度
     */
    public int thumbImageWidth;
    /**
     * 缩略图高度
     */
    public int thumbImageHeight;
    /**
     * 缩略图URL
     */
    public String thumbImageURL;
}
