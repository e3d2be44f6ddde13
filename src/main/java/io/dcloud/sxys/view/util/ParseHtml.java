package io.dcloud.sxys.view.util;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Turns article HTML into plain text, for read-aloud, share texts and rule descriptions.
 */
public class ParseHtml {

    /**
     * The text of each &lt;p&gt; paragraph, one paragraph a line; HTML without paragraphs gives
     * its whole text. Null or empty HTML gives "".
     */
    public static String convertPText(String html) {
        if (html == null || html.trim().isEmpty()) {
            return "";
        }
        Document document = Jsoup.parse(html);
        Elements paragraphs = document.select("p");
        if (paragraphs.isEmpty()) {
            return document.text();
        }
        StringBuilder builder = new StringBuilder();
        for (Element p : paragraphs) {
            String text = p.text().trim();
            if (text.isEmpty()) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('\n');
            }
            builder.append(text);
        }
        return builder.toString();
    }
}
