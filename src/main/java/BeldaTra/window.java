/*
 * Wraps JOptionPane dialogs to read text, read a whole number and show a message.
 */
package BeldaTra;

import javax.swing.JOptionPane;

public class window {
    public static String read(String ms){
        return JOptionPane.showInputDialog(ms);
    }

    /**
     * Asks again until Integer.parseInt accepts the reply. Cancelling returns null, which parseInt
     * also rejects with NumberFormatException.
     */
    public static int integer(String ms){
        int value= 0;
        boolean ok=false;
        do {
            try {
                value= Integer.parseInt(read(ms));
                ok=true;
            } catch (NumberFormatException ex) {
                JOptionPane.showMessageDialog(null,"No es un numero entero");
                ok=false;
            }
        } while (!ok);
        return value;
    }

    public static void message(String ms){
        JOptionPane.showMessageDialog(null, ms);
    }
    }
