package cheques.gui.operacion.procesar.servicio;

/**
 * Service bean of the rejections operation; NSC_JMSException holds one and calls nothing on it.
 */
public class ProcesarRechazos{

}
