package com.obraren.business.web;

/**
 * The container a page in a QuanWebView talks to.
 */
public interface WebPageCallback extends WebContainer {
}
