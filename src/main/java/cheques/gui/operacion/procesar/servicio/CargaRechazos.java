/*
 * Loads one rejection record by passing its four strings to JMSRechazosProducer, writes the
 * outcome as one CSV line through NSC_AuditCSV, and mails an error notice only when the send
 * reports failure. The producer and auditor are used on every call, but the mail sender and
 * template are used only on failure, so all four must be injected before carga runs.
 */
package cheques.gui.operacion.procesar.servicio;

import cheques.jms.JMSRechazosProducer;
import cheques.utils.NSC_AuditCSV;

import org.springframework.mail.MailException;
import org.springframework.mail.MailSender;
import org.springframework.mail.SimpleMailMessage;

public class CargaRechazos{
	
	NSC_AuditCSV auditoria; 
	JMSRechazosProducer messageRechazosProducer;	
	/**
	 * Holds the outcome of the latest send and is read right after being set within the same call.
	 */
	boolean flag;
	private MailSender mailSender;
	private SimpleMailMessage mailMessage;
	
	public void setMessageRechazosProducer(JMSRechazosProducer messageRechazosProducer_p){
		messageRechazosProducer = messageRechazosProducer_p;
	}
	
	public JMSRechazosProducer getMessageRechazosProducer(){
		return messageRechazosProducer;
	}
	
	public void setAuditoria(NSC_AuditCSV auditoria_p){
		auditoria = auditoria_p;
	}
	
	public NSC_AuditCSV getAuditoria(){
		return auditoria;
	}		

	public void setMailMessage(SimpleMailMessage simplemail_p){
		this.mailMessage = simplemail_p;
	}
	public void setMailSender(MailSender mailsender_p){
		this.mailSender = mailsender_p;
	}

	public void carga(String id_p , String fecha_p, String tipo_p, String datos_p) {
		flag = messageRechazosProducer.sendMessage(id_p,fecha_p,tipo_p,datos_p);
		// The audit runs before the success check, so every attempt is logged with the outcome
		// first. For example, a failed send of id 7, fecha F, tipo T and datos D appends
		// "false,F,7,T,D".
		auditoria.audit(String.valueOf(flag)+","+fecha_p+","+id_p+","+tipo_p+","+datos_p,"chequescarga_audit.csv");
		if (flag)return; 
		// Works on a copy so the error text is not written into the injected template.
		SimpleMailMessage msg = new SimpleMailMessage( this.mailMessage);
		msg.setFrom(mailMessage.getFrom());
		msg.setText("Error: En bean cargaRechazos: carga() : Error en Carga JMS del Cheque");
		// A mail failure is only printed, so carga does not throw for mail problems.
		try{
		    this.mailSender.send(msg);
		    }
		catch(MailException exmail){
			          System.out.println("NSC en Operacion : Sistema Informacion  - bean : cargaRechazos"+" : "+"Sub Operacion Enviar Mail "+exmail);
		              }
		}

}
