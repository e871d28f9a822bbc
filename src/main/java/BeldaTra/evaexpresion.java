/*
 * Evaluates an expression for one value of x, like avaluaexpre, but takes input that is already
 * comma-separated, such as 3,+,x,*,2. Posfija converts the tokens to postfix with the
 * shunting-yard method on the static stack pila. evaluar then clears pila and reuses it to compute
 * the result. operacion applies named functions, isnegativo detects unary minus, and evaluar
 * prints trace lines to standard output.
 */
package BeldaTra;

public class evaexpresion {
	/**
	 * Posfija replaces this with a fresh array on each call, so entries from an earlier call do
	 * not carry over; depth is limited to 100.
	 */
	static String pila[] = new String[100];

	public static boolean isoper(String op) {
		if (op.equals("^") || op.equals("*") || op.equals("/") || op.equals("+") || op.equals("-") || op.equals("(") || op.equals(")"))
			return true;
		return false;
	}

	/**
	 * Incoming precedence, paired with valpila so '^' (4 against 3) groups right to left and '('
	 * (5) always goes on the stack.
	 */
	public static int valexpre(String op) {
		if (op.equals("^"))
			return 4;
		if (op.equals("*") || op.equals("/"))
			return 2;
		if (op.equals("+") || op.equals("-"))
			return 1;
		if (op.equals("("))
			return 5;
		return -2;
	}
	
	/**
	 * Stacked precedence: '(' at 0 and function names at -2 let any operator sit above them. Equal
	 * + - or * / scores pop the stacked operator first, grouping left to right.
	 */
	public static int valpila(String op) {
		if (op.equals("^"))
			return 3;
		if (op.equals("*") || op.equals("/"))
			return 2;
		if (op.equals("+") || op.equals("-"))
			return 1;
		if (op.equals("("))
			return 0;
		return -2;
	}

