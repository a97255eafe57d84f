/*
 * Shows one topic page. The window title comes from the intent, and a WebView built in code loads
 * the bundled HTML asset named by the position extra, which defaults to 1 when the extra is
 * missing.
 */
package com.test.theory.drivinglicence;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a topic: its title "titre", and its page assets/pages/{position}.html.
 */
public class Web_View_page_Avtivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("titre"));
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl("file:///android_asset/pages/" + getIntent().getIntExtra("position", 1) + ".html");
    }
}
