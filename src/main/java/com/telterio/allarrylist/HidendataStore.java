package com.telterio.allarrylist;

/**
 * One hidden file: where it is kept now and where it came from.
 */
public class HidendataStore {
    private String hiden_folder_path;
    private String image_orignal_path;

    public HidendataStore(String hiden_folder_path, String image_orignal_path) {
        this.hiden_folder_path = hiden_folder_path;
        this.image_orignal_path = image_orignal_path;
    }

    public String getHiden_folder_path() {
        return hiden_folder_path;
    }

    public String getImage_orignal_path() {
        return image_orignal_path;
    }
}
