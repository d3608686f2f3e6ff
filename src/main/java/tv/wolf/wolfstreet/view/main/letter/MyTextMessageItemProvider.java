package tv.wolf.wolfstreet.view.main.letter;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.message.TextMessage;

/**
 * TextMessage，并且居中显示
 */
@ProviderTag(messageContent = TextMessage.class, showPortrait = false, centerInHorizontal = true)
public class MyTextMessageItemProvider extends TextMessageItemProvider {
}