	public static double Posfija(String expre, String variable) {
		//variables
		pila = new String[100];
		String posfija = "";
		String aux = "";
		int tope = -1;
		double resul = 0.0;
		// Each x should stand alone between commas; variable "-2" then gives a single token -2
		// that parses as a number, so x,^,2 yields (-2)^2 = 4.
		aux = expre.replaceAll("x", variable);
		// Tokens are separated only by commas; this class does no splitting around operator
		// characters.
		String[] expresion = aux.split(",");
		// conversion de infija a posfija
		tokens:
		for (int i = 0; i < expresion.length; i++) {
			if (isoper(expresion[i])) {
				// On ')', operators are written until the matching '(' is found; that slot is
				// blanked and popped.
				if (expresion[i].equals(")")) {
					while (!pila[tope].equals("(")) {
						posfija += pila[tope] + ",";
						tope--;
					}
					pila[tope] = " ";
					tope--;
					// A function name waits under its '(' and is written after the argument it closes.
					if (tope != -1 && !isoper(pila[tope])) {
						posfija += pila[tope] + ",";
						tope--;
					}
				}else if (expresion[i].equals("-") && isnegativo(expresion, i)) {
					// A unary minus and the number after it become one negative literal, and the
					// number's token is skipped.
					posfija += expresion[i] + expresion[i + 1] + ",";
					i++;
				}else if (tope != -1) {
					// Stacked operators that bind at least as tightly are written out. Once the
					// incoming operator outranks the top, it is pushed and the next token is read.
					// If the stack empties, it is pushed after the loop.
					do {
						if (tope != -1 && valexpre(expresion[i]) > valpila(pila[tope])) {
							pila[++tope] = expresion[i];
							continue tokens;
						} else {
							posfija += pila[tope] + ",";
						}
						tope--;
					} while (tope != -1);
					pila[++tope] =  expresion[i];
				} else {
					pila[++tope] =  expresion[i];
				}
			} else if (!isNumerico(expresion[i])) {
				// Any non-numeric, non-operator token is stacked as a function name and written
				// out after the ')' that closes its argument.
				pila[++tope] = expresion[i];
			} else {
				posfija += expresion[i] + ",";
			}
		}
		// Operators still stacked are written top first; for 3,+,4,*,2 the postfix is 3,4,2,*,+,
		// and the result 11.0.
		while (tope != -1) {
			posfija += pila[tope] + ",";
			tope--;
		}
		resul = evaluar(posfija);
		tope = -1;
		return resul;
	}
	public static double evaluar(String posfija){
		// Filling with "" means isNumerico never sees null here.
		for (int i = 0; i < pila.length; i++) pila[i] = "";
		int tope = -1;
		// Prints slot 0 and its index before any token is processed, so it shows the empty string.
		System.out.println("pila en pos tope: " + pila[tope + 1] + " y top = " + (tope+1));
		double left = 0.0, right = 0.0, result = 0.0;
		String expre[] = posfija.split(",");
		for (int i = 0; i < expre.length; i++) if (expre[i].equals("")) expre[i] = expre[i + 1];
		for (int i = 0; i < expre.length; i++) {
			if (isoper(expre[i])) {
				// A binary operator pops its right operand and first applies a function name found
				// directly below. An empty stack supplies left 0 for + and - and 1 for * / ^, and
				// tope returns to 0 to receive the result.
				if (expre[i].equals("+")) {
					right = Double.parseDouble(pila[tope]);tope--;
					if (tope != -1 && !isNumerico(pila[tope])) {
						 right = operacion(pila[tope], right, tope);pila[tope] = "";tope--;
					}
					if (tope == -1) {
						left = 0; tope++;
					}else
						left = Double.parseDouble(pila[tope]);
					result=left+right;
					pila[tope] =  String.valueOf(result);
				}else if (expre[i].equals("-")) {
					right = Double.parseDouble(pila[tope]); tope--;
					if (tope != -1 && !isNumerico(pila[tope])) {
						right = operacion(pila[tope], right, tope); pila[tope] = "";tope--;
					}
					if (tope == -1) {
						left = 0; tope++;
					}else
						left = Double.parseDouble(pila[tope]);
					result=left-right;
					pila[tope] =  String.valueOf(result);
				}else if (expre[i].equals("*")) {
					right = Double.parseDouble(pila[tope]); pila[tope] = "";tope--;
					if (tope != -1 && !isNumerico(pila[tope])) {
						 right = operacion(pila[tope], right, tope); pila[tope] = "";tope--;
					}
					if (tope == -1) {
						left = 1; tope++;
					}else
						left = Double.parseDouble(pila[tope]);
					result=left*right;
					pila[tope] =  String.valueOf(result);
				}else if (expre[i].equals("/")) {
					right = Double.parseDouble(pila[tope]); pila[tope] = "";tope--;
					if (tope != -1 && !isNumerico(pila[tope])) {
						right = operacion(pila[tope], right, tope); pila[tope] = "";tope--;
					}
					if (tope == -1) {
						left = 1; tope++;
					}else
						left = Double.parseDouble(pila[tope]);
					result=left/right;
					pila[tope] =  String.valueOf(result);
				}else if (expre[i].equals("^")) {
					right = Double.parseDouble(pila[tope]); pila[tope] = "";tope--;
					if (tope != -1 && !isNumerico(pila[tope])) {
						right = operacion(pila[tope], right, tope); pila[tope] = "";tope--;
					}
					if (tope == -1) {
						left = 1; tope++;
					}else
						left = Double.parseDouble(pila[tope]);
					result=Math.pow(left, right);
					pila[tope] =  String.valueOf(result);
				}
			}else if (tope != -1 && !isNumerico(expre[i])) {
				// A function name after its argument is applied to the top value at once.
				right = Double.parseDouble(pila[tope]);
				// Placing the name directly above its argument lets operacion read it at
				// pila[tope]; the result replaces the argument, so 0,cos, leaves 1.0.
				pila[++tope] = expre[i];
				right = operacion(pila[tope], right, tope); tope--;
				pila[tope] = String.valueOf(right);
			}else {
				pila[++tope] =  expre[i];
			}
		}
		// A function name left at the bottom is applied to the value above it, and the result is
		// stored in the name's slot.
		if (tope != -1 && !isNumerico(pila[0])){
			right = Double.parseDouble(pila[tope]); tope--;
			// Prints the slot that holds the function name, and its index, before the function is
			// applied.
			System.out.println("pila en pos tope: " + pila[tope] + " y top = " + (tope));
			pila[tope] = String.valueOf(operacion(pila[tope], right, tope));
		}
		result=Double.parseDouble(pila[tope]);
		tope = -1;
		return result;
	}
	/**
	 * Only text that Double.parseDouble accepts counts as numeric; operator symbols and function
	 * names do not.
	 */
	private static boolean isNumerico(String cadena) {
		try {
			Double.parseDouble(cadena);
			return true;
		} catch (NumberFormatException nfe) {
			return false;
		}
	}
	/**
	 * The function is read from pila[tope]; unknown names give 0, and "e" means exp.
	 */
	public static double operacion(String funcion, double right, int tope) {
		// csc, cot and sec are reciprocals of sin, tan and cos in radians; a zero denominator
		// gives an infinite double, not an exception.
		double result = 0;
		if (pila[tope].equals("tan")) {
			result=Math.tan(right);
		}else if (pila[tope].equals("sen")) {
			result=Math.sin(right);
		}else if (pila[tope].equals("cos")) {
			result=Math.cos(right);
		}else if (pila[tope].equals("csc")) {
			result= 1/Math.sin(right);
		}else if (pila[tope].equals("cot")) {
			result= 1/Math.tan(right);
		}else if (pila[tope].equals("sec")) {
			result= 1/Math.cos(right);
		}else if (pila[tope].equals("e")) {
			result= Math.exp(right);
		}else if (pila[tope].equals("ln")) {
			result= Math.log(right);
		}
		return result;
	}
	
	/**
	 * Unary only when a number follows and the '-' is first or after an operator other than ')';
	 * expre[i + 1] must exist.
	 */
	public static boolean isnegativo(String[] expre, int i) {
		// expre[i - 1] is read only when i is not 0, since at i = 0 a numeric follower already
		// made the first test true.
		if (expre[i].equals("-") && isNumerico(expre[i + 1]) && (i - 1 == -1)) {
			return true;
		}else if (expre[i].equals("-") && isNumerico(expre[i + 1]) && isoper(expre[i - 1]) && !expre[i - 1].equals(")")) {
			return true;	
		}
		return false;
	}
}
