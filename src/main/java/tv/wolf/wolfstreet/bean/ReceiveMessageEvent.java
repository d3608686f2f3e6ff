/*
 * Holds one received imlib Message and an integer TYPE tag; message stays null and TYPE stays 0
 * until their setters run.
 */
package tv.wolf.wolfstreet.bean;

import io.rong.imlib.model.Message;

public class ReceiveMessageEvent {

    private Message message;
    private int TYPE=0;

    public ReceiveMessageEvent() {
        super();
    }

    public Message getMessage() {
        return message;
    }

    public int getTYPE() {
        return TYPE;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    public void setMessage(Message message) {
        this.message = message;
    }
}
