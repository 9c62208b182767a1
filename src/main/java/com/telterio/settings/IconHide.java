package com.telterio.settings;

/**
 * The launcher-icon screen under the name the main screen starts; LauncherHide holds its code and
 * its static launcherHide.
 */
public class IconHide extends LauncherHide {
}
