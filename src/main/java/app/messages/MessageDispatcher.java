/*
 * Delivers Android messages to every registered MessageListener on the main thread through one
 * shared Handler. Callers get the instance from getInstance, register listeners, then send
 * messages to it, and handleMessage passes each one on, newest listener first. Registration is
 * synchronized, while delivery iterates a copy, so changes made during delivery apply from the
 * next message.
 */
package app.messages;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.logging.Logger2;

import java.util.Vector;

import app.common.text.codec.strings.StringDecoder;

public class MessageDispatcher extends Handler {
    private final static String TAG = MessageDispatcher.class
            .getSimpleName();
    /**
     * Kept in registration order, with no nulls and no equal duplicates, as addListener ensures.
     */
    private Vector<MessageListener> listeners = new Vector<>();

    public static MessageDispatcher getInstance() {
        return DispatcherHolder.getInstance();
    }

    /**
     * singleton design pattern
     */
    private MessageDispatcher() {
        // Binding to the main looper makes handleMessage run on the UI thread whichever thread
        // posts.
        super( Looper.getMainLooper() );
        Logger2.logErrorf(
                TAG,
                StringDecoder.decodeString( new byte[]{}, 75 ) );
    }

    /**
     * The nested holder creates the instance once, when that class is first initialized.
     */
    public static class DispatcherHolder {
        private static final MessageDispatcher instance = new MessageDispatcher();

        public static MessageDispatcher getInstance() {
            return instance;
        }
    }

    private void dispatchToListeners( Message msg ) {
        // Iterate over a snapshot, most recently added listener first
        Object[] curListeners = listeners.toArray();
        for ( int i = curListeners.length - 1; i >= 0; i-- ) {
            ( (MessageListener) curListeners[i] ).handleMsg( msg );
        }
    }

    @Override
    public void handleMessage( Message msg ) {
        super.handleMessage( msg );
        // With no listeners the message is only logged and then dropped, not kept for later.
        if ( listenerCount() > 0 ) {
            dispatchToListeners( msg );
        } else {
            Logger2.logErrorf(
                    TAG,
                    StringDecoder.decodeString( new byte[]{}, 209 ) );
        }
    }

    public synchronized void addListener( MessageListener listener ) {
        if ( listener == null ) {
            throw new NullPointerException();
        }

        // Equal listeners are ignored, so registering one twice still means one call per message.
        if ( !listeners.contains( listener ) ) {
            listeners.addElement( listener );
        }
    }

    public synchronized int listenerCount() {
        return listeners.size();
    }

    public synchronized void removeListener( MessageListener listener ) {
        listeners.removeElement( listener );
    }

    public synchronized void clearListeners() {
        listeners.clear();
    }

    /**
     * message listener interface
     */
    public interface MessageListener {
        void handleMsg( Message msg );
    }
}
