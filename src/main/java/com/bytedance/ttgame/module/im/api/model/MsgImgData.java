package com.bytedance.ttgame.module.im.api.model;

public class MsgImgData {
    public String originUrl; //原图地址
    public String md5;    //原图md5
    public String mimeType;   //原图mime_type
    public String type;   //原图图片格式
    public int imageWidth;  //原图的宽度
    public int imageHeight; //原图的高度
    public int thumbWidth;  //缩略图的宽度
    public int thumbHeight; //缩略图的高度
    public String thumbUrl;   //缩略图地址
    public String previewUrl; //预览图的地址
    public int previewWidth;  //预览图的宽度
    public int previewHeight;  //预览图的高度

    /**
     * When non-empty, GMIMMessage.getImage uses this instead of originUrl.
     */
    public String localPath;  //原图本地路径

}
