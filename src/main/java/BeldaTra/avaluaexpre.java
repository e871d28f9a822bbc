/*
 * Evaluates an infix arithmetic expression for one value of x. Posfija substitutes the value and
 * splits the text into comma-separated tokens. It then converts the tokens to postfix with the
 * shunting-yard method and hands that string to evaluar. Both phases use the static array pila as
 * their stack, each with its own local top index tope. Named functions such as sen or ln are
 * stacked like operators and applied by operacion during evaluation.
 */
package BeldaTra;

public class avaluaexpre {
	/**
	 * Holds operators and function names during conversion, then operand strings during
	 * evaluation; 200 slots bound how deep either can grow.
	 */
	static String pila[] = new String[200];

	public static boolean isoper(String op) {
		if (op.equals("^") || op.equals("*") || op.equals("/") || op.equals("+") || op.equals("-") || op.equals("(") || op.equals(")"))
			return true;
		return false;
	}

	/**
	 * Precedence of an incoming operator, compared with valpila of the stacked top. '^' scores 4
	 * here but 3 on the stack, so a second '^' pushes over the first and 2^3^2 groups as 2^(3^2);
	 * '(' scores 5 so it always pushes.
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
	 * Precedence of an operator already stacked. '(' scores 0 and a function name -2, so any
	 * incoming operator stacks above them. Equal scores for + - and for * / make the incoming
	 * operator pop the stacked one, grouping left to right.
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
		String posfija = "";
		String aux = "";
		int tope = -1;
		double resul = 0.0;
		// String.replaceAll treats variable as a regex replacement, so '$' or '\' in it are
		// special. With variable "-2", x^2 becomes -2^2, and the unary minus below binds to the
		// literal, giving (-2)^2 = 4.
		aux = expre.replaceAll("x", variable);
		// separa operadores y operandos con comas
		for (int i = 0; i < aux.length(); i++) {
			// A comma goes before each operator character, and after it only when the next
			// character is not an operator. Letters and digits between operators therefore stay
			// one token: 3+4*2 becomes 3,+,4,*,2 and sen(0) becomes sen,(,0,).
			if (isoper(String.valueOf(aux.charAt(i)))) {
				if (i + 1 < aux.length())
					if (isoper(String.valueOf(aux.charAt(i + 1)))) {
						posfija += "," + String.valueOf(aux.charAt(i));
					} else
						posfija += "," + String.valueOf(aux.charAt(i)) + ",";
				else
					posfija += "," + String.valueOf(aux.charAt(i));
			} else {
				posfija += String.valueOf(aux.charAt(i));
			}
		}
		// A leading operator would leave an empty first token, so its comma is dropped.
		String[] expresion = posfija.replaceFirst("^,", "").split(",");
		posfija = "";
		// conversion de infija a posfija
		tokens:
		for (int i = 0; i < expresion.length; i++) {
			if (isoper(expresion[i])) {
				// On ')', stacked operators are written until the matching '(' is reached; that
				// slot is blanked and popped.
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
					// A unary minus is glued to the following number as one negative literal, and
					// that number's token is skipped.
					posfija += expresion[i] + expresion[i + 1] + ",";
					i++;
				}else if (tope != -1) {
					
					// Stacked operators that bind at least as tightly as the incoming one are
					// written out. Once the incoming operator outranks the top, it is pushed and
					// the outer loop takes the next token. If the stack empties first, it is
					// pushed after the loop.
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
				// A token that is neither operator nor number is taken as a function name and
				// stacked, so it is written after its parenthesized argument.
				pila[++tope] = expresion[i];
			} else {
				posfija += expresion[i] + ",";
			}
		}
		// Leftover operators are written top first, so 3+4*2 ends as 3,4,2,*,+, which evaluates to
		// 11.0.
		while (tope != -1) {
			posfija += pila[tope] + ",";
			tope--;
		}
		resul = evaluar(posfija);
		tope = -1;
		return resul;
	}
	public static double evaluar(String posfija){
		int tope = -1;
		double left = 0.0, right = 0.0, result = 0.0;
		String expre[] = posfija.split(",");
		for (int i = 0; i < expre.length; i++) if (expre[i].equals("")) expre[i] = expre[i + 1];
		for (int i = 0; i < expre.length; i++) {
			if (isoper(expre[i])) {
				// Each binary operator pops its right operand and first applies any function name
				// found just below it. With nothing left below, + and - use a left operand of 0
				// and * / ^ use 1, so a lone operand under '-' gives 0 minus it; tope is raised
				// back to 0 so the result lands in slot 0.
				if (expre[i].equals("+")) {
					right = Double.parseDouble(pila[tope]); tope--;
					
					if (tope != -1 && !isNumerico(pila[tope])) {
						 right = operacion(pila[tope], right, tope); pila[tope] = "";tope--;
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
				// The name goes just above its argument because operacion reads the function from
				// pila[tope]. The result then overwrites the argument's slot, so postfix 0,sen,
				// leaves 0.0.
				pila[++tope] = expre[i];
				right = operacion(pila[tope], right, tope); tope--;
				pila[tope] = String.valueOf(right);
			}else {
				pila[++tope] =  expre[i];
			}
		}
		// A function name still at the bottom means its argument sits above it; the argument is
		// popped and the value stored in the name's slot.
		if (tope != -1 && !isNumerico(pila[0])){
			right = Double.parseDouble(pila[tope]); tope--;
			pila[tope] = String.valueOf(operacion(pila[tope], right, tope));
		}
		result=Double.parseDouble(pila[tope]);
		tope = -1;
		return result;
	}
	
	/**
	 * True only when Double.parseDouble accepts the text, so operator symbols and function names
	 * test false.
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
	 * The function is chosen by the name at pila[tope]; any other name gives 0. "e" is exp.
	 */
	public static double operacion(String funcion, double right, int tope) {
		// csc, cot and sec divide 1 by sin, tan and cos in radians, so a zero denominator yields
		// an infinite double rather than an exception.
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
	 * A '-' is unary when a number follows and it is first or comes after an operator other than
	 * ')'; expre[i + 1] must exist.
	 */
	public static boolean isnegativo(String[] expre, int i) {
		// The second test reaches expre[i - 1] only when i is not 0, because at i = 0 a numeric
		// follower already returns true here. In 2-3 the previous token is a number, so the '-'
		// stays binary.
		if (expre[i].equals("-") && isNumerico(expre[i + 1]) && (i - 1 == -1)) {
			return true;
		}else if (expre[i].equals("-") && isNumerico(expre[i + 1]) && isoper(expre[i - 1]) && !expre[i - 1].equals(")")) {
			return true;	
		}
		return false;
	}
}
