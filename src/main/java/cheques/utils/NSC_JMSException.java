/*
 * Listens for JMS connection exceptions, printing each one and mailing a notice built from the
 * injected template, addressed to the template's own sender and holding the current time and the
 * exception text. The ProcesarRechazos reference is only stored and returned and is not used by
 * onException.
 */
package cheques.utils;

import cheques.gui.operacion.procesar.servicio.ProcesarRechazos;

import java.util.GregorianCalendar;

import javax.jms.ExceptionListener;
import javax.jms.JMSException;

import org.springframework.mail.MailException;
import org.springframework.mail.MailSender;
import org.springframework.mail.SimpleMailMessage;

public class NSC_JMSException implements ExceptionListener{
	
    private MailSender mailSender;
    private SimpleMailMessage mailMessage;
    private ProcesarRechazos procesarRechazos;
    
	public void setProcesarRechazos(ProcesarRechazos procesarRechazos_p){
		this.procesarRechazos = procesarRechazos_p;		
	 }
	 public ProcesarRechazos getProcesarRechazos(){
		 return this.procesarRechazos;		 
	 }        
	
    public void setMailMessage(SimpleMailMessage simplemail_p){
    		this.mailMessage = simplemail_p;		
	}
	public SimpleMailMessage getMailMessage(){
			return this.mailMessage;		 
	}  	
	public void setMailSender(MailSender mailsender_p){
			this.mailSender = mailsender_p;		
	}
	public MailSender getMailSender(){
			return this.mailSender;		 
	}  	
	
		
	/**
	 * Does nothing, but it declares javax.jms.IllegalStateException, a checked JMSException, so
	 * code that constructs this class must handle or declare it.
	 */
	public NSC_JMSException() throws javax.jms.IllegalStateException {		
	}
	
	public void onException(JMSException jmsException) {
		System.out.println("NSC en Operacion : SERVIDOR JMS "+jmsException);
		//----------------------------------------------------------- 
        //Avisar Error Envio Correo
		//-----------------------------------------------------------
		try{
				// Unlike CargaRechazos, this edits the injected template in place, so the
				// recipient and text set here stay on it after each call.
				this.mailMessage.setTo(this.mailMessage.getFrom());
				// The date is the current time from GregorianCalendar, rendered by Date.toString.
				this.mailMessage.setText("Leer Mail :"+"AVISO ERROR "+"Operacion : "+"GENERICO "+"\n"+"Asunto Mensaje : "+"Error en Equipo o Conexion Internet"+"\n"+"Fecha : "+GregorianCalendar.getInstance().getTime().toString()+"\n"+"-------------------------------------------------------------"+"\n"+"Especificacion: "+jmsException+"\n"+"-------------------------------------------------------------"+"\n");
				this.mailSender.send(this.mailMessage);
		   		}
		catch(MailException exmail){
			      System.out.println("NSC en Operacion : SERVIDOR JMS "+exmail);
				  }
	}
}
