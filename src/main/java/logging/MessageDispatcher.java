package logging;

import app.usecase.error.MessageListener;

public class MessageDispatcher {

    static MessageDispatcher instance;

    MessageListener listener;

    /**
     * Creates the shared instance lazily on the first call.
     */
    public static MessageDispatcher getInstance() {
        if (instance == null) instance = new MessageDispatcher();
        return instance;
    }

    public void dispatchMessage(String message) {
        // Messages sent while no listener is set are dropped, not queued.
        if(listener!=null) listener.onMessage(message);
    }

    public void setListener(MessageListener listener){
        this.listener = listener;
    }

    /**
     * Clears the listener only while it is the given one, so a newer listener stays.
     */
    public void removeListener(MessageListener listener){
        if (this.listener == listener) this.listener = null;
    }
}
