package com.syvetor.video.morevideo.wxapi;

/**
 * All behaviour is inherited; this class only supplies this package name.
 */
public class WXEntryActivity extends com.obraren.business.wx.WXEntryActivity {


}
