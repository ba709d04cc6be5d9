package com.obraren.business.web.actionbarbutton.data;

import java.util.List;

/**
 * The buttons a page puts in its title bar: each shows its text and, when tapped, runs its script in the page.
 */
public class ActionBarButtonList {

    /**
     * Null when the page sends none, and setButtons then adds nothing.
     */
    public List<Button> buttons;

    public static class Button {
        public String text;
        public String script;
    }
}
