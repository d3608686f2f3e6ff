/*
 * Wraps chat text in a SpannableString without adding spans; null becomes empty text and textSize
 * is unused.
 */
package tv.wolf.wolfstreet.util;

import android.text.SpannableString;

/**
 * 聊天文字的表情解析。应用未带表情图片资源，所以原文以 SpannableString 返回。
 */
public class EmojiManager {

    public static CharSequence parse(String text, float textSize) {
        return new SpannableString(text == null ? "" : text);
    }
}
