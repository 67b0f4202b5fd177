package cheques;

import cheques.gui.operacion.procesar.servicio.CargaRechazos;
import cheques.jms.JMSMessageRechazosListener;

import javax.jms.MapMessage;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Example: loads the wiring, loads one cheque (id, fecha, tipo, datos given as the arguments) and
 * prints the message that the listener received.
 */
public class EjemploCarga {

	public static void main(String[] args) throws Exception {
		ClassPathXmlApplicationContext contexto = new ClassPathXmlApplicationContext("applicationContext.xml");
		try{
			contexto.getBean(CargaRechazos.class).carga(args[0], args[1], args[2], args[3]);
			JMSMessageRechazosListener listener = contexto.getBean(JMSMessageRechazosListener.class);
			for (int i = 0; i < 100 && listener.getMensaje() == null; i++) {
				Thread.sleep(100);
			}
			MapMessage mensaje = (MapMessage)listener.getMensaje();
			if (mensaje == null) {
				System.out.println("No llego el mensaje");
				return;
			}
			System.out.println("id="+mensaje.getString("id")+" fecha="+mensaje.getString("fecha")+" tipo="+mensaje.getString("tipo")+" datos="+mensaje.getString("datos"));
		}finally{
			contexto.close();
		}
	}
}
