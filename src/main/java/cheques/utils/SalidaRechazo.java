/*
 * Holds one record of rejection and payment totals: an identifier as a long, counts and peso
 * amounts of rejections and payments, and the dates of the last rejection and last payment as
 * strings. It has only constructors and accessors, with no validation.
 */
package cheques.utils;

public class SalidaRechazo {
    private String id;
	/**
	 * Stored as a long, so any leading zeros of an 11-digit text form are lost, though 11 digits
	 * fit easily in the long range.
	 */
	private long   cuit;
    private String id_persona;
    private double rechazos_pesos;
    private int rechazos_cantidad;
    /**
     * Kept as given, with no parsing or format check.
     */
    private String fultimorechazo;
    private double pagos_pesos;
    private int pagos_cantidad;
    private String fultimopago;

	/**
	 * Leaves every field at its default: null strings and zero amounts and counts.
	 */
	public SalidaRechazo() {
	}


	/**
	 * Sets only id, cuit, id_persona and rechazos_cantidad, so both peso amounts and
	 * pagos_cantidad stay 0 and both date strings stay null.
	 */
	public SalidaRechazo(	String id_p
						  , long cuit_p
						  , String id_persona_p
						  , int rechazos_cantidad_p	) {
			this.id = id_p;
	        this.cuit = cuit_p;
	        this.id_persona = id_persona_p;
	        this.rechazos_cantidad = rechazos_cantidad_p;
}


	/**
	 * Each argument goes to the field of the same name, in declaration order.
	 */
	public SalidaRechazo(	String id_p
			  			 , long cuit_p
			  			 , String id_persona_p
			  			 , double rechazos_pesos_p
			  			 , int rechazos_cantidad_p
			  			 , String fultimorechazo_p
			  			 , double pagos_pesos_p
			  			 , int pagos_cantidad_p
			  			 , String fultimopago_p) {
					this.id = id_p;
					this.cuit = cuit_p;
				    this.id_persona = id_persona_p;
				    this.rechazos_pesos = rechazos_pesos_p;
				    this.rechazos_cantidad = rechazos_cantidad_p;
				    this.fultimorechazo = fultimorechazo_p;
				    this.pagos_pesos = pagos_pesos_p;
				    this.pagos_cantidad = pagos_cantidad_p;
				    this.fultimopago = fultimopago_p;
}

	public String getId(){
			return this.id;
	}
	public void setId(String id_p){
			this.id = id_p;
	}
		
	public long getCuit(){
		return this.cuit;
	}
	public void setCuit(long cuit_p){
			this.cuit = cuit_p;
	}

	public String getId_persona(){
		return this.id_persona;
	}
	public void setId_persona(String id_persona_p){
			this.id_persona = id_persona_p;
	}

	public double getRechazos_pesos(){
		return this.rechazos_pesos;
	}
	public void setRechazos_pesos(double rechazos_pesos_p){
		this.rechazos_pesos = rechazos_pesos_p;
	}

	public int getRechazos_cantidad(){
	 return this.rechazos_cantidad;
	}
	public void setRechazos_cantidad(int rechazos_cantidad_p){
			this.rechazos_cantidad = rechazos_cantidad_p;
	}	
	
	public String getFultimorechazo(){
		return this.fultimorechazo;
	}
	public void setFultimorechazo(String fultimorechazo_p){
			this.fultimorechazo = fultimorechazo_p;
	}


	public double getPagos_pesos(){
	 return this.pagos_pesos;
	}
	/**
	 * Named without the underscore that getPagos_pesos uses, so JavaBeans introspection pairs
	 * getPagos_pesos with a read-only property pagos_pesos and treats this method as a separate
	 * write-only property pagospesos.
	 */
	public void setPagospesos(double pagos_pesos_p){
			this.pagos_pesos = pagos_pesos_p;
	}
	
	public int getPagos_cantidad(){
		return this.pagos_cantidad;
	}
	public void setPagos_cantidad(int pagos_cantidad_p){
			this.pagos_cantidad = pagos_cantidad_p;
	}		
	
	public String getFultimopago(){
		return this.fultimopago;
	}
	public void setFultimopago(String fultimopago_p){
			this.fultimopago = fultimopago_p;
	}
}
