package com.gs.activity;

/**
 * Shows an outside web page (the filing site) whose address arrives in the "url" extra, the same way
 * JDWebActivity shows an article.
 */
public class JDWeb2Activity extends JDWebActivity {
}
