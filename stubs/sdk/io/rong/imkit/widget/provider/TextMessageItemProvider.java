// Stand-in for RongCloud IMKit's built-in TextMessageItemProvider: a text message as a plain text bubble.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = TextMessage.class)
public class TextMessageItemProvider extends IContainerItemProvider.MessageProvider<TextMessage> {
    @Override
    public View newView(Context context, ViewGroup group) {
        // A bare padded text view, while IMKit inflates a bubble whose background follows the
        // message direction.
        TextView view = new TextView(context);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /**
     * Shows the text as it is, while IMKit also turns emoji and links into spans.
     */
    @Override
    public void bindView(View view, int position, TextMessage content, UIMessage message) {
        ((TextView) view).setText(content.getContent());
    }

    @Override
    public Spannable getContentSummary(TextMessage content) {
        return new SpannableString(content.getContent());
    }

    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {
    }
}
