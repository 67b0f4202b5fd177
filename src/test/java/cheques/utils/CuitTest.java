/*
 * Checks Cuit.verifica on valid and invalid check digits, on both folded remainder cases, and on
 * null and a ten-digit string.
 */
package cheques.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CuitTest {

	@Test
	public void verifica(){
		Cuit cuit = new Cuit();
		assertTrue(cuit.verifica("20123456786"));
		assertFalse(cuit.verifica("20123456785"));
		// 11 minus 0 folds to 0, 11 minus 1 folds from 10 to 9.
		assertTrue(cuit.verifica("20123456700"));
		assertTrue(cuit.verifica("20123456769"));
		assertFalse(cuit.verifica(null));
		assertFalse(cuit.verifica("2012345678"));
	}
}
