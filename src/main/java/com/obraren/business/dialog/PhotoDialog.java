package com.obraren.business.dialog;

/**
 * The dialog that offers the album or the camera for a page's photo.
 */
public class PhotoDialog {
}
