/*
 * Prints the sum of 4 and 4.4, with the int widened to double.
 */
package cons.sg.strcons;

public class Test {

	public static void main(String[] args) {

		System.out.println(new Test().addTwoNumbers(4, 4.4));
	}

	private double addTwoNumbers(int a, double b) {
		return a + b;
	}
}
