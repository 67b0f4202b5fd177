package cheques.jms;

import javax.jms.Message;
import javax.jms.MessageListener;

/**
 * This is a simple implementation of a javax.jms.MessageListener. 
 * It simply stores the last received message on the mensaje field.
 *
 */
public class JMSMessageRechazosListener implements MessageListener {

	/**
	 * The last message received.
	 */
	protected Message mensaje;

	/**
	 * Earlier messages are dropped, not queued, and a null argument clears the stored one.
	 */
	public void onMessage(Message message) {
		mensaje = message;
	}

	/**
	 * @return The last message received.
	 */
	public Message getMensaje() {
		return this.mensaje;
	}

}
