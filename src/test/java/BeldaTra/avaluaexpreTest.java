/*
 * Checks avaluaexpre on infix expressions in x, covering precedence, left-to-right order,
 * parentheses, right-grouped power, unary minus and cos, as well as direct evaluation of a
 * comma-separated postfix string.
 */
package BeldaTra;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class avaluaexpreTest {
	static final double delta = 1e-9;

	@Test
	public void evaluaexpresionconx() {
		assertEquals(9.0, avaluaexpre.Posfija("x^2+3*x-1", "2"), delta);
	}

	@Test
	public void evaluarposfija() {
		// Postfix order multiplies 4*2 first and then adds 3, giving 11.
		assertEquals(11.0, avaluaexpre.evaluar("3,4,2,*,+"), delta);
	}

	@Test
	public void precedenciayorden() {
		assertEquals(14.0, avaluaexpre.Posfija("2+3*4", "0"), delta);
		assertEquals(3.0, avaluaexpre.Posfija("5-2-1+1", "0"), delta);
		assertEquals(-13.0, avaluaexpre.Posfija("2*3-4*5+1", "0"), delta);
	}

	@Test
	public void parentesisypotencia() {
		assertEquals(20.0, avaluaexpre.Posfija("(2+3)*4", "0"), delta);
		// Power groups to the right: 2^(3^2) = 2^9 = 512, not (2^3)^2 = 64.
		assertEquals(512.0, avaluaexpre.Posfija("2^3^2", "0"), delta);
		assertEquals(4.0, avaluaexpre.Posfija("(2+3)-1", "0"), delta);
	}

	@Test
	public void menosunario() {
		assertEquals(-2.0, avaluaexpre.Posfija("-5+3", "0"), delta);
		assertEquals(-6.0, avaluaexpre.Posfija("2*-3", "0"), delta);
		// The value -3 is squared whole: (-3)^2 = 9.
		assertEquals(9.0, avaluaexpre.Posfija("x^2", "-3"), delta);
		assertEquals(-5.0, avaluaexpre.Posfija("-(2+3)", "0"), delta);
	}

	@Test
	public void funcion() {
		assertEquals(2.0, avaluaexpre.Posfija("1+cos(x)", "0"), delta);
		assertEquals(3.0, avaluaexpre.Posfija("cos(x)+2", "0"), delta);
		assertEquals(-1.0, avaluaexpre.Posfija("-cos(x)", "0"), delta);
	}
}
