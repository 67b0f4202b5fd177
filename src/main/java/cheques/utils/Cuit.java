/*
 * Checks an 11-character identifier with a mod-11 check digit. The first ten digits are weighted
 * 5,4,3,2,7,6,5,4,3,2 and summed, the remainder modulo 11 is subtracted from 11, and the result
 * must equal the last digit.
 */
package cheques.utils;

public class Cuit {

	public boolean  verifica(String cuit){
		
	   //verifico que tenga 11 caracteres el string
	   if (cuit==null || cuit.length()!=11)
	    return false;

	   //se aplica el algoritmo:
	   int valor = 0;
	   // For "2012345678?" the weighted sum is 10+0+3+4+21+24+25+24+21+16 = 148, and 148 % 11 = 5,
	   // so valor = 6 and "20123456786" passes.
	   valor = 11-(((Character.getNumericValue(cuit.charAt(0)))*5 +
	                (Character.getNumericValue(cuit.charAt(1)))*4 +
	                (Character.getNumericValue(cuit.charAt(2)))*3 +
	                (Character.getNumericValue(cuit.charAt(3)))*2 +
	                (Character.getNumericValue(cuit.charAt(4)))*7 +
	                (Character.getNumericValue(cuit.charAt(5)))*6 +
	                (Character.getNumericValue(cuit.charAt(6)))*5 +
	                (Character.getNumericValue(cuit.charAt(7)))*4 +
	                (Character.getNumericValue(cuit.charAt(8)))*3 +
	                (Character.getNumericValue(cuit.charAt(9)))*2) % 11);
	   //considero los dos casos especiales:
	   switch(valor){

	    // A result of 10 cannot equal a single digit and is mapped to 9, while 11 comes from a
	    // remainder of 0 and is mapped to 0.
	    case 10:
	     valor = 9;
	     break;

	    case 11:
	     valor = 0;
	     break;

	    default:
	     break;
	   }

	  //si el último valor coincide,se retorna true
	  if (Character.getNumericValue(cuit.charAt(10)) == valor)
	   return true;
	  else
	   return false;
	 }
	
}
