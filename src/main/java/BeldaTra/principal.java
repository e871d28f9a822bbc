/*
 * Loops a dialog menu until option 3 is chosen: options 1 and 2 read an expression in x and a
 * value for x, evaluate it, and show the result.
 */
package BeldaTra;

public class principal {
	public static void main(String[] args) {
		int opcion = 0;
		String expre = "";
		String variable = "";
		double resul = 0.0;
		do {
			opcion = window.integer("1. Evaluar expresion\n2. Evaluar expresion separada por comas\n3. Salir");
			// Any other number goes straight back to the menu.
			if (opcion == 1 || opcion == 2) {
				expre = window.read("Expresion en x:");
				variable = window.read("Valor de x:");
				// A cancelled dialog gives null: nothing is evaluated and the menu comes back.
				if (expre != null && variable != null) {
					if (opcion == 1)
						resul = avaluaexpre.Posfija(expre, variable);
					else
						resul = evaexpresion.Posfija(expre, variable);
					window.message("Resultado: " + resul);
				}
			}
		} while (opcion != 3);
	}
}
