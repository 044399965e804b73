/*
 * Upload response whose only field is the url string returned for the upload.
 */
package ej.easyjoy.screenlock.cn.vo;

public class UploadResult {
    public String url;
}
