/*
 * Entry point that only prints a greeting to standard output.
 */
package br.com.zenrotec.gerenciador.central;

public class App {

	public static void main(String[] args) {
        System.out.println( "Hello World!" );
	}
}
