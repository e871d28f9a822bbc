/*
 * Checks evaexpresion, which takes the tokens of an infix expression in x separated by commas, on
 * order, a leading minus, parentheses and cos.
 */
package BeldaTra;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class evaexpresionTest {
	static final double delta = 1e-9;

	@Test
	public void evaluaexpresionconx() {
		// With x=4 this is 2*4+1 = 9.
		assertEquals(9.0, evaexpresion.Posfija("2,*,x,+,1", "4"), delta);
	}

	@Test
	public void ordenyoperadorsolo() {
		assertEquals(3.0, evaexpresion.Posfija("5,-,2,-,1,+,1", "0"), delta);
		assertEquals(-5.0, evaexpresion.Posfija("-,(,2,+,3,)", "0"), delta);
	}

	@Test
	public void funcionyparentesis() {
		assertEquals(3.0, evaexpresion.Posfija("cos,(,x,),+,2", "0"), delta);
		assertEquals(4.0, evaexpresion.Posfija("(,2,+,3,),-,1", "0"), delta);
	}
}
