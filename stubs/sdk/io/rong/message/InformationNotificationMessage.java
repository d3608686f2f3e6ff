// Stand-in for RongCloud's InformationNotificationMessage (a grey notice line in a chat); the app only reads it.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class InformationNotificationMessage extends MessageContent {
    private String message;

    public String getMessage() {
        return message;
    }
}
