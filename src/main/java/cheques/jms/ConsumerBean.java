package cheques.jms;

import java.util.ArrayList;
import java.util.List;

import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Collects every received message in order and wakes threads waiting on the semaphore object.
 */
public class ConsumerBean implements MessageListener {

    private static final Log LOG = LogFactory.getLog(ConsumerBean.class);
    
    private List     messages    = new ArrayList();
    private Object   semaphore;
    private boolean  verbose;
    private MapMessage mensaje;
    
    public ConsumerBean() {
        this(new Object());
    }
    
    /**
     * Passing the same object to several beans lets one waiter be woken by any of them.
     */
    public ConsumerBean(Object semaphore) {
        this.semaphore = semaphore;
    }
    
    /**
     * Retrieve all the messages.
     */
    public synchronized List flushMessages() {

        // Copy and clear run under the bean lock, so each message is handed out once and none
        // arriving in between is lost.
        List answer = new ArrayList(messages);
        messages.clear();
        return answer;
    }
    
    /**
     * Store a received message, wake up any waiting thread and keep it as the last map message.
     *
     * @param message 
     */
    public synchronized void onMessage(Message message) throws RuntimeException{

        messages.add(message);
        if(verbose)LOG.info("Received: " + message);
        
        // notifyAll must hold the semaphore's own monitor, not the bean's, or it throws
        // IllegalMonitorStateException.
        synchronized (semaphore) {
            semaphore.notifyAll();
        }  
        // Only a MapMessage is kept as mensaje; another kind is just stored, so no throw makes the
        // broker redeliver it and store it twice.
        if (message instanceof MapMessage) this.mensaje = (MapMessage)message;
    }
    
    /**
     * Wait for a message
     */
    public void waitForMessageToArrive() {
        LOG.info("Waiting for message to arrive");
        long start = System.currentTimeMillis();
        try {
            // Waits at most 4000 ms only when nothing has arrived, and returns at once otherwise.
            if (hasNotReceivedMessage()) {
                synchronized (semaphore) {
                    semaphore.wait(4000);
                }
            }
        } catch (InterruptedException e) {
            // An interrupt ends the wait early and is only logged.
            LOG.info("Caught: " + e);
        }
        long end = System.currentTimeMillis() - start;
        LOG.info("End of wait for " + end + " millis");
    }

    /**
     * Wait for a set amount of time since messages can be sent in parallel by different threads.
     * 
     * @param messageCount
     */
    public void waitForMessagesToArrive(int messageCount) {
        LOG.info("Waiting for message to arrive");
        long start = System.currentTimeMillis();
        // At most ten waits of 1000 ms each, about 10 s in all. It stops early once the count is
        // reached, and a count of 0 or less returns without waiting.
        for (int i = 0; i < 10 && !hasReceivedMessages(messageCount); i++) {
            try {
                synchronized (semaphore) {
                    semaphore.wait(1000);
                }
            } catch (InterruptedException e) {
                LOG.info("Caught: " + e);
            }
        }
        long end = System.currentTimeMillis() - start;
        LOG.info("End of wait for " + end + " millis");
    }

    /**
     * Must have arrived
     * @param total
     */
    public  void assertMessagesArrived(int total)  {
        waitForMessagesToArrive(total);
        synchronized (this) {
            if (messages.size() != total) {
                throw new AssertionError("Expected " + total + " messages but received " + messages.size());
            }
        }

    }

    /**
     * Getter for verbose.
     */
    public boolean isVerbose() {
        return verbose;
    }

    /**
     * Setter for verbose.
     *
     * @param verbose
     */
    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    /** 
     * True while no message has been received yet.
     */
    protected synchronized boolean hasNotReceivedMessage() {
        return messages.isEmpty();
    }

    protected synchronized boolean hasReceivedMessages(int messageCount) {
        if( messages.size() >= messageCount ) {
            return true;
        } else {
            return false;
        }
    }
    
    protected MapMessage getMensaje() {
        return mensaje;
    }
}
