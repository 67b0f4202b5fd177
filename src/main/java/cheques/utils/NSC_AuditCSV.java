package cheques.utils;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

public class NSC_AuditCSV {

	private String destino;
	
	public String getDestino(){
			return destino;
	}
	public void setDestino(String destino_p){
			this.destino = destino_p;
	}
	
    /**
     * Each call appends one line to destino plus archivo_p by plain concatenation, so destino must
     * end with its own separator. An IOException is printed, not thrown.
     */
    public void audit(String parametros_p , String archivo_p){
    	// Open the file in append mode; the try closes the output stream even when the write fails
    	try (BufferedWriter out = new BufferedWriter(new FileWriter(this.destino+archivo_p,true))) {
	        out.write(parametros_p+"\n");
	        }
        catch(IOException e){
        		System.out.println("NSC : Audit_csv "+e);
	        }
	    }

}
