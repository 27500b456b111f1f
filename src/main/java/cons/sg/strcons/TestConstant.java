/*
 * Prints its two arguments, then their space-joined text with a fixed trailing word.
 */
package cons.sg.strcons;

public class TestConstant {
	public static void main(String[] args) {
		System.out.println(new TestConstant().printResult("ExternalSystemCode", "DOB"));
	}

	private String printResult(String codeName, String attributeName) {
		System.out.println("codeName=" + codeName);
		System.out.println("attributeName=" + attributeName);
		return codeName + " " + attributeName + " " + "SampleTool";
	}
}
