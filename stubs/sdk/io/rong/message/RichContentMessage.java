// Stand-in for RongCloud's RichContentMessage (rich link message); the app only tests for this type.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class RichContentMessage extends MessageContent {
}
