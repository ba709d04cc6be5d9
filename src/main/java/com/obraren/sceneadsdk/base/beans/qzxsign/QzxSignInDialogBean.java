package com.obraren.sceneadsdk.base.beans.qzxsign;

/**
 * What the sign-in dialog shows.
 */
public class QzxSignInDialogBean {
}
