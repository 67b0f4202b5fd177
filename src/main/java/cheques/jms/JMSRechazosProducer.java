/*
 * Sends one map message per call through a Spring JmsTemplate, carrying the four strings under the
 * keys id, fecha, tipo and datos, and reports the result as a boolean instead of throwing.
 */
package cheques.jms;

import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.Session;

import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.core.MessageCreator;

public class JMSRechazosProducer {

	private JmsTemplate jmsTemplate;

	private String id_jms;
	private String fecha_jms;
    private String tipo_jms;
    private String datos_jms;

	
	public JMSRechazosProducer(JmsTemplate jmsTemplate) {
		this.jmsTemplate = jmsTemplate;
	}	


	public boolean sendMessage(String id_p , String fecha_p, String tipo_p,String datos_p) {
		// The arguments are stored in fields so the anonymous MessageCreator can read them, and
		// the fields keep the values of the latest call.
		this.id_jms = id_p;
		this.fecha_jms = fecha_p;
		this.tipo_jms = tipo_p;
		this.datos_jms = datos_p;
		try{
			jmsTemplate.send(new MessageCreator() {
				public Message createMessage(Session session) throws JMSException {
					try{					
					MapMessage message = session.createMapMessage();
					message.setString("id", id_jms);
					message.setString("fecha", fecha_jms);
					message.setString("tipo", tipo_jms);
					message.setString("datos", datos_jms);
					return message;
					}catch(Exception ex ){
						  System.out.println("JMSRechazosProducer "+"JMS Envio Rechazos ......"+ex);
							return null;					                
					}
				}
			});
			// True means jmsTemplate.send returned normally; any exception it throws is printed
			// and turned into false.
			return true;
		}catch(Exception e){
              System.out.println("JMSRechazosProducer "+"JMS Envio Rechazos ......"+e);
              return false;
		}
	}
}
