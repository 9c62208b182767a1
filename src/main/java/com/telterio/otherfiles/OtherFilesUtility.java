package com.telterio.otherfiles;

/**
 * The names under which the other-files vault keeps its folders (FolderNmaeDatabase) and its files
 * (Hide_and_Unhide_DB, RecyleViewDataBase).
 */
public class OtherFilesUtility {
    public static String Other_Album_type = "otherfilesfolder";
    public static String Hiden_path_Type = "otherfiles";
}
