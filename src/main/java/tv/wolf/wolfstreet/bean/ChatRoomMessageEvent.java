package tv.wolf.wolfstreet.bean;

/**
 * EventBus event for LiveActivity: a ReceiveMessageEvent whose TYPE is also readable as getType().
 */
public class ChatRoomMessageEvent extends ReceiveMessageEvent {

    public int getType() {
        return getTYPE();
    }
}
