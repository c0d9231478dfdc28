/*
 * Per-page display settings; UiHelper.openUrl sends showTitle as an int extra.
 */
package com.lt.app.common;

public class PageOptions {
    public int showTitle;
}
