/*
 * Checks ConsumerBean as a queue listener on an in-memory, non-persistent ActiveMQ broker. A text
 * message and three map messages sent through JMSRechazosProducer must all be kept in arrival
 * order. The count check must fail with its exact message when given a wrong number, and flushing
 * must hand the messages over once and leave the bean empty.
 */
package cheques.jms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import java.util.List;

import javax.jms.Connection;
import javax.jms.MapMessage;
import javax.jms.MessageConsumer;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.Test;
import org.springframework.jms.core.JmsTemplate;

public class ConsumerBeanTest {

	@Test
	public void recogeLosMensajesEnOrden() throws Exception {
		ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory("vm://localhost?broker.persistent=false");
		Connection conexion = factory.createConnection();
		try{
			Session session = conexion.createSession(false, Session.AUTO_ACKNOWLEDGE);
			MessageConsumer consumer = session.createConsumer(session.createQueue("consumerBean"));
			ConsumerBean bean = new ConsumerBean();
			consumer.setMessageListener(bean);
			// Delivery to the listener begins only once the connection is started.
			conexion.start();

			JmsTemplate template = new JmsTemplate(factory);
			template.setDefaultDestinationName("consumerBean");
			// A message that is not a MapMessage is stored once, not redelivered by a throw.
			template.convertAndSend("texto");
			JMSRechazosProducer producer = new JMSRechazosProducer(template);
			for (int i = 1; i <= 3; i++) {
				assertTrue(producer.sendMessage(String.valueOf(i), "2026-12-0" + i, "A", "datos"));
			}

			bean.assertMessagesArrived(4);
			AssertionError error = assertThrows(AssertionError.class, () -> bean.assertMessagesArrived(2));
			assertEquals("Expected 2 messages but received 4", error.getMessage());
			List mensajes = bean.flushMessages();
			assertEquals(4, mensajes.size());
			// Index 0 holds the text message, so map ids are checked from index 1: entry 1 has id
			// 1 and entry 3 has id 3.
			for (int i = 1; i < 4; i++) {
				assertEquals(String.valueOf(i), ((MapMessage)mensajes.get(i)).getString("id"));
			}
			assertTrue(bean.flushMessages().isEmpty());
		}finally{
			conexion.close();
		}
	}
}
